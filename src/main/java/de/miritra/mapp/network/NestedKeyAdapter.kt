/*
 * Moshi adapter that reads and writes a value buried under a fixed chain of object keys, handing
 * the innermost value to another adapter. Both directions recurse one key per level, starting from
 * index 0.
 */
package de.miritra.mapp.network

import android.annotation.SuppressLint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

// [keys=[a,b,c] | a -> { b -> { c -> value } } ]
class NestedKeyAdapter(
	private val keys: Array<String>,
	private val valueAdapter: JsonAdapter<Any?>
) : JsonAdapter<Any?>() {
	@SuppressLint("CheckResult")
	fun readNested(reader: JsonReader, i: Int): Any? {
		// Once the index reaches keys.size, every key has been entered and the reader sits on the
		// target value.
		return if (i == keys.size) {
			valueAdapter.fromJson(reader)
		} else {
			// move down one level
			val key = keys[i]
			reader.beginObject()
			while (reader.hasNext()) {
				if (reader.nextName() == key) {
					// if the key is found move down one level
					val result = readNested(reader, i + 1)
					// skip all surrounding object members
					while (reader.hasNext()) {
						reader.nextName()
						reader.skipValue()
					}
					reader.endObject()
					return result
				}
				// Members whose names don't match are skipped whole, whatever their type.
				reader.skipValue()
			}
			// A missing key at any level fails the whole read.
			throw JsonDataException("Nesting key '$key' not found.")
		}
	}

	fun writeNested(writer: JsonWriter, i: Int, value: Any?) {
		if (i == keys.size) {
			valueAdapter.toJson(writer, value)
		} else {
			// For keys a and b, writing 5 yields {"a":{"b":5}}.
			writer.beginObject()
			writer.name(keys[i])
			writeNested(writer, i + 1, value)
			writer.endObject()
		}
	}

	override fun fromJson(reader: JsonReader) = readNested(reader, 0)

	override fun toJson(writer: JsonWriter, value: Any?) = writeNested(writer, 0, value)

	companion object
}
