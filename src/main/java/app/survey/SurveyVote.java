/*
 * Holds only the voted survey's id; a stored row is what records the vote.
 */
package app.survey;

import java.util.UUID;

/**
 * Marks a survey as voted on. Stored in survey_voted, whose only column is the survey id.
 */
public final class SurveyVote {
    public final UUID id;

    public SurveyVote(UUID id) {
        this.id = id;
    }
}
