/*
 * Stores, deletes and observes surveys in the surveys table through Room, and reads whether each
 * survey has a row in survey_voted. UUIDs are stored as strings through one UuidConverter and
 * converted back on read. removeUuids wraps the deletions from survey_voted and from surveys in
 * one outer transaction, so the two public helpers it calls run as nested parts of that
 * transaction. getSurvey returns an RxJava Observable that reruns its join whenever either table
 * changes, so recording a vote or replacing a survey emits a new item.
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

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.survey.SurveyItem;
import app.survey.SurveysDao;

import converters.UuidConverter;

/**
 * The Dao for a survey.
 */
public final class SurveyRoomDao implements SurveysDao {
    public final UuidConverter converters;
    public final RoomDatabase database;
    /**
     * Executes the INSERT OR REPLACE below once per Survey, binding its fields in column order.
     */
    public final EntityInsertionAdapter<Survey> insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyRoomDao(final RoomDatabase database) {
        this.converters = new UuidConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Survey>(database) {
            /**
             * Creates the SQL statement
             *
             * @return The SQL statement
             */
            @Override
            public String createQuery() {
                // OR REPLACE turns a colliding insert into a replacement of the old row, so
                // reinserting a survey updates it instead of failing.
                return "INSERT OR REPLACE INTO `surveys` (`id`,`name`,`showResult`,`news`) VALUES (?,?,?,?)";
            }

            /**
             * Binds the parameters of the SQL statement.
             *
             * @param statement The SQL statement.
             * @param entity    The entity.
             */
            @Override
            public void bind(final SupportSQLiteStatement statement, final Survey entity) {
                // Bind id
                String idString = converters.uuidToString(entity.id);
                // Parameter indexes are 1-based and follow the column list: 1 is id, 2 is name, 3
                // is showResult and 4 is news.
                if (idString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, idString);
                }
                // Bind name
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                // Bind show result
                statement.bindLong(3, entity.showResult ? 1L : 0L);
                // Bind news id
                String newsIdAsString = converters.uuidToString(entity.news);
                // A null news id binds SQL NULL, which the news = ? filter in getSurvey can never
                // match.
                if (newsIdAsString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, newsIdAsString);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            /**
             * Creates the SQL statement.
             *
             * @return The SQL statement.
             */
            @Override
            public String createQuery() {
                return "DELETE FROM surveys";
            }
        };
    }

    /**
     * Inserts a list of surveys.
     *
     * @param surveys The list of surveys
     */
    @Override
    public void insertAll(final List<Survey> surveys) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(surveys);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes all surveys.
     */
    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared DELETE statement is acquired before the transaction and released on both the
        // error path and the normal path.
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Because setTransactionSuccessful was not reached, ending the transaction rolls the
            // delete back before the exception is rethrown.
            this.database.endTransaction();
            this.clearStatement.release(acquire);
            throw e;
        }
        this.database.endTransaction();
        // Releases the shared statement if it is the one that was acquired
        this.clearStatement.release(acquire);
    }

    /**
     * Removes a list of surveys and their votes in one transaction.
     *
     * @param surveyIds The list of survey ids
     */
    @Override
    public void removeUuids(final List<UUID> surveyIds) {
        // Only the main-thread check runs here; each helper performs the suspending-transaction
        // check itself.
        this.database.assertNotMainThread();
        // The helpers' own begin and end calls nest inside this transaction. A failure in either
        // delete rolls back both, and nothing commits until this outer end runs after
        // setTransactionSuccessful.
        this.database.beginTransaction();
        try {
            // Votes are removed before the surveys, and both are keyed by survey id. For example,
            // ids [a, b] delete survey_voted rows a and b, then surveys a and b.
            this.deleteVotes(surveyIds);
            this.deleteSurveys(surveyIds);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Delete votes associated with surveys
     *
     * @param surveyIds The list of survey ids
     */
    public void deleteVotes(final List<UUID> surveyIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM survey_voted WHERE id IN (");
        // Appends one placeholder per id, so three ids give WHERE id IN (?,?,?) with bind
        // positions 1 to 3.
        StringUtil.appendPlaceholders(stringBuilder, surveyIds.size());
        stringBuilder.append(")");
        SupportSQLiteStatement compiledStatement = this.database.compileStatement(stringBuilder.toString());
        int i = 1;
        for (UUID id : surveyIds) {
            String idString = converters.uuidToString(id);
            if (idString == null) {
                compiledStatement.bindNull(i);
            } else {
                compiledStatement.bindString(i, idString);
            }
            i++;
        }
        this.database.assertNotMainThread();
        // Called alone, this runs as its own transaction; called from removeUuids, it joins the
        // outer one.
        this.database.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Delete surveys
     *
     * @param surveyIds The list of survey ids
     */
    public void deleteSurveys(final List<UUID> surveyIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM surveys WHERE id IN (");
        // Uses the same placeholder and binding scheme as deleteVotes, applied to the surveys
        // table.
        StringUtil.appendPlaceholders(stringBuilder, surveyIds.size());
        stringBuilder.append(")");
        SupportSQLiteStatement compiledStatement = this.database.compileStatement(stringBuilder.toString());
        int i = 1;
        for (UUID id : surveyIds) {
            String idString = converters.uuidToString(id);
            if (idString == null) {
                compiledStatement.bindNull(i);
            } else {
                compiledStatement.bindString(i, idString);
            }
            i++;
        }
        this.database.assertNotMainThread();
        // As with deleteVotes, this commits on its own unless it is called within the transaction
        // of removeUuids.
        this.database.beginTransaction();
        try {
            compiledStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Gets a stream of the survey belonging to a given news id, including whether it was voted on.
     *
     * @param newsId The news id the survey belongs to
     * @return The stream of the survey item, which is null if there is none
     */
    @Override
    public Observable<SurveyItem> getSurvey(final UUID newsId) {
        // The LEFT JOIN keeps a survey that has no survey_voted row; v.id is then NULL, and the
        // CASE turns that into voted 0. A matching vote row gives voted 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT s.id, s.name, s.showResult, (CASE WHEN v.id IS NULL THEN 0 ELSE 1 END) AS voted FROM surveys s LEFT JOIN survey_voted v ON(s.id = v.id) WHERE news = ?",
                1);
        // A null news id binds SQL NULL, and news = NULL matches no row, so the callable finds no
        // survey.
        String newsIdAsString = converters.uuidToString(newsId);
        if (newsIdAsString == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, newsIdAsString);
        }
        // Both tables are observed so that a new vote, not only a change to a survey, triggers a
        // rerun with a fresh voted flag.
        return RxRoom.createObservable(database, false, new String[]{"surveys", "survey_voted"}, new Callable<SurveyItem>() {
            @Override
            public SurveyItem call() throws Exception {
                SurveyItem item = null;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showResultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showResult");
                    int votedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voted");
                    // Only the first row is read. With no matching survey, item stays null.
                    if (cursor.moveToFirst()) {
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = converters.stringToUuid(idString);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // showResult was stored as 1 or 0, so any nonzero value reads as true.
                        boolean showResult = cursor.getInt(showResultIndex) != 0;
                        boolean voted = cursor.getInt(votedIndex) != 0;
                        item = new SurveyItem(id, name, showResult, voted);
                    }
                } finally {
                    cursor.close();
                }
                return item;
            }

            @Override
            public void finalize() {
                // The bound query returns to Room's pool only when the callable is finalized, so
                // it stays valid for every rerun.
                query.release();
            }
        });
    }
}
