/*
 * Reads and writes BoardPostBody as a JSON object with keys title, content, contact and board.
 * When reading, title, content and board must be present and non-null, while contact may be null
 * or absent; unknown keys are skipped. Writing emits all four keys in that order.
 */
package de.miritra.mapp.boards;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class BoardPostBodyJsonAdapter extends JsonAdapter<BoardPostBody> {
  private final JsonAdapter<String> stringAdapter;

  /**
   * A separate String adapter for contact, the only field whose read value is not checked for
   * null.
   */
  private final JsonAdapter<String> contactAdapter;

  private final JsonAdapter<UUID> boardAdapter;

  private final JsonReader.Options options;

  public BoardPostBodyJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Positions 0 to 3 in this list match the cases in fromJson.
    final JsonReader.Options of = JsonReader.Options.of("title", "content", "contact", "board");
    this.options = of;
    final Set emptySet = EmptySet.INSTANCE;
    final JsonAdapter adapter = moshi.adapter(String.class, emptySet, "title");
    this.stringAdapter = adapter;
    final JsonAdapter adapter2 = moshi.adapter(String.class, emptySet, "contact");
    this.contactAdapter = adapter2;
    final JsonAdapter adapter3 = moshi.adapter(UUID.class, emptySet, "board");
    this.boardAdapter = (JsonAdapter<UUID>) adapter3;
  }

  public String toString() {
    final String string = "GeneratedJsonAdapter(BoardPostBody)";
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }

  @Override
  public BoardPostBody fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    UUID uuid = null;
    String fromJson = null;
    String fromJson2 = null;
    String fromJson3 = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          fromJson = this.stringAdapter.fromJson(reader);
          if (fromJson != null) {
            continue;
          }
          throw Util.unexpectedNull("title", "title", reader);
        case 1:
          fromJson2 = this.stringAdapter.fromJson(reader);
          if (fromJson2 != null) {
            continue;
          }
          throw Util.unexpectedNull("content", "content", reader);
        case 2:
          // No null check here: an explicit null or a missing contact both leave fromJson3 null in
          // the result.
          fromJson3 = this.contactAdapter.fromJson(reader);
          continue;
        case 3:
          uuid = this.boardAdapter.fromJson(reader);
          if (uuid != null) {
            continue;
          }
          throw Util.unexpectedNull("board", "board", reader);
      }
    }
    reader.endObject();
    // Missing required fields are reported in the order title, content, board; for example,
    // {"contact":null} fails on title.
    if (fromJson == null) {
      throw Util.missingProperty("title", "title", reader);
    }
    if (fromJson2 == null) {
      throw Util.missingProperty("content", "content", reader);
    }
    if (uuid != null) {
      return new BoardPostBody(fromJson, fromJson2, fromJson3, uuid);
    }
    throw Util.missingProperty("board", "board", reader);
  }

  @Override
  public void toJson(final JsonWriter writer, final BoardPostBody boardPostBody) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null body is rejected up front; nullSafe() is needed to write nullable values.
    Objects.requireNonNull(boardPostBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("title");
    this.stringAdapter.toJson(writer, boardPostBody.title);
    writer.name("content");
    this.stringAdapter.toJson(writer, boardPostBody.content);
    writer.name("contact");
    // The contact name is written even when its value is null.
    this.contactAdapter.toJson(writer, boardPostBody.contact);
    writer.name("board");
    this.boardAdapter.toJson(writer, boardPostBody.board);
    writer.endObject();
  }
}
