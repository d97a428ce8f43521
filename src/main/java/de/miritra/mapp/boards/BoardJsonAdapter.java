/*
 * Converts Board to and from a JSON object with keys id, name, iconFile, iconSize and createdAt,
 * delegating each value to an adapter obtained from the Moshi instance. fromJson accepts the keys
 * in any order, skips unknown keys and rejects a null or absent value for every field. toJson
 * writes all five fields in a fixed order.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;
import app.ixrotor.JsonWriterHelper;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class BoardJsonAdapter extends JsonAdapter<Board> {
  private final JsonAdapter<UUID> uuidAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<Date> dateAdapter;

  private final JsonReader.Options options;

  public BoardJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The key order fixes the indices that selectName returns, 0 for id through 4 for createdAt,
    // and the switch in fromJson depends on them. Reordering one means reordering the other.
    final JsonReader.Options of = JsonReader.Options.of("id", "name", "iconFile", "iconSize", "createdAt");
    this.options = of;
    final Set emptySet = EmptySet.INSTANCE;
    final JsonAdapter adapter = moshi.adapter(UUID.class, emptySet, "id");
    this.uuidAdapter = adapter;
    // One String adapter serves both name and iconFile.
    final JsonAdapter adapter2 = moshi.adapter(String.class, emptySet, "name");
    this.stringAdapter = adapter2;
    // Integer.TYPE requests the adapter for the primitive int.
    final JsonAdapter adapter3 = moshi.adapter(Integer.TYPE, emptySet, "iconSize");
    this.intAdapter = adapter3;
    final JsonAdapter adapter4 = moshi.adapter(Date.class, emptySet, "createdAt");
    this.dateAdapter = adapter4;
  }

  public String toString() {
    final String string = "GeneratedJsonAdapter(Board)";
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }

  @Override
  public Board fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Date createdAt = null;
    UUID intValue = null;
    String fromJson = null;
    String iconFile = null;
    Integer fromJson2 = null;
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. That key and its whole value are skipped,
      // so extra fields such as "color" are tolerated.
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          intValue = this.uuidAdapter.fromJson(reader);
          if (intValue != null) {
            continue;
          }
          // An explicit JSON null for any field fails at once with unexpectedNull, naming the
          // field.
          throw Util.unexpectedNull("id", "id", reader);
        case 1:
          fromJson = this.stringAdapter.fromJson(reader);
          if (fromJson != null) {
            continue;
          }
          throw Util.unexpectedNull("name", "name", reader);
        case 2:
          iconFile = this.stringAdapter.fromJson(reader);
          if (iconFile != null) {
            continue;
          }
          throw Util.unexpectedNull("iconFile", "iconFile", reader);
        case 3:
          fromJson2 = this.intAdapter.fromJson(reader);
          if (fromJson2 != null) {
            continue;
          }
          throw Util.unexpectedNull("iconSize", "iconSize", reader);
        case 4:
          createdAt = this.dateAdapter.fromJson(reader);
          if (createdAt != null) {
            continue;
          }
          throw Util.unexpectedNull("createdAt", "createdAt", reader);
      }
    }
    reader.endObject();
    // After the object ends, each field never seen is reported by missingProperty. The checks run
    // in the order id, name, iconFile, iconSize, createdAt, so {} reports id first. intValue holds
    // the id.
    if (intValue == null) {
      throw Util.missingProperty("id", "id", reader);
    }
    if (fromJson == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    if (iconFile == null) {
      throw Util.missingProperty("iconFile", "iconFile", reader);
    }
    if (fromJson2 == null) {
      throw Util.missingProperty("iconSize", "iconSize", reader);
    }
    // iconSize is unboxed only after its null check.
    final int n = fromJson2;
    if (createdAt != null) {
      return new Board(intValue, fromJson, iconFile, n, createdAt);
    }
    throw Util.missingProperty("createdAt", "createdAt", reader);
  }

  @Override
  public void toJson(final JsonWriter writer, final Board board) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null board is rejected; writing a nullable Board needs the nullSafe wrapper named in the
    // message.
    Objects.requireNonNull(board, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.uuidAdapter.toJson(writer, board.id);
    writer.name("name");
    this.stringAdapter.toJson(writer, board.name);
    writer.name("iconFile");
    this.stringAdapter.toJson(writer, board.iconFile);
    writer.name("iconSize");
    final JsonAdapter<Integer> intAdapter = this.intAdapter;
    // The "createdAt" name goes to JsonWriterHelper.writeFields together with iconSize instead of
    // being written here; the date value follows right after.
    JsonWriterHelper.writeFields(board.iconSize, intAdapter, writer, "createdAt");
    this.dateAdapter.toJson(writer, board.createdAt);
    writer.endObject();
  }
}
