package de.miritra.mapp.survey;

import androidx.room.RoomDatabase;

import app.callbacks.l_2;

import g1.f_2;

import java.util.concurrent.Callable;

import app.survey.SurveyVote;
import app.survey.SurveyVotedDao;

import y5.e_2;

/**
 * Room Dao object for survey votes.
 */
public final class SurveyVoteRoomDao implements SurveyVotedDao {
    public final RoomDatabase database;
    public final e_2 converters;
    public final l_2<SurveyVote> insertionAdapter;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyVoteRoomDao(final RoomDatabase database) {
        this.converters = new e_2(6);
        this.database = database;
        this.insertionAdapter = new l_2<SurveyVote>(database) {
            @Override
            public String b() {
                // INSERT OR IGNORE: a row that conflicts on a unique key is skipped without an
                // error, so repeating a vote does not throw.
                return "INSERT OR IGNORE INTO `survey_voted` (`id`) VALUES (?)";
            }

            /**
             * Binds the parameters of the SQL statement.
             *
             * @param statement The SQL statement.
             * @param entity The entity.
             */
            @Override
            public void d(final f_2 statement, final SurveyVote entity) {
                String idString = converters.t(entity.id);
                if (idString == null) {
                    statement.G(1);
                } else {
                    statement.v(1, idString);
                }
            }
        };
    }

    /**
     * Inserts a new survey vote.
     *
     * @param surveyVote The survey vote.
     */
    @Override
    public fa.a_2 insertVote(final SurveyVote surveyVote) {
        // The insert is wrapped in this Callable and handed to oa.a_2. It does not run inside
        // insertVote itself.
        return new oa.a_2(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.a();
                database.h();
                try {
                    insertionAdapter.f(surveyVote);
                    // Reached only when the insert returned normally. The finally call runs either
                    // way.
                    database.m();
                    // The callable has no result to give, so it returns null.
                    return null;
                } finally {
                    database.i();
                }
            }
        }, 1);
    }
}
