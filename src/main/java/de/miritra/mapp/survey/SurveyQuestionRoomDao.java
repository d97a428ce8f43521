/*
 * Stores, deletes and observes survey question rows in the survey_questions table through Room.
 * UUIDs are turned into strings by one UuidConverter for every bind and turned back when reading,
 * so the stored text must match what that converter produces. Writes run synchronously inside
 * their own transaction and must not be called on the main thread. questionsForSurvey returns an
 * RxJava Observable whose query reruns whenever the table changes. The prepared insert and clear
 * statements are built once in the constructor and reused across calls.
 */
package de.miritra.mapp.survey;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.StringUtil;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.survey.SurveyQuestionsDao;

import converters.UuidConverter;

/**
 * Room Dao object for survey questions.
 */
public final class SurveyQuestionRoomDao implements SurveyQuestionsDao {
    public final RoomDatabase database;
    public final UuidConverter converters;
    /**
     * Turns each SurveyQuestion into one execution of the INSERT OR REPLACE below, binding its
     * fields in column order.
     */
    public final EntityInsertionAdapter<SurveyQuestion> insertionAdapter;
    /**
     * A reused DELETE statement. Callers acquire it and must release it afterwards so that later
     * calls can reuse the compiled statement.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyQuestionRoomDao(final RoomDatabase database) {
        this.converters = new UuidConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SurveyQuestion>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes the insert an upsert: a row that collides on a unique
                // constraint is removed and the new values are written. Reinserting a question
                // that collides updates it instead of failing.
                return "INSERT OR REPLACE INTO `survey_questions` (`id`,`question`,`choiceDescription`,`maxChoiceNumber`,`position`,`survey`) VALUES (?,?,?,?,?,?)";
            }

            /**
             * Binds the parameters of the SQL statement.
             *
             * @param statement The SQL statement.
             * @param entity The entity.
             */
            @Override
            public void bind(final SupportSQLiteStatement statement, final SurveyQuestion entity) {
                // Bind id
                String idAsString = converters.uuidToString(entity.id);
                // Parameter indexes are 1-based and follow the column list in the query, so index
                // 1 is id and index 6 is survey. Reordering the columns requires renumbering every
                // bind.
                if (idAsString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, idAsString);
                }
                // Bind question
                if (entity.question == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.question);
                }
                // Bind choice description
                if (entity.choiceDescription == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.choiceDescription);
                }
                // Bind max choice number
                statement.bindLong(4, entity.maxChoiceNumber);
                // Bind position
                statement.bindLong(5, entity.position);
                // Bind survey id
                String surveyAsString = converters.uuidToString(entity.survey);
                // A null from the converter, for example for a null survey id, binds SQL NULL
                // rather than a string.
                if (surveyAsString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, surveyAsString);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM survey_questions";
            }
        };
    }

    /**
     * Inserts a list of survey questions. Existing questions will be replaced.
     *
     * @param surveyQuestions The survey questions.
     */
    @Override
    public void insertAll(final List<SurveyQuestion> surveyQuestions) {
        // Both assertions run before the transaction begins, so a call from the main thread or
        // from inside a suspending transaction fails before any row is written.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // One transaction covers the whole list. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and rolls back every row inserted so far.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(surveyQuestions);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Clears the list of survey questions.
     */
    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released on both the failure
        // path and the normal path, so it is never left checked out.
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.clearStatement.release(acquire);
            throw e;
        }
        this.database.endTransaction();
        // Releases the shared statement if it is the one that was acquired
        this.clearStatement.release(acquire);
    }

    /**
     * Removes a list of survey questions.
     *
     * @param surveyQuestionIds The ids of the questions.
     */
    @Override
    public void removeUuids(final List<UUID> surveyQuestionIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM survey_questions WHERE id IN (");
        // Appends one placeholder per id. For example, three ids build DELETE FROM
        // survey_questions WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(stringBuilder, surveyQuestionIds.size());
        stringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(stringBuilder.toString());
        // Bind positions start at 1 and advance once per id in list order, matching the
        // placeholders appended above.
        int i = 1;
        for (UUID id : surveyQuestionIds) {
            String idAsString = converters.uuidToString(id);
            if (idAsString == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, idAsString);
            }
            i++;
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Gets a list of survey questions for a given surveyId, ordered by position.
     *
     * @param surveyId The survey id.
     * @return A stream containing a list of survey questions.
     */
    @Override
    public Observable<List<SurveyQuestion>> questionsForSurvey(final UUID surveyId) {
        // The query is acquired and bound once, outside the callable, so every rerun of the
        // callable executes the same bound query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM survey_questions WHERE survey = ? ORDER BY position ASC", 1);
        String surveyIdAsString = converters.uuidToString(surveyId);
        // With a null id the parameter is SQL NULL. Since survey = NULL matches no row, the stream
        // then emits empty lists.
        if (surveyIdAsString == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, surveyIdAsString);
        }
        // Room reruns the callable and emits a fresh list whenever survey_questions changes
        // through this database, for example after insertAll, clear or removeUuids.
        return RxRoom.createObservable(database, false, new String[]{"survey_questions"}, new Callable<List<SurveyQuestion>>() {
            @Override
            public List<SurveyQuestion> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                ArrayList<SurveyQuestion> questions;
                try {
                    // Column indexes are resolved by name on each run, so the column order of
                    // SELECT * does not matter. A missing column throws.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int questionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "question");
                    int choiceDescriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "choiceDescription");
                    int maxChoiceNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxChoiceNumber");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int surveyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "survey");
                    // getCount presizes the list to the number of rows returned.
                    questions = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idAsString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = converters.stringToUuid(idAsString);
                        String question = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                        String choiceDescription = cursor.isNull(choiceDescriptionIndex) ? null : cursor.getString(choiceDescriptionIndex);
                        int maxChoiceNumber = cursor.getInt(maxChoiceNumberIndex);
                        int position = cursor.getInt(positionIndex);
                        String surveyAsString = cursor.isNull(surveyIndex) ? null : cursor.getString(surveyIndex);
                        UUID survey = converters.stringToUuid(surveyAsString);
                        questions.add(new SurveyQuestion(id, question, choiceDescription, maxChoiceNumber, position, survey));
                    }
                } finally {
                    // The cursor is closed even if a conversion throws, and the exception then
                    // reaches the Observable as an error.
                    cursor.close();
                }
                return questions;
            }

            @Override
            public void finalize() {
                // Releasing in the callable's finalizer returns the query to Room's pool only once
                // the callable itself is garbage-collected. Until then the query stays bound for
                // every rerun.
                query.release();
            }
        });
    }
}
