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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.survey.SurveyQuestionsDao;

import y5.e_2;

/**
 * Room Dao object for survey questions.
 */
public final class SurveyQuestionRoomDao implements SurveyQuestionsDao {
    public final RoomDatabase database;
    /**
     * Every UUID passes through converters.t before binding and through converters.u after
     * reading. The same instance is used for writes and queries.
     */
    public final e_2 converters;
    public final l_2<SurveyQuestion> insertionAdapter;
    public final s_2 clearStatement;

    /**
     * Constructor
     *
     * @param database The database
     */
    public SurveyQuestionRoomDao(final RoomDatabase database) {
        this.converters = new e_2(6);
        this.database = database;
        this.insertionAdapter = new l_2<SurveyQuestion>(database) {
            @Override
            public String b() {
                // INSERT OR REPLACE: a row that conflicts on a unique key overwrites the stored
                // row instead of failing.
                return "INSERT OR REPLACE INTO `survey_questions` (`id`,`question`,`choiceDescription`,`maxChoiceNumber`,`position`,`survey`) VALUES (?,?,?,?,?,?)";
            }

            /**
             * Binds the parameters of the SQL statement.
             *
             * @param statement The SQL statement.
             * @param entity The entity.
             */
            @Override
            public void d(final f_2 statement, final SurveyQuestion entity) {
                // Bind id
                String idAsString = converters.t(entity.id);
                // Each nullable text value takes one of two bind calls, chosen by null. Parameter
                // numbers follow the column order in the INSERT, from 1 = id to 6 = survey.
                if (idAsString == null) {
                    statement.G(1);
                } else {
                    statement.v(1, idAsString);
                }
                // Bind question
                if (entity.question == null) {
                    statement.G(2);
                } else {
                    statement.v(2, entity.question);
                }
                // Bind choice description
                if (entity.choiceDescription == null) {
                    statement.G(3);
                } else {
                    statement.v(3, entity.choiceDescription);
                }
                // Bind max choice number
                statement.g0(4, entity.maxChoiceNumber);
                // Bind position
                statement.g0(5, entity.position);
                // Bind survey id
                String surveyAsString = converters.t(entity.survey);
                // The survey id goes through the same converter that questionsForSurvey uses for
                // its survey = ? parameter, so both sides compare the same text form.
                if (surveyAsString == null) {
                    statement.G(6);
                } else {
                    statement.v(6, surveyAsString);
                }
            }
        };
        this.clearStatement = new s_2(database) {
            @Override
            public String b() {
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
        // m() is reached only when every insert returned normally. i() runs on both paths, so one
        // failing question leaves the call before m().
        this.database.b();
        this.database.a();
        this.database.h();
        try {
            this.insertionAdapter.e(surveyQuestions);
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Clears the list of survey questions.
     */
    @Override
    public void clear() {
        this.database.b();
        // The statement is taken before the try. On failure it is handed back through c() before
        // the exception is rethrown.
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
     * Removes a list of survey questions.
     *
     * @param surveyQuestionIds The ids of the questions.
     */
    @Override
    public void removeUuids(final List<UUID> surveyQuestionIds) {
        this.database.b();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM survey_questions WHERE id IN (");
        // The IN list is sized to the id count. The ids are then bound from parameter 1 in list
        // order.
        d_2.a(stringBuilder, surveyQuestionIds.size());
        stringBuilder.append(")");
        // A new statement is compiled on each call, because the placeholder count depends on the
        // list size.
        f_2 compileStatement = this.database.c(stringBuilder.toString());
        // SQL parameters are numbered from 1.
        int i = 1;
        for (UUID id : surveyQuestionIds) {
            String idAsString = converters.t(id);
            if (idAsString == null) {
                compileStatement.G(i);
            } else {
                compileStatement.v(i, idAsString);
            }
            i++;
        }
        this.database.a();
        this.database.h();
        try {
            compileStatement.z();
            this.database.m();
        } finally {
            this.database.i();
        }
    }

    /**
     * Gets a list of survey questions for a given surveyId, ordered by position.
     *
     * @param surveyId The survey id.
     * @return A stream containing a list of survey questions.
     */
    @Override
    public k_2<List<SurveyQuestion>> questionsForSurvey(final UUID surveyId) {
        // There is one parameter, the survey id. Rows come back sorted by position, smallest
        // first.
        final r_2 query = r_2.a("SELECT * FROM survey_questions WHERE survey = ? ORDER BY position ASC", 1);
        String surveyIdAsString = converters.t(surveyId);
        if (surveyIdAsString == null) {
            query.G(1);
        } else {
            query.v(1, surveyIdAsString);
        }
        // Only survey_questions is listed as a table this stream depends on.
        return RxRoom.a(database, false, new String[]{"survey_questions"}, new Callable<List<SurveyQuestion>>() {
            @Override
            public List<SurveyQuestion> call() throws Exception {
                Cursor cursor = f1.c_2.b(database, query, false, null);
                ArrayList<SurveyQuestion> questions;
                try {
                    int idIndex = f1.b_2.b(cursor, "id");
                    int questionIndex = f1.b_2.b(cursor, "question");
                    int choiceDescriptionIndex = f1.b_2.b(cursor, "choiceDescription");
                    int maxChoiceNumberIndex = f1.b_2.b(cursor, "maxChoiceNumber");
                    int positionIndex = f1.b_2.b(cursor, "position");
                    int surveyIndex = f1.b_2.b(cursor, "survey");
                    // The list is sized to the row count. It is returned even when no rows match,
                    // so the result is an empty list rather than null.
                    questions = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns are checked with isNull first and read as null.
                        String idAsString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = converters.u(idAsString);
                        String question = cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex);
                        String choiceDescription = cursor.isNull(choiceDescriptionIndex) ? null : cursor.getString(choiceDescriptionIndex);
                        int maxChoiceNumber = cursor.getInt(maxChoiceNumberIndex);
                        int position = cursor.getInt(positionIndex);
                        String surveyAsString = cursor.isNull(surveyIndex) ? null : cursor.getString(surveyIndex);
                        UUID survey = converters.u(surveyAsString);
                        questions.add(new SurveyQuestion(id, question, choiceDescription, maxChoiceNumber, position, survey));
                    }
                } finally {
                    // The cursor is closed even when building a row throws.
                    cursor.close();
                }
                return questions;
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
