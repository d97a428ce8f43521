/*
 * Reads and writes CreatePostResponse as a JSON object whose single key postId maps to the
 * response's id field. Other keys are skipped when reading, and postId must be present and
 * non-null.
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

public final class CreatePostResponseJsonAdapter extends JsonAdapter<CreatePostResponse> {
  private final JsonAdapter<UUID> uuidAdapter;

  private final JsonReader.Options options;

  public CreatePostResponseJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Only "postId" is selected, so selectName yields 0 for it and -1 for any other key.
    final JsonReader.Options of = JsonReader.Options.of("postId");
    this.options = of;
    final JsonAdapter adapter = moshi.adapter(UUID.class, (Set) EmptySet.INSTANCE, "postId");
    this.uuidAdapter = adapter;
  }

  public String toString() {
    final String string = "GeneratedJsonAdapter(CreatePostResponse)";
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }

  @Override
  public CreatePostResponse fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    UUID uuid = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          // An explicit {"postId": null} fails here with unexpectedNull, before the rest of the
          // object is read.
          uuid = this.uuidAdapter.fromJson(reader);
          if (uuid != null) {
            continue;
          }
          throw Util.unexpectedNull("postId", "postId", reader);
      }
    }
    reader.endObject();
    // Reaching the end without postId, as for {} or {"other": 1}, fails with missingProperty.
    if (uuid != null) {
      return new CreatePostResponse(uuid);
    }
    throw Util.missingProperty("postId", "postId", reader);
  }

  @Override
  public void toJson(final JsonWriter writer, final CreatePostResponse createPostResponse) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(createPostResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("postId");
    // The id field is written under the name postId, matching the read side.
    this.uuidAdapter.toJson(writer, createPostResponse.id);
    writer.endObject();
  }
}
