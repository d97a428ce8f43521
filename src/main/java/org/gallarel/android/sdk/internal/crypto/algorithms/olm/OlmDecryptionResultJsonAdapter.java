/*
 * Converts OlmDecryptionResult objects to and from JSON objects with four named properties through
 * Moshi. The constructor gets one delegate adapter per property from the supplied Moshi instance,
 * and fromJson and toJson hand each property's value to its delegate. While reading, fromJson
 * records in a bit mask which properties appeared. It uses that mask to choose between the plain
 * four-argument constructor and a reflectively found constructor that takes the mask. The
 * reflected constructor is cached in a volatile field shared across calls.
 */
package org.gallarel.android.sdk.internal.crypto.algorithms.olm;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class OlmDecryptionResultJsonAdapter extends JsonAdapter<OlmDecryptionResult> {
   /**
    * Option indexes 0 to 3 follow this order and are the case labels in fromJson, so reordering
    * these names must be matched there.
    */
   public final JsonReader.Options options = JsonReader.Options.of("payload", "keysClaimed", "senderKey", "forwardingCurve25519KeyChain");
   public final JsonAdapter<Map<String, Object>> payloadAdapter;
   public final JsonAdapter<Map<String, String>> keysClaimedAdapter;
   public final JsonAdapter<String> senderKeyAdapter;
   public final JsonAdapter<List<String>> forwardingCurve25519KeyChainAdapter;
   /**
    * Filled lazily on the first read that lacks a property; if two threads race, the lookup is
    * only repeated.
    */
   public volatile Constructor<OlmDecryptionResult> cachedConstructor;

   public OlmDecryptionResultJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // EmptySet means no qualifier annotations; the trailing name is the property name Moshi uses
      // when reporting errors.
      this.payloadAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "payload");
      this.keysClaimedAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "keysClaimed");
      this.senderKeyAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "senderKey");
      this.forwardingCurve25519KeyChainAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "forwardingCurve25519KeyChain");
   }

   @Override
   public OlmDecryptionResult fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Map<String, Object> payload = null;
      Map<String, String> keysClaimed = null;
      String senderKey = null;
      List<String> forwardingCurve25519KeyChain = null;

      // Each cleared bit marks a property that was read from the JSON.
      int mask;
      int updatedMask = -1;
      // The update step reapplies updatedMask, which already equals mask after every read, so it
      // leaves mask unchanged.
      for(mask = -1; reader.hasNext(); mask &= updatedMask) {
         switch(reader.selectName(this.options)) {
            case -1:
               // Unknown names are skipped along with their values, so extra JSON properties are
               // ignored.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               payload = this.payloadAdapter.fromJson(reader);
               // -2 is ~1 and clears bit 0 for payload; likewise -3, -5 and -9 clear bits 1, 2 and
               // 3.
               mask = updatedMask = mask & -2;
               break;
            case 1:
               keysClaimed = this.keysClaimedAdapter.fromJson(reader);
               mask = updatedMask = mask & -3;
               break;
            case 2:
               senderKey = this.senderKeyAdapter.fromJson(reader);
               mask = updatedMask = mask & -5;
               break;
            case 3:
               forwardingCurve25519KeyChain = this.forwardingCurve25519KeyChainAdapter.fromJson(reader);
               mask = updatedMask = mask & -9;
         }
      }

      reader.endObject();
      OlmDecryptionResult result;
      // -16 is ~15, meaning all four low bits were cleared: -1 & -2 & -3 & -5 & -9 = -16. A
      // property given as JSON null still clears its bit, since nothing here checks for null.
      if (mask == -16) {
         result = new OlmDecryptionResult(payload, keysClaimed, senderKey, forwardingCurve25519KeyChain);
      } else {
         try {
            Constructor<OlmDecryptionResult> constructor = this.cachedConstructor;
            if (constructor == null) {
               // Kotlin's default-arguments constructor shape: the int carries the mask, whose set
               // bits mark parameters to fill with defaults, and the marker slot receives null.
               constructor = OlmDecryptionResult.class.getDeclaredConstructor(Map.class, Map.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "OlmDecryptionResult::cla\u2026his.constructorRef = it }");
            }

            // If only payload was read, mask is -2, so bits 1 to 3 stay set for the three missing
            // properties.
            Object instance = constructor.newInstance(payload, keysClaimed, senderKey, forwardingCurve25519KeyChain, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            result = (OlmDecryptionResult)instance;
         } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, is rethrown as is rather than
            // wrapped.
            throw sneakyThrow(thrown);
         }
      }

      return result;
   }

   @Override
   public void toJson(JsonWriter writer, OlmDecryptionResult value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value != null) {
         writer.beginObject();
         writer.name("payload");
         // All four names are always written, even when a value is null, in the same order as the
         // options.
         this.payloadAdapter.toJson(writer, value.a);
         writer.name("keysClaimed");
         this.keysClaimedAdapter.toJson(writer, value.b);
         writer.name("senderKey");
         this.senderKeyAdapter.toJson(writer, value.c);
         writer.name("forwardingCurve25519KeyChain");
         this.forwardingCurve25519KeyChainAdapter.toJson(writer, value.d);
         writer.endObject();
      } else {
         // Null values are rejected here; nullable writes need the nullSafe wrapper, as the
         // message says.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   public String toString() {
      // Capacity 45 covers the fixed 41-character label.
      StringBuilder builder = new StringBuilder(45);
      return builder.append("GeneratedJsonAdapter(OlmDecryptionResult)").toString();
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and never checked at runtime, so the original throwable escapes;
      // the RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
