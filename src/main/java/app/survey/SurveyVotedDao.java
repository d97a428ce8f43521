/*
 * Writes one survey vote, returned as a Completable.
 */
package app.survey;

public interface SurveyVotedDao {
    io.reactivex.Completable insertVote(SurveyVote surveyVote);
}
