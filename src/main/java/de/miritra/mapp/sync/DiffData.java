/*
 * Holds one sync delta for a type of Identifiable items: the items that changed and the UUIDs of
 * the deleted items, exposed through the UuidDiff methods changed() and deleted(). Equality, hash
 * and text form all come from these two lists.
 */
package de.miritra.mapp.sync;

import com.squareup.moshi.JsonClass;

import de.miritra.qnect.sync.domain.model.UuidDiff;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

@JsonClass(generateAdapter = true)
public final class DiffData<T extends Identifiable> implements UuidDiff<T> {
  public final List<T> changedItems;

  public final List<UUID> deletedIds;

  public DiffData(List<? extends T> changed, List<UUID> deleted) {
    // The wildcard list is cast without copying, so the caller's list instance itself becomes
    // changedItems.
    this.changedItems = (List<T>) (List) changed;
    this.deletedIds = deleted;
  }

  @Override
  public List<T> changed() {
    return this.changedItems;
  }

  @Override
  public List<UUID> deleted() {
    return this.deletedIds;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DiffData)) {
      return false;
    } else {
      DiffData data = (DiffData)other;
      if (!Intrinsics.areEqual(this.changedItems, data.changedItems)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.deletedIds, data.deletedIds);
      }
    }
  }

  @Override
  public int hashCode() {
    int changedHash = this.changedItems.hashCode();
    // Example: a changed hash of 2 and a deleted hash of 5 give 5 + 2 * 31 = 67.
    int result = this.deletedIds.hashCode() + changedHash * 31;
    return result;
  }

  @Override
  public String toString() {
    return "DiffData(changed=" + this.changedItems + ", deleted=" + this.deletedIds + ')';
  }
}
