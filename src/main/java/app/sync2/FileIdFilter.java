/*
 * FilenameFilter that matches directory entries against a set of entity UUIDs.
 */
package app.sync2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileIdFilter implements FilenameFilter {
  public final Iterable ids;

  public FileIdFilter(Iterable ids) {
    this.ids = ids;
  }

  // Accepts a file whose name contains any of the ids.
  @Override
  public final boolean accept(File dir, String name) {
    Iterable ids = this.ids;
    Intrinsics.checkNotNullParameter(ids, "$ids");
    Iterator iterator = ids.iterator();
    while (iterator.hasNext()) {
      UUID id = (UUID) iterator.next();
      Intrinsics.checkNotNullExpressionValue(name, "name");
      // Matching is case-sensitive on UUID.toString(), the lowercase hyphenated form: id
      // 123e4567-e89b-12d3-a456-426614174000 accepts "123e4567-e89b-12d3-a456-426614174000.jpg"
      // but not an uppercase copy.
      String idText = id.toString();
      Intrinsics.checkNotNullExpressionValue(idText, "id.toString()");
      if (StringsKt.contains(name, idText, false)) {
        return true;
      }
    }
    // An empty ids iterable rejects every name.
    return false;
  }
}
