package app.survey;

public interface SurveyVotedDao {
    /**
     * Stores one vote; SurveyRepositoryImpl.vote builds it from the survey id.
     */
    fa.a_2 insertVote(SurveyVote surveyVote);
}
