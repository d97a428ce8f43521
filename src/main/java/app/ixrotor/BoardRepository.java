/*
 * Board store keyed by UUID that also streams the board list items.
 */
package app.ixrotor;

import de.miritra.mapp.boards.Board;

import app.model.store.UuidStore;

import io.reactivex.Observable;

import java.util.List;

public interface BoardRepository extends UuidStore<Board> {
    Observable<List<BoardListItem>> getBoards();
}
