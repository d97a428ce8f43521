package de.miritra.mapp.survey;

import com.squareup.moshi.JsonClass;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing a summary of a survey.
 */
@JsonClass(generateAdapter = true)
public final class SurveySummary {
    // Properties
    public final UUID id;
    public final String name;
    /**
     * Compared with == in equals and added unchanged into hashCode.
     */
    public final int totalResults;

    /**
     * Constructor
     *
     * @param id           The id.
     * @param name         The name.
     * @param totalResults The total number of results.
     */
    public SurveySummary(final UUID id, final String name, final int totalResults) {
        this.id = id;
        this.name = name;
        this.totalResults = totalResults;
    }

    /**
     * Checks if this object equals another object.
     * This object equals another object, if the other one is a survey summary and both objects are equal in their properties.
     *
     * @param other The other object.
     * @return true, if both objects are equal.
     */
    @Override
    public boolean equals(final Object other) {
        // The same instance is equal at once. Null or another type is never equal.
        if (this == other) return true;
        if (!(other instanceof SurveySummary)) return false;
        final SurveySummary otherSurveySummary = (SurveySummary) other;
        if (!Intrinsics.areEqual(this.id, otherSurveySummary.id)) return false;
        if (!Intrinsics.areEqual(this.name, otherSurveySummary.name)) return false;
        // totalResults is a primitive, so == compares its value.
        return this.totalResults == otherSurveySummary.totalResults;
    }

    /**
     * Gets the hash code of this object.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        // hash = 31 * (31 * id.hashCode() + name.hashCode()) + totalResults. For example, id hash
        // 1, name hash 2 and totalResults 3 give 31 * 33 + 3 = 1026.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + totalResults;
        return result;
    }

    /**
     * Gets the string representation.
     *
     * @return The string representation.
     */
    @Override
    public String toString() {
        return "SurveySummary(id=" + this.id + ", name=" + this.name + ", totalResults=" + this.totalResults + ")";
    }
}
