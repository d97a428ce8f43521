/*
 * Converts UpdateTrustWorker.Params to and from a JSON object with the keys sessionId,
 * lastFailureMessage, updatedUserIds and filename. Only sessionId is required: fromJson fails if
 * it is null or absent. Each of the other three clears a bit in a mask when it is read. If all
 * three were read, the public constructor is called; otherwise a cached reflective call to the
 * Kotlin default-arguments constructor lets the absent fields take their declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.wellanor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import org.gallarel.android.sdk.internal.crypto.wellanor.UpdateTrustWorker.Params;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTrustWorker_ParamsJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options = JsonReader.Options.of("sessionId", "lastFailureMessage", "updatedUserIds", "filename");

  /**
   * Used only for the required sessionId; the nullable fields use nullableStringAdapter, which
   * Moshi supplies the same way, but fromJson does not null-check its results.
   */
  public final JsonAdapter<String> stringAdapter;

  /**
   * Shared by lastFailureMessage and filename, whose values may be null.
   */
  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<List<String>> listAdapter;

  /**
   * Looked up only when a decode lacks at least one optional key, then reused by later calls.
   */
  public volatile Constructor<Params> constructorRef;

  public UpdateTrustWorker_ParamsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    EmptySet emptySet = EmptySet.INSTANCE;
    stringAdapter = moshi.adapter(String.class, emptySet, "sessionId");
    nullableStringAdapter = moshi.adapter(String.class, emptySet, "lastFailureMessage");
    listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "updatedUserIds");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Cleared bits mark optional parameters that were read from the JSON
      int i = -1;
      String sessionId = null;
      String lastFailureMessage = null;
      List<String> updatedUserIds = null;
      String filename = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            sessionId = stringAdapter.fromJson(reader);
            if (sessionId == null) {
              // An explicit null fails here, while an absent sessionId is only reported after the
              // whole object has been read.
              throw Util.unexpectedNull("sessionId", "sessionId", reader);
            }
            break;
          case 1:
            lastFailureMessage = nullableStringAdapter.fromJson(reader);
            i = i & -3;
            break;
          case 2:
            updatedUserIds = listAdapter.fromJson(reader);
            // updatedUserIds has no null check, so an explicit null still clears the bit and is
            // passed on instead of the default.
            i = i & -5;
            break;
          case 3:
            filename = nullableStringAdapter.fromJson(reader);
            // Bits 1, 2 and 3 (masks 2, 4 and 8) stand for lastFailureMessage, updatedUserIds and
            // filename.
            i = i & -9;
            break;
          default: break;
        }
      }
      reader.endObject();
      // -15 is -1 with masks 2, 4 and 8 cleared, meaning every optional key was present.
      if (i == -15) {
        String str = sessionId;
        if (sessionId != null) {
          return new Params(str, lastFailureMessage, updatedUserIds, filename);
        }
        throw Util.missingProperty("sessionId", "sessionId", reader);
      }
      Constructor localConstructor = constructorRef;
      if (localConstructor == null) {
        // The synthetic constructor takes the four fields, an int mask whose set bits request
        // defaults, and a marker that is passed as null. Example: JSON holding only sessionId and
        // filename gives i = -1 & -9 = -9, so lastFailureMessage and updatedUserIds take their
        // defaults while filename is set.
        Constructor<Params> declaredConstructor = Params.class.getDeclaredConstructor(String.class, String.class, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = declaredConstructor;
        Intrinsics.checkNotNullExpressionValue(declaredConstructor, "UpdateTrustWorker.Params…his.constructorRef = it }");
        localConstructor = declaredConstructor;
      }
      Object[] objArr = new Object[6];
      if (sessionId != null) {
        objArr[0] = sessionId;
        objArr[1] = lastFailureMessage;
        objArr[2] = updatedUserIds;
        objArr[3] = filename;
        objArr[4] = Integer.valueOf(i);
        objArr[5] = null;
        Object newInstance = localConstructor.newInstance(objArr);
        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
        return (Params) newInstance;
      }
      throw Util.missingProperty("sessionId", "sessionId", reader);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    Params value_ = (Params) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ != null) {
      writer.beginObject();
      writer.name("sessionId");
      // Null optional fields are still handed to their adapters; whether their keys appear in the
      // output depends on the writer's serializeNulls setting.
      stringAdapter.toJson(writer, value_.sessionId);
      writer.name("lastFailureMessage");
      nullableStringAdapter.toJson(writer, value_.lastFailureMessage);
      writer.name("updatedUserIds");
      listAdapter.toJson(writer, value_.updatedUserIds);
      writer.name("filename");
      nullableStringAdapter.toJson(writer, value_.filename);
      writer.endObject();
      return;
    }
    // Null input is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // A capacity of 46 fits exactly the 46 characters of
    // "GeneratedJsonAdapter(UpdateTrustWorker.Params)".
    StringBuilder $this$buildString = new StringBuilder(46);
    $this$buildString.append("GeneratedJsonAdapter(");
    $this$buildString.append("UpdateTrustWorker.Params");
    $this$buildString.append(')');
    String it = $this$buildString.toString();
    Intrinsics.checkNotNullExpressionValue(it, "StringBuilder(capacity).…builderAction).toString()");
    return it;
  }

  // Rethrows checked reflection exceptions unchanged without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
