/*
 * Converts survey results to and from JSON with Moshi. The nested survey object goes to a
 * SurveySummary adapter and the results array goes to a list adapter. fromJson requires both keys,
 * in any order, with non-null values, and it skips any other keys. toJson writes survey first,
 * then results.
 */
package de.miritra.mapp.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

/**
 * JSON adapter for {@link SurveyResult} objects.
 */
public final class SurveyResultJsonAdapter extends JsonAdapter {
    // Options for deserialization
    public final JsonReader.Options options = JsonReader.Options.of("survey", "results");
    // Adapters for properties
    public final JsonAdapter<SurveySummary> surveyAdapter;
    public final JsonAdapter<List<QuestionResult>> resultsAdapter;

    /**
     * The list adapter is requested for the parameterized type List<QuestionResult>. Moshi
     * therefore builds it around a QuestionResult element adapter, and each array element is
     * converted by that adapter.
     */
    public SurveyResultJsonAdapter(final Moshi moshi) {
        this.surveyAdapter = moshi.adapter(SurveySummary.class, EmptySet.INSTANCE, "survey");
        this.resultsAdapter = moshi.adapter(Types.newParameterizedType(List.class, QuestionResult.class), EmptySet.INSTANCE, "results");
    }

    /**
     * A key with an explicit null fails as soon as it is read, while an absent key is only
     * reported after endObject. For example, {"survey":{...}} on its own reaches the
     * missingProperty check for results.
     */
    @Override
    public Object fromJson(final JsonReader reader) throws IOException {
        SurveySummary survey = null;
        List<QuestionResult> questionResults = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Survey
                case 0:
                    survey = this.surveyAdapter.fromJson(reader);
                    if (survey == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("survey", "survey", reader);
                    }
                    break;
                // Results
                case 1:
                    // The whole results array is read in one call, so element-level errors come
                    // from the QuestionResult adapter, not from this method.
                    questionResults = this.resultsAdapter.fromJson(reader);
                    if (questionResults == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("results", "results", reader);
                    }
                    break;
                // No match, skip
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (survey == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("survey", "survey", reader);
        }
        if (questionResults == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("results", "results", reader);
        }
        return new SurveyResult(survey, questionResults);
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        SurveyResult surveyResult = (SurveyResult) value;
        // The cast lets null through, so this check is what rejects it. A nullable SurveyResult
        // must be written through nullSafe().
        Objects.requireNonNull(surveyResult, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("survey");
        this.surveyAdapter.toJson(writer, surveyResult.survey);
        writer.name("results");
        this.resultsAdapter.toJson(writer, surveyResult.results);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyResult)";
    }
}
