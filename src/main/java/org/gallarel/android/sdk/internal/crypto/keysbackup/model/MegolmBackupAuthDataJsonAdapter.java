/*
 * Converts MegolmBackupAuthData to and from a JSON object with the keys public_key,
 * private_key_salt, private_key_iterations and signatures, using one delegate adapter per field
 * that Moshi supplies in the constructor. fromJson accepts the keys in any order and rejects
 * public_key or signatures when they are null or absent. It also records in a bit mask which of
 * the two optional fields were read. If both were read it calls the public constructor; otherwise
 * it calls the Kotlin default-arguments constructor through a cached reflective handle, so absent
 * fields take their declared defaults.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class MegolmBackupAuthDataJsonAdapter extends JsonAdapter {
  /**
   * Each name's position here is the case number that selectName returns in fromJson, so
   * reordering the names means renumbering the switch.
   */
  public final JsonReader.Options options = JsonReader.Options.of("public_key", "private_key_salt", "private_key_iterations", "signatures");

  public final JsonAdapter<String> publicKeyAdapter;

  public final JsonAdapter<String> privateKeySaltAdapter;

  public final JsonAdapter<Integer> privateKeyIterationsAdapter;

  public final JsonAdapter<Map<String, Map<String, String>>> signaturesAdapter;

  /**
   * Filled on the first decode that lacks an optional field and reused after that; volatile so
   * that other threads see a value one thread stores.
   */
  public volatile Constructor<MegolmBackupAuthData> constructorRef;

  public MegolmBackupAuthDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    EmptySet emptySet = EmptySet.INSTANCE;
    publicKeyAdapter = moshi.adapter(String.class, emptySet, "publicKey");
    privateKeySaltAdapter = moshi.adapter(String.class, emptySet, "privateKeySalt");
    privateKeyIterationsAdapter = moshi.adapter(Integer.class, emptySet, "privateKeyIterations");
    signaturesAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(Map.class, String.class, String.class)), emptySet, "signatures");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Cleared bits mark optional parameters that were read from the JSON
      int i = -1;
      String privateKeySalt = null;
      Integer privateKeyIterations = null;
      String publicKey = null;
      Map<String, Map<String, String>> signatures = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Unknown keys are skipped together with their values, so extra fields in the JSON are
            // ignored.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // If a key repeats, the last value wins. An explicit JSON null fails here with
            // unexpectedNull, while an absent key is only reported after the loop, as a missing
            // property.
            publicKey = publicKeyAdapter.fromJson(reader);
            if (publicKey == null) {
              throw Util.unexpectedNull("publicKey", "public_key", reader);
            }
            break;
          case 1:
            privateKeySalt = privateKeySaltAdapter.fromJson(reader);
            // Clears bit 1 (mask 2) even when the value read is null, so an explicit null reaches
            // the constructor instead of the default.
            i = i & -3;
            break;
          case 2:
            privateKeyIterations = privateKeyIterationsAdapter.fromJson(reader);
            // Clears bit 2 (mask 4) for the iterations field.
            i = i & -5;
            break;
          case 3:
            signatures = signaturesAdapter.fromJson(reader);
            if (signatures == null) {
              throw Util.unexpectedNull("signatures", "signatures", reader);
            }
            break;
          default: break;
        }
      }
      reader.endObject();
      // -7 is -1 with masks 2 and 4 cleared, meaning both optional keys were read and no defaults
      // are needed.
      if (i == -7) {
        String str = publicKey;
        if (str == null) {
          throw Util.missingProperty("publicKey", "public_key", reader);
        }
        Map<String, Map<String, String>> map = signatures;
        if (map != null) {
          return new MegolmBackupAuthData(str, privateKeySalt, privateKeyIterations, map);
        }
        throw Util.missingProperty("signatures", "signatures", reader);
      }
      Constructor localConstructor = constructorRef;
      if (localConstructor == null) {
        // The synthetic constructor takes the four fields, then an int mask whose set bits select
        // defaults, then a marker that is passed as null. Example: JSON holding only public_key
        // and signatures leaves i at -1, so both optional fields default; adding private_key_salt
        // gives i = -3, so only the iterations field defaults.
        Constructor<MegolmBackupAuthData> declaredConstructor = MegolmBackupAuthData.class.getDeclaredConstructor(String.class, String.class, Integer.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = declaredConstructor;
        Intrinsics.checkNotNullExpressionValue(declaredConstructor, "MegolmBackupAuthData::cl…his.constructorRef = it }");
        localConstructor = declaredConstructor;
      }
      Object[] objArr = new Object[6];
      if (publicKey != null) {
        objArr[0] = publicKey;
        objArr[1] = privateKeySalt;
        objArr[2] = privateKeyIterations;
        if (signatures != null) {
          objArr[3] = signatures;
          objArr[4] = Integer.valueOf(i);
          objArr[5] = null;
          Object newInstance = localConstructor.newInstance(objArr);
          Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
          return (MegolmBackupAuthData) newInstance;
        }
        throw Util.missingProperty("signatures", "signatures", reader);
      }
      throw Util.missingProperty("publicKey", "public_key", reader);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    MegolmBackupAuthData value_ = (MegolmBackupAuthData) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ != null) {
      writer.beginObject();
      // The nullable salt and iterations are passed to their adapters even when null; whether a
      // null key then appears depends on the writer's serializeNulls setting.
      writer.name("public_key");
      publicKeyAdapter.toJson(writer, value_.publicKey);
      writer.name("private_key_salt");
      privateKeySaltAdapter.toJson(writer, value_.privateKeySalt);
      writer.name("private_key_iterations");
      privateKeyIterationsAdapter.toJson(writer, value_.privateKeyIterations);
      writer.name("signatures");
      signaturesAdapter.toJson(writer, value_.signatures);
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // A capacity of 44 fits the 42 characters of "GeneratedJsonAdapter(MegolmBackupAuthData)".
    StringBuilder $this$buildString = new StringBuilder(44);
    $this$buildString.append("GeneratedJsonAdapter(");
    $this$buildString.append("MegolmBackupAuthData");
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
