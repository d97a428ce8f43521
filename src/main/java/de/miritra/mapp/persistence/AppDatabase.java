/*
 * Declares the database as an abstract class that holds no state. Each abstract getter returns one
 * data-access object, repository, sink or source. Between them they cover posts and boards,
 * personal posts and their attachments, surveys and votes, time tracking, contacts, news with its
 * categories, comments and documents, document categories and documents, local chat files and chat
 * users. Callers obtain a database instance and reach each table through these getters.
 */
package de.miritra.mapp.persistence;

import androidx.room.RoomDatabase;

import app.ixrotor.BoardRepository;
import app.ixrotor.PersonalPostAttachmentsDao;
import app.ixrotor.PersonalPostRepository;
import app.ixrotor.PostAttachmentRepository;
import app.ixrotor.PostRepository;

import app.chat.LocalChatFileDao;

import app.data.contact.ContactDao;

import de.miritra.mapp.sops.DocumentCategoryDao;
import de.miritra.mapp.sops.DocumentDao;

import app.survey.SurveyQuestionsDao;
import app.survey.SurveyVotedDao;
import app.survey.SurveysDao;

import chat.profile.ChatUserSource;

import news.NewsCategoryDao;
import news.NewsDao;
import news.NewsDocumentRepository;
import news.NewsDocumentSink;
import news.NewsDocumentSource;

import newscomments.ui.NewsCommentDao;

import timetrack.TimeTrackDao;

/**
 * The concrete subclass supplies every getter, so exposing a new table means adding one more
 * abstract getter of this shape.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract PostRepository getPostRepository();

    public abstract BoardRepository getBoardRepository();

    public abstract PersonalPostAttachmentsDao getPersonalPostAttachmentsDao();

    public abstract PersonalPostRepository getPersonalPostRepository();

    public abstract SurveyQuestionsDao getSurveyQuestionsDao();

    public abstract SurveyVotedDao getSurveyVotedDao();

    public abstract SurveysDao getSurveysDao();

    public abstract TimeTrackDao getTimeTrackDao();

    public abstract ContactDao getContactDao();

    public abstract PostAttachmentRepository getPostAttachmentRepository();

    public abstract NewsCommentDao getNewsCommentDao();

    public abstract DocumentCategoryDao getDocumentCategoryDao();

    public abstract DocumentDao getDocumentDao();

    public abstract LocalChatFileDao getLocalChatFileDao();

    public abstract NewsCategoryDao getNewsCategoryDao();

    public abstract ChatUserSource getChatUserSource();

    public abstract NewsDao getNewsDao();

    /**
     * News documents are reached through three separate accessors: a repository, a sink and a
     * source.
     */
    public abstract NewsDocumentRepository getNewsDocumentRepository();

    public abstract NewsDocumentSink getNewsDocumentSink();

    public abstract NewsDocumentSource getNewsDocumentSource();
}
