/*
 * Immutable value combining a survey's id, name, result and voted flags with its question list.
 * Equality, hash and text cover all five fields, so two instances are equal only when their
 * question lists are equal element by element under the List equals contract.
 */
package app.survey;

import de.miritra.mapp.survey.SurveyQuestion;

import java.util.List;
import java.util.UUID;

public final class SurveyWithQuestions {
    public final UUID id;
    public final String name;
    public final List<SurveyQuestion> questions;
    public final boolean showResult;
    public final boolean voted;

    /**
     * The constructor's argument order differs from the field order: questions comes last.
     */
    public SurveyWithQuestions(UUID id, String name, boolean showResult, boolean voted, List<SurveyQuestion> questions) {
        this.id = id;
        this.name = name;
        this.showResult = showResult;
        this.voted = voted;
        this.questions = questions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyWithQuestions)) {
            return false;
        }
        SurveyWithQuestions surveyWithQuestions = (SurveyWithQuestions) obj;
        // areEqual treats two nulls as equal, but hashCode below would throw on a null id, name or
        // question list.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, surveyWithQuestions.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, surveyWithQuestions.name)) {
            return false;
        }
        if (this.showResult != surveyWithQuestions.showResult) {
            return false;
        }
        if (this.voted != surveyWithQuestions.voted) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.questions, surveyWithQuestions.questions);
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.id.hashCode() * 31) + this.name.hashCode()) * 31;
        int i2 = (hashCode + (this.showResult ? 1 : 0)) * 31;
        // Uses the same 31-multiplier chain as SurveyItem with the question list's hash folded in
        // last, keeping it consistent with equals.
        return ((i2 + (this.voted ? 1 : 0)) * 31) + this.questions.hashCode();
    }

    @Override
    public String toString() {
        UUID uuid = this.id;
        String name = this.name;
        boolean showResult = this.showResult;
        boolean voted = this.voted;
        List<SurveyQuestion> list = this.questions;
        return "SurveyWithQuestions(id=" + uuid + ", name=" + name + ", showResult=" + showResult + ", voted=" + voted + ", questions=" + list + ")";
    }
}
