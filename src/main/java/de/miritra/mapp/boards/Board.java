/*
 * Value type for a board read from JSON by BoardJsonAdapter, with final fields for id, name, icon
 * file, icon size and creation date; getId serves the Identifiable interface.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonClass;

import app.model.store.Identifiable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.UUID;

@JsonClass(generateAdapter = true)
public final class Board implements Identifiable {
  @Override
  public UUID getId() {
    return this.id;
  }

  /**
   * Two boards are equal only when all five fields match, not just the id.
   */
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof Board)) return false;
    final Board board = (Board) o;
    if (!Intrinsics.areEqual(this.id, board.id)) return false;
    if (!Intrinsics.areEqual(this.name, board.name)) return false;
    if (!Intrinsics.areEqual(this.iconFile, board.iconFile)) return false;
    if (this.iconSize != board.iconSize) return false;
    if (!Intrinsics.areEqual(this.createdAt, board.createdAt)) return false;
    return true;
  }

  /**
   * Folds the five field hashes left to right as result * 31 + next, over the same fields equals
   * compares, so equal boards hash equally. For example, hashes 1 and 2 for id and name give 1 *
   * 31 + 2 = 33 after two steps.
   */
  public int hashCode() {
    int result = this.id.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.iconFile.hashCode();
    result = result * 31 + Integer.hashCode(this.iconSize);
    result = result * 31 + this.createdAt.hashCode();
    return result;
  }

  public String toString() {
    return "Board(id=" + this.id + ", name=" + this.name + ", iconFile=" + this.iconFile + ", iconSize=" + this.iconSize + ", createdAt=" + this.createdAt + ")";
  }

  public final UUID id;
  public final String name;
  public final String iconFile;
  public final int iconSize;
  public final Date createdAt;

  public Board(final UUID id, final String name, final String iconFile, final int iconSize, final Date createdAt) {
    this.id = id;
    this.name = name;
    this.iconFile = iconFile;
    this.iconSize = iconSize;
    this.createdAt = createdAt;
  }
}
