/*
 * Moshi adapter for NewsCategory, mapping the JSON keys id, name, image and subscribed. id, name
 * and image are required and must be non-null. subscribed may be omitted; fromJson then builds the
 * object through a reflective constructor so that NewsCategory supplies its own default for it. A
 * bit mask tracks which optional keys arrived, and the reflective constructor is looked up once
 * and cached in a volatile field shared by all calls.
 */
package de.miritra.mapp.news;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.UUID;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import news.BooleanFieldWriter;

public final class NewsCategoryJsonAdapter extends JsonAdapter<NewsCategory> {
    public final JsonReader.Options options;
    public final JsonAdapter<UUID> uuidAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Null until the first read that lacks subscribed; concurrent first reads may each perform the
     * same lookup before one result is stored.
     */
    public volatile Constructor<NewsCategory> constructorRef;

    public NewsCategoryJsonAdapter(Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("id", "name", "image", "subscribed");
        Set types = EmptySet.INSTANCE;
        this.uuidAdapter = moshi.adapter(UUID.class, types, "id");
        this.stringAdapter = moshi.adapter(String.class, types, "name");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, types, "subscribed");
    }

    @Override
    public void toJson(JsonWriter writer, NewsCategory value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.uuidAdapter.toJson(writer, value_.getId());
            writer.name("name");
            this.stringAdapter.toJson(writer, value_.getName());
            writer.name("image");
            this.stringAdapter.toJson(writer, value_.getImage());
            writer.name("subscribed");
            BooleanFieldWriter.write(value_.getSubscribed(), this.booleanAdapter, writer);
        }
    }

    @Override
    public NewsCategory fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholder used only when the key is absent; the default-filling constructor then
            // ignores it because bit 3 stays set.
            Boolean subscribed = Boolean.FALSE;
            reader.beginObject();
            // Each bit still set marks a property that was absent and keeps its default value
            int mask = -1;
            UUID id = null;
            String name = null;
            String image = null;

            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    switch (selectName) {
                        case 0:
                            id = this.uuidAdapter.fromJson(reader);
                            if (id == null) {
                                throw Util.unexpectedNull("id", "id", reader);
                            }
                            break;
                        case 1:
                            name = this.stringAdapter.fromJson(reader);
                            if (name == null) {
                                throw Util.unexpectedNull("name", "name", reader);
                            }
                            break;
                        case 2:
                            image = this.stringAdapter.fromJson(reader);
                            if (image == null) {
                                throw Util.unexpectedNull("image", "image", reader);
                            }
                            break;
                        case 3:
                            subscribed = this.booleanAdapter.fromJson(reader);
                            if (subscribed == null) {
                                throw Util.unexpectedNull("subscribed", "subscribed", reader);
                            }
                            // Clears bit 3 (value 8), the position of subscribed among the
                            // constructor parameters, since the key was present and non-null.
                            mask &= ~8;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }

            reader.endObject();
            NewsCategory category;
            // -1 with bit 3 cleared is -1 & ~8 = -9, so this branch runs exactly when subscribed
            // was read and the plain four-argument constructor can be called.
            if (mask == -9) {
                // Required keys are checked after the loop so that a key seen anywhere in the
                // object counts; the first missing one, in id, name, image order, is reported.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (image == null) {
                    throw Util.missingProperty("image", "image", reader);
                }
                category = new NewsCategory(id, name, image, subscribed.booleanValue());
            } else {
                Constructor<NewsCategory> newsCategoryConstructor = this.constructorRef;
                if (newsCategoryConstructor == null) {
                    // Looks up the constructor with two extra trailing parameters, an int mask and
                    // the marker type; bits set in the mask tell it which parameters to replace
                    // with their declared defaults.
                    newsCategoryConstructor = NewsCategory.class.getDeclaredConstructor(UUID.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = newsCategoryConstructor;
                }

                Object[] ctorParams = new Object[6];
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                ctorParams[0] = id;
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                ctorParams[1] = name;
                if (image == null) {
                    throw Util.missingProperty("image", "image", reader);
                }
                ctorParams[2] = image;
                ctorParams[3] = subscribed;
                // With mask -1, bit 3 is still set, so subscribed gets NewsCategory's default
                // instead of the FALSE placeholder in slot 3.
                ctorParams[4] = mask;
                // The marker slot only selects the right constructor and is passed as null.
                ctorParams[5] = null;
                category = newsCategoryConstructor.newInstance(ctorParams);
            }
            return category;
        } catch (Throwable throwable) {
            // IOExceptions from the reader, the exceptions built by Util and reflection failures
            // from getDeclaredConstructor or newInstance all leave unchanged through this helper,
            // with no wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NewsCategory)";
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime, and the declared
        // RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
