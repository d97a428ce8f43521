package app.sync2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.UUID;

import runtime.Intrinsics;
import text.StringUtils;

/**
 * Ids are matched by their standard UUID text form, so file names must embed that form to be
 * selected.
 */
public final class FileIdFilter implements FilenameFilter {
  public final Iterable ids;

  public FileIdFilter(Iterable ids) {
    this.ids = ids;
  }

  // Accepts a file whose name contains any of the ids.
  @Override
  public final boolean accept(File dir, String name) {
    Iterable ids = this.ids;
    Intrinsics.k(ids, "$ids");
    Iterator iterator = ids.iterator();
    // The first matching id accepts the name; an empty ids iterable rejects every name.
    while (iterator.hasNext()) {
      UUID id = (UUID) iterator.next();
      Intrinsics.i(name, "name");
      String idText = id.toString();
      Intrinsics.i(idText, "id.toString()");
      if (StringUtils.contains(name, idText, false, 2)) {
        return true;
      }
    }
    return false;
  }
}
