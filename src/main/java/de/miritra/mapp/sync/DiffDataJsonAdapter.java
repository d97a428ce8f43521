/*
 * Reads and writes DiffData as a JSON object with a changed list and a deleted list of UUIDs. The
 * constructor receives the type arguments of the requested DiffData type and resolves a list
 * adapter for the element type plus one for UUIDs. fromJson collects both keys in any order, skips
 * other keys, and requires both to be present and non-null before it builds the DiffData. toJson
 * always writes both keys.
 */
package de.miritra.mapp.sync;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import app.model.store.Identifiable;

public final class DiffDataJsonAdapter<T extends Identifiable> extends JsonAdapter {
  public final JsonReader.Options options;

  public final JsonAdapter<List<T>> changedAdapter;

  public final JsonAdapter<List<UUID>> deletedAdapter;

  public DiffDataJsonAdapter(Moshi moshi, Type[] types) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Intrinsics.checkNotNullParameter(types, "types");
    // Moshi passes the type arguments of the requested type, so DiffData<News> yields one entry,
    // News. Any other count cannot be bound to the single parameter T.
    if (types.length != 1) {
      String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
          + types.length;
      Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
      throw new IllegalArgumentException(message.toString());
    }
    this.options = JsonReader.Options.of("changed", "deleted");
    // types[0] becomes the list element type, so each changed item is read by the adapter Moshi
    // has for that item type.
    ParameterizedType type = Types.newParameterizedType(List.class, types[0]);
    EmptySet emptySet = EmptySet.INSTANCE;
    this.changedAdapter = moshi.adapter(type, emptySet, "changed");
    type = Types.newParameterizedType(List.class, UUID.class);
    this.deletedAdapter = moshi.adapter(type, emptySet, "deleted");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    DiffData<T> result;
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<T> changed = null;
    List<UUID> deleted = null;
    // A repeated key is read again, and the later value wins.
    while (reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          changed = this.changedAdapter.fromJson(reader);
          if (changed == null) {
            throw Util.unexpectedNull("changed", "changed", reader);
          }
          break;
        case 1:
          deleted = this.deletedAdapter.fromJson(reader);
          if (deleted == null) {
            throw Util.unexpectedNull("deleted", "deleted", reader);
          }
          break;
        default:
      }
    }

    reader.endObject();
    // An empty array is a valid value. Only an absent key fails here, and changed is checked
    // before deleted.
    if (changed == null) {
      throw Util.missingProperty("changed", "changed", reader);
    } else if (deleted == null) {
      throw Util.missingProperty("deleted", "deleted", reader);
    } else {
      result = new DiffData<>(changed, deleted);
      return result;
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    DiffData<T> value_ = (DiffData<T>) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("changed");
    // The fields are read directly rather than through changed() and deleted(), which return the
    // same lists.
    this.changedAdapter.toJson(writer, value_.changedItems);
    writer.name("deleted");
    this.deletedAdapter.toJson(writer, value_.deletedIds);
    writer.endObject();
  }

  @Override
  public String toString() {
    String result = "GeneratedJsonAdapter(DiffData)";
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
