/*
 * Reads and writes UpdateTrustWorkerData as a JSON object with the single key userIds, and hands
 * the list itself to a List<String> adapter from Moshi. Because that one field is required,
 * decoding needs no default-value handling and calls the constructor directly.
 */
package org.gallarel.android.sdk.internal.crypto.wellanor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTrustWorkerDataJsonAdapter extends JsonAdapter {
  /**
   * Position 0 here matches case 0 in fromJson.
   */
  public final JsonReader.Options options = JsonReader.Options.of("userIds");

  public final JsonAdapter<List<String>> userIdsAdapter;

  public UpdateTrustWorkerDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    EmptySet emptySet = EmptySet.INSTANCE;
    userIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "userIds");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    List<String> userIds = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Any other key is skipped along with its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // If userIds appears more than once, the last value wins; an explicit null fails at once
          // with unexpectedNull.
          userIds = userIdsAdapter.fromJson(reader);
          if (userIds == null) {
            throw Util.unexpectedNull("userIds", "userIds", reader);
          }
          break;
        default: break;
      }
    }

    reader.endObject();
    // A null here means the key never appeared, which is reported as a missing property rather
    // than as an unexpected null.
    if (userIds != null) {
      return new UpdateTrustWorkerData(userIds);
    }
    throw Util.missingProperty("userIds", "userIds", reader);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    UpdateTrustWorkerData value_ = (UpdateTrustWorkerData) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ != null) {
      writer.beginObject();
      writer.name("userIds");
      userIdsAdapter.toJson(writer, value_.userIds);
      writer.endObject();
    } else {
      // Null input is rejected; callers that need to write null must wrap this adapter with
      // nullSafe().
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    // A capacity of 44 covers the 43 characters of "GeneratedJsonAdapter(UpdateTrustWorkerData)".
    StringBuilder $this$buildString = new StringBuilder(44);
    $this$buildString.append("GeneratedJsonAdapter(");
    $this$buildString.append("UpdateTrustWorkerData");
    $this$buildString.append(')');
    String it = $this$buildString.toString();
    Intrinsics.checkNotNullExpressionValue(it, "StringBuilder(capacity).…builderAction).toString()");
    return it;
  }
}
