/*
 * Request body for a board post: title, content, an optional contact and the target board's id,
 * serialized by BoardPostBodyJsonAdapter.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

@JsonClass(generateAdapter = true)
public final class BoardPostBody {
  public final String title;

  public final String content;

  public final String contact;

  public final UUID board;

  /**
   * title, content and board must be non-null or checkNotNullParameter throws; contact may be
   * null.
   */
  public BoardPostBody(final String title, final String content, final String contact, final UUID board) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(board, "board");
    this.title = title;
    this.content = content;
    this.contact = contact;
    this.board = board;
  }

  /**
   * Two bodies are equal when all four fields match, and a null contact equals only another null
   * contact.
   */
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof BoardPostBody)) return false;
    final BoardPostBody boardPostBody = (BoardPostBody) o;
    if (!Intrinsics.areEqual(this.title, boardPostBody.title)) return false;
    if (!Intrinsics.areEqual(this.content, boardPostBody.content))
      return false;
    if (!Intrinsics.areEqual(this.contact, boardPostBody.contact))
      return false;
    if (!Intrinsics.areEqual(this.board, boardPostBody.board)) return false;
    return true;
  }

  /**
   * Folds the four field hashes as result * 31 + next. A null contact adds 0 instead of calling
   * hashCode on null.
   */
  public int hashCode() {
    int result = this.title.hashCode();
    result = result * 31 + this.content.hashCode();
    result = result * 31 + (this.contact == null ? 0 : this.contact.hashCode());
    result = result * 31 + this.board.hashCode();
    return result;
  }

  public String toString() {
    return "BoardPostBody(title=" + this.title + ", content=" + this.content + ", contact=" + this.contact + ", board=" + this.board + ")";
  }
}
