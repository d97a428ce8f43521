package de.miritra.mapp.survey;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.survey.SurveyVote;
import app.survey.SurveyVotedDao;

import converters.UuidConverter;

/**
 * Room Dao object for survey votes.
 */
public final class SurveyVoteRoomDao implements SurveyVotedDao {
    public final RoomDatabase database;
    public final UuidConverter converters;
    public final EntityInsertionAdapter<SurveyVote> insertionAdapter;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyVoteRoomDao(final RoomDatabase database) {
        this.converters = new UuidConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SurveyVote>(database) {
            @Override
            public String createQuery() {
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
            public void bind(final SupportSQLiteStatement statement, final SurveyVote entity) {
                String idString = converters.uuidToString(entity.id);
                if (idString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, idString);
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
    public io.reactivex.Completable insertVote(final SurveyVote surveyVote) {
        // The insert is wrapped in this Callable and handed to Completable.fromCallable. It does not run inside
        // insertVote itself.
        return io.reactivex.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(surveyVote);
                    // Reached only when the insert returned normally. The finally call runs either
                    // way.
                    database.setTransactionSuccessful();
                    // The callable has no result to give, so it returns null.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
