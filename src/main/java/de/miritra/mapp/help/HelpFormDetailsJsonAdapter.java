/*
 * Converts HelpFormDetails to and from a JSON object with four keys. Reading accepts any key
 * order, skips unknown keys and rejects a missing or null value for any of the four. Writing emits
 * mail, androidSDK, deviceName and contactPermitted in that order, with the SDK number and the
 * deviceName key passed through JsonWriterHelper instead of being written directly.
 */
package de.miritra.mapp.help;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import app.ixrotor.JsonWriterHelper;

public final class HelpFormDetailsJsonAdapter extends JsonAdapter<HelpFormDetails> {
	public final JsonReader.Options options = JsonReader.Options.of("mail", "androidSDK", "deviceName", "contactPermitted");

	public final JsonAdapter<String> stringAdapter;
	public final JsonAdapter<Integer> intAdapter;

	public HelpFormDetailsJsonAdapter(Moshi moshi) {
		Class<String> stringClass = String.class;
		EmptySet emptySet = EmptySet.INSTANCE;
		this.stringAdapter = moshi.adapter(stringClass, emptySet, "mail");
		// Integer.TYPE is the primitive int class; its adapter returns a boxed Integer, which
		// fromJson keeps in a nullable local.
		this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "androidSDK");
	}

	@Override
	public HelpFormDetails fromJson(JsonReader reader) throws IOException {
		String mail = null;
		// Boxed so that null can mean the key has not been seen yet; it is unboxed when passed to
		// the constructor, after the checks below.
		Integer androidSDK = null;
		String deviceName = null;
		String contactPermitted = null;

		reader.beginObject();

		while (reader.hasNext()) {
			switch (reader.selectName(this.options)) {
				case 0:
					mail = this.stringAdapter.fromJson(reader);
					if (mail == null) {
						throw Util.unexpectedNull("mail", "mail", reader);
					}
					break;
				case 1:
					androidSDK = this.intAdapter.fromJson(reader);
					if (androidSDK == null) {
						throw Util.unexpectedNull("androidSDK", "androidSDK", reader);
					}
					break;
				case 2:
					deviceName = this.stringAdapter.fromJson(reader);
					if (deviceName == null) {
						throw Util.unexpectedNull("deviceName", "deviceName", reader);
					}
					break;
				case 3:
					contactPermitted = this.stringAdapter.fromJson(reader);
					if (contactPermitted == null) {
						throw Util.unexpectedNull("contactPermitted", "contactPermitted", reader);
					}
					break;
				// Unknown keys are skipped along with their values, so extra fields in the input
				// do not make parsing fail.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
			}
		}

		reader.endObject();
		// Checked only after endObject, so an absent key fails with missingProperty, while a key
		// present with JSON null has already failed inside the loop.
		if (mail == null) {
			throw Util.missingProperty("mail", "mail", reader);
		}
		if (androidSDK == null) {
			throw Util.missingProperty("androidSDK", "androidSDK", reader);
		}
		if (deviceName == null) {
			throw Util.missingProperty("deviceName", "deviceName", reader);
		}
		if (contactPermitted == null) {
			throw Util.missingProperty("contactPermitted", "contactPermitted", reader);
		}
		return new HelpFormDetails(mail, androidSDK, deviceName, contactPermitted);
	}

	@Override
	public void toJson(JsonWriter writer, HelpFormDetails value) throws IOException {
		if (value == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		} else {
			writer.beginObject();
			writer.name("mail");
			this.stringAdapter.toJson(writer, value.mail);
			writer.name("androidSDK");
			// The helper also takes the name of the property that follows.
			JsonWriterHelper.writeFields(value.androidSDK, this.intAdapter, writer, "deviceName");
			// Writes only the value of deviceName, with no name call here, so it depends on the
			// helper above leaving the writer ready for that value; a change to either call must
			// keep the two in step.
			this.stringAdapter.toJson(writer, value.deviceName);
			writer.name("contactPermitted");
			this.stringAdapter.toJson(writer, value.contactPermitted);
			writer.endObject();
		}
	}

	@Override
	public String toString() {
		String name = "GeneratedJsonAdapter(" + "HelpFormDetails" + ')';
		return name;
	}
}
