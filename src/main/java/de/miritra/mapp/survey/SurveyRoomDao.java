package de.miritra.mapp.survey;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.callbacks.l_2;
import app.callbacks.r_2;
import app.callbacks.s_2;

import f1.d_2;

import fa.k_2;

import g1.f_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.survey.SurveyItem;
import app.survey.SurveysDao;

import y5.e_2;

/**
 * The Dao for a survey.
 */
public final class SurveyRoomDao implements SurveysDao {
    public final e_2 converters;
    public final RoomDatabase database;
    public final l_2<Survey> insertionAdapter;
    public final s_2 clearStatement;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyRoomDao(final RoomDatabase database) {
        this.converters = new e_2(6);
        this.database = database;
        this.insertionAdapter = new l_2<Survey>(database) {
            /**
             * Creates the SQL statement
             *
             * @return The SQL statement
             */
            @Override
            public String b() {
                // INSERT OR REPLACE: a survey that conflicts on a unique key overwrites the stored
                // row.
                return "INSERT OR REPLACE INTO `surveys` (`id`,`name`,`showResult`,`news`) VALUES (?,?,?,?)";
            }

            /**
             * Binds the parameters of the SQL statement.
             *
             * @param statement The SQL statement.
             * @param entity    The entity.
             */
            @Override
            public void d(final f_2 statement, final Survey entity) {
                // Bind id
                String idString = converters.t(entity.id);
                if (idString == null) {
                    statement.G(1);
                } else {
                    statement.v(1, idString);
                }
                // Bind name
                if (entity.name == null) {
                    statement.G(2);
                } else {
                    statement.v(2, entity.name);
                }
                // Bind show result
                statement.g0(3, entity.showResult ? 1L : 0L);
                // Bind news id
                String newsIdAsString = converters.t(entity.news);
                // The news id is bound through the same converter that getSurvey uses for its news
                // = ? parameter, so the lookup compares the same text form.
                if (newsIdAsString == null) {
                    statement.G(4);
                } else {
                    statement.v(4, newsIdAsString);
                }
            }
        };
        this.clearStatement = new s_2(database) {
            /**
             * Creates the SQL statement.
             *
             * @return The SQL statement.
             */
            @Override
            public String b() {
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
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            this.insertionAdapter.e(surveys);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Removes all surveys.
     */
    @Override
    public void clear() {
        this.database.b();
        f_2 acquire = this.clearStatement.a();
        this.database.a();
        this.database.h();
        try {
            acquire.z();
            this.database.m();
        } catch (Throwable e) {
            this.database.i();
            this.clearStatement.c(acquire);
            throw e;
        }
        this.database.i();
        // Releases the shared statement if it is the one that was acquired
        if (acquire == this.clearStatement.c) {
            this.clearStatement.a_5.set(false);
        }
    }

    /**
     * Removes a list of surveys and their votes in one transaction.
     *
     * @param surveyIds The list of survey ids
     */
    @Override
    public void removeUuids(final List<UUID> surveyIds) {
        // Both deletes run between this outer pair of calls. If either throws, m() is skipped and
        // i() still runs in finally.
        this.database.a();
        this.database.h();
        try {
            // Votes go first. A survey_voted row's id is the id of its survey, as the join in
            // getSurvey shows.
            this.deleteVotes(surveyIds);
            this.deleteSurveys(surveyIds);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Delete votes associated with surveys
     *
     * @param surveyIds The list of survey ids
     */
    public void deleteVotes(final List<UUID> surveyIds) {
        // Takes survey ids directly, because a vote row is keyed by the survey it belongs to.
        this.database.b();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM survey_voted WHERE id IN (");
        d_2.a(stringBuilder, surveyIds.size());
        stringBuilder.append(")");
        // Compiled per call, because the number of placeholders equals the number of ids.
        f_2 compiledStatement = this.database.c(stringBuilder.toString());
        // SQL parameters are numbered from 1, in list order.
        int i = 1;
        for (UUID id : surveyIds) {
            String idString = converters.t(id);
            if (idString == null) {
                compiledStatement.G(i);
            } else {
                compiledStatement.v(i, idString);
            }
            i++;
        }
        this.database.a();
        this.database.h();
        try {
            compiledStatement.z();
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Delete surveys
     *
     * @param surveyIds The list of survey ids
     */
    public void deleteSurveys(final List<UUID> surveyIds) {
        this.database.b();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM surveys WHERE id IN (");
        d_2.a(stringBuilder, surveyIds.size());
        stringBuilder.append(")");
        // Compiled per call, because the placeholder count follows the list size.
        f_2 compiledStatement = this.database.c(stringBuilder.toString());
        int i = 1;
        for (UUID id : surveyIds) {
            String idString = converters.t(id);
            if (idString == null) {
                compiledStatement.G(i);
            } else {
                compiledStatement.v(i, idString);
            }
            i++;
        }
        this.database.a();
        this.database.h();
        try {
            compiledStatement.z();
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Gets a stream of the survey belonging to a given news id, including whether it was voted on.
     *
     * @param newsId The news id the survey belongs to
     * @return The stream of the survey item, which is null if there is none
     */
    @Override
    public k_2<SurveyItem> getSurvey(final UUID newsId) {
        // The LEFT JOIN keeps surveys that have no vote. voted is 1 when a matching survey_voted
        // row exists and 0 otherwise.
        final r_2 query = r_2.a("SELECT s.id, s.name, s.showResult, (CASE WHEN v.id IS NULL THEN 0 ELSE 1 END) AS voted FROM surveys s LEFT JOIN survey_voted v ON(s.id = v.id) WHERE news = ?",
                1);
        String newsIdAsString = converters.t(newsId);
        if (newsIdAsString == null) {
            query.G(1);
        } else {
            query.v(1, newsIdAsString);
        }
        // Both tables are listed, so a new vote is a dependency of this stream just as a survey
        // change is.
        return RxRoom.a(database, false, new String[]{"surveys", "survey_voted"}, new Callable<SurveyItem>() {
            @Override
            public SurveyItem call() throws Exception {
                // Stays null when no survey has this news id. If several match, only the first row
                // is used.
                SurveyItem item = null;
                Cursor cursor = f1.c_2.b(database, query, false, null);
                try {
                    int idIndex = f1.b_2.b(cursor, "id");
                    int nameIndex = f1.b_2.b(cursor, "name");
                    int showResultIndex = f1.b_2.b(cursor, "showResult");
                    int votedIndex = f1.b_2.b(cursor, "voted");
                    if (cursor.moveToFirst()) {
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = converters.u(idString);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // showResult is stored as 1 or 0. Any nonzero value reads back as true.
                        boolean showResult = cursor.getInt(showResultIndex) != 0;
                        boolean voted = cursor.getInt(votedIndex) != 0;
                        item = new SurveyItem(id, name, showResult, voted);
                    }
                } finally {
                    // The cursor is closed even when reading the row throws.
                    cursor.close();
                }
                return item;
            }

            // The same bound query serves every run of the callable. It is handled in finalize
            // rather than after each call.
            @Override
            public void finalize() {
                query.j();
            }
        });
    }
}
