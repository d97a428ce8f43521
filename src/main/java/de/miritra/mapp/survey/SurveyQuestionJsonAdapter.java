/*
 * Converts survey questions between JSON objects and SurveyQuestion instances using Moshi. The
 * constructor looks up three delegate adapters, for UUID, String and int, and both fromJson and
 * toJson route every field through them. The UUID adapter serves id and survey, the String adapter
 * serves question and choiceDescription, and the int adapter serves maxChoiceNumber and position.
 * fromJson accepts the keys in any order and ignores unknown ones, but it requires all six keys to
 * be present with non-null values. toJson writes the same six keys in a fixed order.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.EmptySet;

/**
 * JSON adapter for {@link SurveyQuestion} objects.
 */
public final class SurveyQuestionJsonAdapter extends JsonAdapter {
    // Read options
    public final JsonReader.Options options = JsonReader.Options.of("id", "question", "choiceDescription", "maxChoiceNumber", "position", "survey");
    // Adapters for properties
    public final JsonAdapter<UUID> idAdapter;
    public final JsonAdapter<String> questionAdapter;
    /**
     * Held as JsonAdapter<Integer> so that both int fields can be read as boxed values, which lets
     * a key that was never seen stay null.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Constructor
     *
     * @param moshi The Moshi object
     */
    public SurveyQuestionJsonAdapter(final Moshi moshi) {
        this.idAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "id");
        this.questionAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "question");
        // Looked up once under the maxChoiceNumber name but also reused for position, since both
        // fields are int.
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "maxChoiceNumber");
    }

    /**
     * Json deserialization of survey question.
     *
     * @param reader The Json reader
     * @return The deserialized object
     * @throws IOException If reading fails
     */
    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        // All six locals start as null, so a local that is still null after the loop means its key
        // never appeared. The two int fields are boxed Integer for the same reason.
        UUID id = null;
        String question = null;
        String choiceDescription = null;
        Integer maxChoiceNumber = null;
        Integer position = null;
        UUID survey = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for a key not in
            // the list. For example, "maxChoiceNumber" gives 3.
            switch (reader.selectName(options)) {
                case 0:
                    id = idAdapter.fromJson(reader);
                    // A key that is present with an explicit JSON null fails here at once, before
                    // the rest of the object is read. An absent key is only caught after
                    // endObject.
                    if (id == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    question = questionAdapter.fromJson(reader);
                    if (question == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("question", "question", reader);
                    }
                    break;
                case 2:
                    // choiceDescription is read with the String adapter that was built for
                    // question, since both are plain strings.
                    choiceDescription = questionAdapter.fromJson(reader);
                    if (choiceDescription == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("choiceDescription", "choiceDescription", reader);
                    }
                    break;
                case 3:
                    maxChoiceNumber = intAdapter.fromJson(reader);
                    if (maxChoiceNumber == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("maxChoiceNumber", "maxChoiceNumber", reader);
                    }
                    break;
                case 4:
                    position = intAdapter.fromJson(reader);
                    if (position == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("position", "position", reader);
                    }
                    break;
                case 5:
                    survey = idAdapter.fromJson(reader);
                    if (survey == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("survey", "survey", reader);
                    }
                    break;
                case -1:
                    // Unknown keys such as "extra": {...} are dropped whole: skipName consumes the
                    // key and skipValue consumes the value with any nesting. This keeps the loop
                    // aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // These checks run only after endObject, so a missing-key error is raised once the whole
        // object has been consumed. They run in field order, so if both id and survey are absent,
        // the error names id.
        if (id == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
        }
        if (question == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("question", "question", reader);
        }
        if (choiceDescription == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("choiceDescription", "choiceDescription", reader);
        }
        // The two int fields are unboxed into locals only after their null checks, so
        // auto-unboxing in the constructor call cannot throw a NullPointerException.
        int nonNullmaxChoiceNumber;
        if (maxChoiceNumber == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("maxChoiceNumber", "maxChoiceNumber", reader);
        } else {
            nonNullmaxChoiceNumber = maxChoiceNumber;
        }
        int nonNullposition;
        if (position == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("position", "position", reader);
        } else {
            nonNullposition = position;
        }
        if (survey == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("survey", "survey", reader);
        }
        return new SurveyQuestion(id, question, choiceDescription, nonNullmaxChoiceNumber, nonNullposition, survey);
    }

    /**
     * Json serialization of SurveyQuestion
     *
     * @param writer The JsonWriter
     * @param value  The survey question to serialize.
     * @throws IOException If writing fails
     */
    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        SurveyQuestion surveyQuestion = (SurveyQuestion) value;
        // The cast passes null through, so this check is what rejects a null value. A nullable
        // field must use this adapter through nullSafe().
        Objects.requireNonNull(surveyQuestion, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, surveyQuestion.id);
        writer.name("question");
        questionAdapter.toJson(writer, surveyQuestion.question);
        writer.name("choiceDescription");
        questionAdapter.toJson(writer, surveyQuestion.choiceDescription);
        writer.name("maxChoiceNumber");
        // Both int fields are autoboxed to Integer for the shared int adapter.
        intAdapter.toJson(writer, surveyQuestion.maxChoiceNumber);
        writer.name("position");
        intAdapter.toJson(writer, surveyQuestion.position);
        writer.name("survey");
        idAdapter.toJson(writer, surveyQuestion.survey);
        writer.endObject();
    }

    /**
     * String representation of this object.
     *
     * @return The string.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyQuestion)";
    }
}
