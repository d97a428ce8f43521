/*
 * Immutable value holding a survey's id, name and two flags, with equality, hashing and text built
 * from all four fields.
 */
package app.survey;

import java.util.UUID;

public final class SurveyItem {
    public final UUID itemId;
    public final String itemName;
    public final boolean showResult;
    public final boolean voted;

    public SurveyItem(UUID id, String name, boolean showResult, boolean voted) {
        this.itemId = id;
        this.itemName = name;
        this.showResult = showResult;
        this.voted = voted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyItem)) {
            return false;
        }
        SurveyItem surveyItem = (SurveyItem) obj;
        // Intrinsics.areEqual is null-safe, so two null ids or two null names count as equal here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, surveyItem.itemId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.itemName, surveyItem.itemName)) {
            return false;
        }
        if (this.showResult != surveyItem.showResult) {
            return false;
        }
        // Last field check; reaching it means id, name and showResult already match.
        return this.voted == surveyItem.voted;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on itemId and itemName, so both must be non-null;
        // each boolean adds 1 or 0 before the next multiply by 31.
        int hashCode = ((this.itemId.hashCode() * 31) + this.itemName.hashCode()) * 31;
        int i2 = (hashCode + (this.showResult ? 1 : 0)) * 31;
        return i2 + (this.voted ? 1 : 0);
    }

    @Override
    public String toString() {
        UUID uuid = this.itemId;
        String name = this.itemName;
        boolean showResult = this.showResult;
        boolean voted = this.voted;
        return "SurveyItem(id=" + uuid + ", name=" + name + ", showResult=" + showResult + ", voted=" + voted + ")";
    }
}
