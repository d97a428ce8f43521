package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import y5.e_2;

import java.util.UUID;

/**
 * title, content and board are required. contact is the only optional field.
 */
@JsonClass(generateAdapter = true)
public final class BoardPostBody {
  public final String title;

  public final String content;

  public final String contact;

  public final UUID board;

  /**
   * contact has no check here, so it may be null.
   */
  public BoardPostBody(final String title, final String content, final String contact, final UUID board) {
    e_2.k(title, "title");
    e_2.k(content, "content");
    e_2.k(board, "board");
    this.title = title;
    this.content = content;
    this.contact = contact;
    this.board = board;
  }

  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof BoardPostBody)) return false;
    final BoardPostBody boardPostBody = (BoardPostBody) o;
    if (!e_2.d(this.title, boardPostBody.title)) return false;
    if (!e_2.d(this.content, boardPostBody.content))
      return false;
    if (!e_2.d(this.contact, boardPostBody.contact))
      return false;
    if (!e_2.d(this.board, boardPostBody.board)) return false;
    return true;
  }

  public int hashCode() {
    int result = this.title.hashCode();
    result = result * 31 + this.content.hashCode();
    // A null contact adds 0, so bodies differing only by a missing contact still hash by their
    // other fields.
    result = result * 31 + (this.contact == null ? 0 : this.contact.hashCode());
    result = result * 31 + this.board.hashCode();
    return result;
  }

  public String toString() {
    return "BoardPostBody(title=" + this.title + ", content=" + this.content + ", contact=" + this.contact + ", board=" + this.board + ")";
  }
}
