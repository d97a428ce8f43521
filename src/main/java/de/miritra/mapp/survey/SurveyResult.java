package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing a survey result.
 */
@JsonClass(generateAdapter = true)
public final class SurveyResult {
    // Properties
    public final SurveySummary survey;
    /**
     * hashCode takes this list's own hash, which depends on element order.
     */
    public final List<QuestionResult> results;

    /**
     * Constructor
     *
     * @param survey  The survey
     * @param results The results
     */
    public SurveyResult(final SurveySummary survey, final List<QuestionResult> results) {
        this.survey = survey;
        this.results = results;
    }

    /**
     * Checks if this object equals another one.
     * Two survey results are equal, if their surveys and their results are equal.
     *
     * @param other The other object.
     * @return true, if both objects are equal.
     */
    @Override
    public boolean equals(final Object other) {
        // The same instance is equal at once. Null or any other type is never equal.
        if (this == other) return true;
        if (!(other instanceof SurveyResult)) return false;
        final SurveyResult otherSurveyResult = (SurveyResult) other;
        if (!Intrinsics.areEqual(this.survey, otherSurveyResult.survey)) return false;
        if (!Intrinsics.areEqual(this.results, otherSurveyResult.results)) return false;
        return true;
    }

    /**
     * Gets the hash code of this object.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        // hash = 31 * survey.hashCode() + results.hashCode(). For example, a survey hash of 2 and
        // a results hash of 5 give 67.
        int result = survey.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }

    /**
     * Gets the string representation.
     *
     * @return The string representation.
     */
    @Override
    public String toString() {
        return "SurveyResult(survey=" + this.survey + ", results=" + this.results + ")";
    }
}
