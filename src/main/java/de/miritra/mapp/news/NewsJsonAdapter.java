/*
 * Converts News objects to and from JSON with Moshi, using one delegate adapter per value type and
 * reusing some delegates across several fields. fromJson matches each key against a fixed name
 * table and reads its value into a local. After the object closes, it checks that every required
 * field was present and then builds the News. video and videoSize may be absent or null. toJson
 * writes the same twelve fields, handing some keys to helper calls instead of naming them
 * directly.
 */
package de.miritra.mapp.news;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import chat.profile.JsonWriterUtil;
import app.ixrotor.JsonWriterHelper;
import kotlin.collections.SetsKt;
import news.BooleanFieldWriter;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

public final class NewsJsonAdapter extends JsonAdapter<News> {
    public final JsonAdapter<UUID> uuidAdapter;
    /**
     * Delegate for primitive boolean values, used for both important and commentsEnabled.
     */
    public final JsonAdapter<Boolean> importantAdapter;
    public final JsonAdapter<Date> publishedAtAdapter;
    /**
     * String delegate shared by headline, image and content.
     */
    public final JsonAdapter<String> headlineAdapter;
    public final JsonAdapter<String> videoAdapter;
    public final JsonAdapter<Integer> videoSizeAdapter;
    /**
     * Delegate for primitive int values, shared by visits and likes.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * The key order defines the indices that selectName returns: id is 0 and commentsEnabled is
     * 11. The switch in fromJson depends on this order, so a new key must be added together with a
     * matching case.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id",
            "headline",
            "image",
            "content",
            "categoryId",
            "important",
            "video",
            "videoSize",
            "publishedAt",
            "visits",
            "likes",
            "commentsEnabled");
    
    /**
     * Each moshi.adapter call passes an empty annotation set and a field name that Moshi uses in
     * its error messages.
     */
    public NewsJsonAdapter(Moshi moshi) {
        uuidAdapter = moshi.adapter(UUID.class, SetsKt.emptySet(),"id");
        headlineAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "headline");
        importantAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "important");
        videoAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "video");
        videoSizeAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "videoSize");
        publishedAtAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "publishedAt");
        intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "visits");
    }

    @Override
    public News fromJson(JsonReader jsonReader) throws IOException {
        // Every local starts null. After the loop, a null therefore means the key never appeared,
        // or appeared as null in one of the two optional fields.
        Boolean commentsEnabledV = null;
        Integer likesV = null;
        Integer visitsV = null;
        Boolean importantV = null;
        UUID idV = null;
        String headlineV = null;
        String imageV = null;
        String contentV = null;
        UUID categoryIdV = null;
        Integer videoSizeV = null;
        String videoV = null;
        Date publishedAtV = null;

        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            switch(jsonReader.selectName(options)) {
                // selectName returns the index of the matched name, or -1 for a name not in the options.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null in a required field fails here with unexpectedNull. An
                    // absent key is caught only after the loop, by missingProperty. For example,
                    // {"id":null} fails on this line, while an object with no id key fails at the
                    // first check after endObject.
                    idV = uuidAdapter.fromJson(jsonReader);
                    if (idV == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    break;
                case 1:
                    headlineV = headlineAdapter.fromJson(jsonReader);
                    if (headlineV == null) {
                        throw Util.unexpectedNull("headline", "headline", jsonReader);
                    }
                    break;
                case 2:
                    imageV = headlineAdapter.fromJson(jsonReader);
                    if (imageV == null) {
                        throw Util.unexpectedNull("image", "image", jsonReader);
                    }
                    break;
                case 3:
                    contentV = headlineAdapter.fromJson(jsonReader);
                    if (contentV == null) {
                        throw Util.unexpectedNull("content", "content", jsonReader);
                    }
                    break;
                case 4:
                    categoryIdV = uuidAdapter.fromJson(jsonReader);
                    if (categoryIdV == null) {
                        throw Util.unexpectedNull("categoryId", "categoryId", jsonReader);
                    }
                    break;
                case 5:
                    importantV = importantAdapter.fromJson(jsonReader);
                    if (importantV == null) {
                        throw Util.unexpectedNull("important", "important", jsonReader);
                    }
                    break;
                case 6:
                    // video and videoSize have neither null checks nor presence checks, so they
                    // reach News as null when they are missing from the input or null in it.
                    videoV = videoAdapter.fromJson(jsonReader);
                    break;
                case 7:
                    videoSizeV = videoSizeAdapter.fromJson(jsonReader);
                    break;
                case 8:
                    publishedAtV = publishedAtAdapter.fromJson(jsonReader);
                    if (publishedAtV == null) {
                        throw Util.unexpectedNull("publishedAt", "publishedAt", jsonReader);
                    }
                    break;
                case 9:
                    visitsV = intAdapter.fromJson(jsonReader);
                    if (visitsV == null) {
                        throw Util.unexpectedNull("visits", "visits", jsonReader);
                    }
                    break;
                case 10:
                    likesV = intAdapter.fromJson(jsonReader);
                    if (likesV == null) {
                        throw Util.unexpectedNull("likes", "likes", jsonReader);
                    }
                    break;
                case 11:
                    commentsEnabledV = importantAdapter.fromJson(jsonReader);
                    if (commentsEnabledV == null) {
                        throw Util.unexpectedNull("commentsEnabled", "commentsEnabled", jsonReader);
                    }
                    break;
                default:
                    break;
            }
        }
        jsonReader.endObject();

        // The checks run in this fixed order, so when several keys are missing the error names the
        // first one in this list. video and videoSize are left out because they are optional.
        if (idV == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        if (headlineV == null) {
            throw Util.missingProperty("headline", "headline", jsonReader);
        }
        if (imageV == null) {
            throw Util.missingProperty("image", "image", jsonReader);
        }
        if (contentV == null) {
            throw Util.missingProperty("content", "content", jsonReader);
        }
        if (categoryIdV == null) {
            throw Util.missingProperty("categoryId", "categoryId", jsonReader);
        }
        if (importantV == null) {
            throw Util.missingProperty("important", "important", jsonReader);
        }

        if (publishedAtV == null) {
            throw Util.missingProperty("publishedAt", "publishedAt", jsonReader);
        }
        if (visitsV == null) {
            throw Util.missingProperty("visits", "visits", jsonReader);
        }
        if (likesV == null) {
            throw Util.missingProperty("likes", "likes", jsonReader);
        }
        if (commentsEnabledV == null) {
            throw Util.missingProperty("commentsEnabled", "commentsEnabled", jsonReader);
        }
        return new News(idV,
                headlineV,
                imageV,
                contentV,
                categoryIdV,
                importantV,
                videoV,
                videoSizeV,
                publishedAtV,
                visitsV,
                likesV,
                commentsEnabledV);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, News value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        else {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.uuidAdapter.toJson(jsonWriter, value.id);
            jsonWriter.name("headline");
            this.headlineAdapter.toJson(jsonWriter, value.headline);
            jsonWriter.name("image");
            this.headlineAdapter.toJson(jsonWriter, value.image);
            jsonWriter.name("content");
            this.headlineAdapter.toJson(jsonWriter, value.content);
            jsonWriter.name("categoryId");
            this.uuidAdapter.toJson(jsonWriter, value.categoryId);
            jsonWriter.name("important");
            // The helper receives the important value, its adapter and the next key, "video". The
            // video value below is written without a separate name call.
            JsonWriterUtil.writeProfileField(value.important, this.importantAdapter, jsonWriter, "video");
            this.videoAdapter.toJson(jsonWriter, value.video);
            jsonWriter.name("videoSize");
            this.videoSizeAdapter.toJson(jsonWriter, value.videoSize);
            jsonWriter.name("publishedAt");
            this.publishedAtAdapter.toJson(jsonWriter, value.publishedAt);
            jsonWriter.name("visits");
            // Each helper call here receives a value, the int adapter and the key that follows
            // that value. No name call appears for likes or commentsEnabled before their values
            // are written.
            JsonWriterHelper.writeFields(value.visits, this.intAdapter, jsonWriter, "likes");
            JsonWriterHelper.writeFields(value.likes, this.intAdapter, jsonWriter, "commentsEnabled");
            BooleanFieldWriter.write(value.commentsEnabled, this.importantAdapter, jsonWriter);
        }
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(News); the builder capacity only presizes
        // the buffer.
        StringBuilder builder = new StringBuilder(32);
        String name = "GeneratedJsonAdapter(News)";
        builder.append(name);
        String result = builder.toString();
        return result;
    }
}
