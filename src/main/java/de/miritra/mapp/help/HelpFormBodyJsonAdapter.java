/*
 * Converts HelpFormBody to and from a JSON object with the keys topic, description and details,
 * handing details to a separate HelpFormDetails adapter. Reading accepts the keys in any order and
 * skips unknown ones, but each of the three must appear with a non-null value. Writing always
 * emits all three keys in a fixed order.
 */
package de.miritra.mapp.help;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class HelpFormBodyJsonAdapter extends JsonAdapter<HelpFormBody> {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list means reordering those cases.
   */
  public final JsonReader.Options options = JsonReader.Options.of("topic", "description", "details");

  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<HelpFormDetails> detailsAdapter;

  public HelpFormBodyJsonAdapter(Moshi moshi) {
    Class<String> stringClass = String.class;
    EmptySet emptySet = EmptySet.INSTANCE;
    // One String adapter serves both topic and description; the name passed is just the first
    // property it serves.
    this.stringAdapter = moshi.adapter(stringClass, emptySet, "topic");
    this.detailsAdapter = moshi.adapter(HelpFormDetails.class, emptySet, "details");
  }

  @Override
  public HelpFormBody fromJson(JsonReader reader) throws IOException {
    String topic = null;
    String description = null;
    HelpFormDetails details = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      switch (reader.selectName(this.options)) {
        case 0:
          topic = this.stringAdapter.fromJson(reader);
          if (topic == null) {
            throw Util.unexpectedNull("topic", "topic", reader);
          }
          break;
        case 1:
          description = this.stringAdapter.fromJson(reader);
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader);
          }
          break;
        case 2:
          details = this.detailsAdapter.fromJson(reader);
          if (details == null) {
            throw Util.unexpectedNull("details", "details", reader);
          }
          break;
        // -1 means the key is not in options; skipName and then skipValue drop the key and its
        // whole value, nested or not.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // These checks run after the object is closed, so an absent key fails here with
    // missingProperty, while a key present with JSON null has already failed inside the loop.
    if (topic == null) {
      throw Util.missingProperty("topic", "topic", reader);
    }
    if (description == null) {
      throw Util.missingProperty("description", "description", reader);
    }
    if (details == null) {
      throw Util.missingProperty("details", "details", reader);
    }
    return new HelpFormBody(topic, description, details);
  }

  @Override
  public void toJson(JsonWriter writer, HelpFormBody value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("topic");
      this.stringAdapter.toJson(writer, value.topic);
      writer.name("description");
      this.stringAdapter.toJson(writer, value.description);
      writer.name("details");
      this.detailsAdapter.toJson(writer, value.details);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    String name = "GeneratedJsonAdapter(" + "HelpFormBody" + ')';
    return name;
  }
}
