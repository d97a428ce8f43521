/*
 * Defines the SQLite schema of twenty tables, checks an existing database file against that
 * schema, and hands out one lazily built data-access object per accessor. createOpenHelper wraps a
 * RoomOpenHelper delegate, whose createAllTables, dropAllTables, onOpen and onValidateSchema steps
 * run as the framework opens the file. The identity hash that createAllTables writes is the same
 * string createOpenHelper passes in as the expected value. createInvalidationTracker names the
 * same twenty tables so that writes reach observers, and clearAllTables empties them. Each
 * accessor caches its object in a volatile field and builds it at most once, under the database
 * object's monitor.
 */
package de.miritra.mapp.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import news.NewsCategoryDao;
import news.NewsDao;
import news.NewsDocumentRepository;
import news.NewsDocumentSource;
import news.NewsDocumentSink;

import app.ixrotor.BoardRepository;
import app.ixrotor.PersonalPostAttachmentsDao;
import app.ixrotor.PersonalPostRepository;
import app.ixrotor.PostAttachmentRepository;
import app.ixrotor.PostRepository;

import app.survey.SurveyQuestionsDao;
import app.survey.SurveyVotedDao;
import app.survey.SurveysDao;

import chat.profile.ChatUserSource;

import app.data.contact.ContactDao;

import app.chat.LocalChatFileDao;
import app.chat.LocalChatFileDaoImpl;

import timetrack.TimeTrackDao;

import de.miritra.mapp.sops.DocumentCategoryDao;
import de.miritra.mapp.sops.DocumentDao;

import newscomments.ui.NewsCommentDao;

/**
 * Implements the abstract accessors of AppDatabase. The twenty fields below start as null and hold
 * each accessor's result once it has been built, so every later call returns that same object.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a thread reading a non-null value outside the synchronized block in
     * getNewsDocumentSink sees a fully built object; every field below relies on the same rule.
     * This field holds the NewsDocumentSink, which getNewsDocumentSink builds as NewsReadDao_Impl.
     */
    public volatile NewsDocumentSink _newsReadDao;

    public volatile DocumentDao _documentDao;

    public volatile DocumentCategoryDao _documentCategoryDao;

    public volatile ContactDao _contactDao;

    public volatile NewsDao _newsDao;

    public volatile NewsCategoryDao _newsCategoryDao;

    /**
     * Holds the NewsDocumentRepository that getNewsDocumentRepository builds as
     * NewsDocumentDao_Impl.
     */
    public volatile NewsDocumentRepository _newsDocumentDao;

    /**
     * Holds the NewsDocumentSource that getNewsDocumentSource builds as NewsLikeDao_Impl.
     */
    public volatile NewsDocumentSource _newsLikeDao;

    public volatile SurveysDao _surveyRoomDao;

    public volatile SurveyVotedDao _surveyVoteRoomDao;

    public volatile SurveyQuestionsDao _surveyQuestionRoomDao;

    /**
     * Holds the ChatUserSource that getChatUserSource builds as AppUserDao.
     */
    public volatile ChatUserSource _appUserDao;

    public volatile NewsCommentDao _newsCommentDaoImpl;

    public volatile LocalChatFileDao _localChatFileDaoImpl;

    public volatile TimeTrackDao _trackedTimeDaoImpl;

    public volatile BoardRepository _boardDaoImpl;

    public volatile PostRepository _postDao;

    public volatile PersonalPostRepository _personalPostRoomDao;

    public volatile PostAttachmentRepository _postAttachmentRoomDao;

    public volatile PersonalPostAttachmentsDao _personalPostAttachmentDaoImpl;

    /**
     * Builds the open helper in three steps: the schema delegate with its version and two hash
     * strings, then a configuration naming the file and callback, then the helper itself from the
     * factory carried in the DatabaseConfiguration.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 10 passed to the delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to choose between creating the tables, running migrations, or
        // just opening the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            // Creates every table for a new file. IF NOT EXISTS leaves existing tables and their
            // rows untouched if this runs again. Each table has a single TEXT primary key named id
            // and declares no foreign keys or indices, which matches the empty sets in
            // onValidateSchema.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // The twelve columns here must match the twelve entries of _columnsNews in
                // onValidateSchema. Only video and videoSize accept NULL, so an insert that leaves
                // out any other value fails with a NOT NULL constraint error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `headline` TEXT NOT NULL, `image` TEXT NOT NULL, `content` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `important` INTEGER NOT NULL, `video` TEXT, `videoSize` INTEGER, `publishedAt` INTEGER NOT NULL, `visits` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `commentsEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Four columns, none nullable. subscribed is stored as INTEGER, like the other
                // non-text values in this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `subscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds only an id, so a row's presence is the whole record. Because id is the
                // primary key, inserting the same id a second time conflicts instead of adding a
                // duplicate row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_read` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // COLLATE NOCASE makes comparisons and ORDER BY on name ignore ASCII letter case.
                // For example, "Report" and "report" compare equal and sort together. No other
                // column in this table has that collation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `name` TEXT NOT NULL COLLATE NOCASE, `size` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `extension` TEXT NOT NULL, `download` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // parentId is the only nullable column. No foreign key ties it to another row, so
                // any value is stored as given, including one that names no existing category.
                db.execSQL("CREATE TABLE IF NOT EXISTS `document_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` TEXT, PRIMARY KEY(`id`))");
                // phoneNumber is required, but email, department and profileFile may be NULL, so
                // readers of this table must handle a missing value in each of those three.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `email` TEXT, `department` TEXT, `profileFile` TEXT, PRIMARY KEY(`id`))");
                // newsId is stored as plain TEXT with no foreign key, so deleting a news row
                // leaves its documents in place. originalName uses NOCASE collation while name
                // does not. createAt and updatedAt may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_document` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `originalName` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `createAt` INTEGER, `updatedAt` INTEGER, `download` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Holds only an id, like news_read. The primary key keeps at most one row per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_voted` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // All four columns are required. news is TEXT with no foreign key, so nothing here
                // checks that the value matches a row in the news table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `surveys` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `showResult` INTEGER NOT NULL, `news` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // position and maxChoiceNumber are INTEGER NOT NULL. survey is a TEXT column with
                // no foreign key to surveys, so a question can outlive its survey row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_questions` (`id` TEXT NOT NULL, `question` TEXT NOT NULL, `choiceDescription` TEXT NOT NULL, `maxChoiceNumber` INTEGER NOT NULL, `position` INTEGER NOT NULL, `survey` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Holds only an id, with the same presence-only layout as news_read and
                // survey_voted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_like` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // avatarSize is declared TEXT here, while size columns in other tables are
                // INTEGER. The expectation at the matching validation entry also says TEXT, so
                // changing the type means changing both statements and the stored schema together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_user` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `chatEnabled` INTEGER NOT NULL, `matrixId` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `title` TEXT, `avatarName` TEXT, `avatarOriginalName` TEXT, `avatarSize` TEXT, `avatarMimeType` TEXT, `avatarDownload` TEXT, PRIMARY KEY(`id`))");
                // Ten columns. replyOn, replyUsername, creatorName and creatorAvatar may be NULL,
                // while prohibitedContent, createdAt and isOwner are INTEGER NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_comments` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `prohibitedContent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `newsId` TEXT NOT NULL, `replyOn` TEXT, `replyUsername` TEXT, `creatorName` TEXT, `creatorAvatar` TEXT, `isOwner` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All three columns are required. roomId and filePath are plain TEXT values with
                // no constraint beyond NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_chat_files` (`id` TEXT NOT NULL, `roomId` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // status and time are both INTEGER NOT NULL, so every tracked entry carries a
                // value for each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tracked_times` (`id` TEXT NOT NULL, `status` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Five required columns. iconSize and createdAt are INTEGER, and iconFile is TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `boards` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `iconFile` TEXT NOT NULL, `iconSize` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Twelve columns. Compared with personal_posts, this table has userId but lacks
                // state, declineReason and declineComment. contact, firstPostAttachment,
                // firstPostAttachmentSize and expirationDate may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `contact` TEXT, `author` TEXT NOT NULL, `userId` TEXT NOT NULL, `totalAttachments` INTEGER NOT NULL, `firstPostAttachment` TEXT, `firstPostAttachmentSize` INTEGER, `board` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `expirationDate` INTEGER, PRIMARY KEY(`id`))");
                // Fourteen columns: the posts layout without userId, plus a required state and the
                // nullable declineReason and declineComment.
                db.execSQL("CREATE TABLE IF NOT EXISTS `personal_posts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `contact` TEXT, `author` TEXT NOT NULL, `totalAttachments` INTEGER NOT NULL, `firstPostAttachment` TEXT, `firstPostAttachmentSize` INTEGER, `board` TEXT NOT NULL, `state` TEXT NOT NULL, `declineReason` TEXT, `declineComment` TEXT, `createdAt` INTEGER NOT NULL, `expirationDate` INTEGER, PRIMARY KEY(`id`))");
                // Seven required columns. post is TEXT with no foreign key to posts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `post_attachments` (`id` TEXT NOT NULL, `post` TEXT NOT NULL, `file` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMimeType` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Has the same seven-column layout as post_attachments but is a separate table, so
                // rows in one never appear in the other.
                db.execSQL("CREATE TABLE IF NOT EXISTS `personal_post_attachments` (`id` TEXT NOT NULL, `post` TEXT NOT NULL, `file` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMimeType` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table is not included in dropAllTables or clearAllTables, so its row
                // survives both operations.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id even if createAllTables
                // runs again. The hash literal equals the first string passed to RoomOpenHelper
                // after the delegate, and changing only one of the two would break the identity
                // check RoomOpenHelper makes when it opens the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2f5bcc1d2ec428d9349788deae58732')");
            }

            // Drops the twenty tables in the order they are created. Since no table declares a
            // foreign key, that order carries no constraint. The master table stays, and a later
            // createAllTables overwrites its row through INSERT OR REPLACE.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `news`");
                db.execSQL("DROP TABLE IF EXISTS `news_category`");
                db.execSQL("DROP TABLE IF EXISTS `news_read`");
                db.execSQL("DROP TABLE IF EXISTS `document`");
                db.execSQL("DROP TABLE IF EXISTS `document_category`");
                db.execSQL("DROP TABLE IF EXISTS `contact`");
                db.execSQL("DROP TABLE IF EXISTS `news_document`");
                db.execSQL("DROP TABLE IF EXISTS `survey_voted`");
                db.execSQL("DROP TABLE IF EXISTS `surveys`");
                db.execSQL("DROP TABLE IF EXISTS `survey_questions`");
                db.execSQL("DROP TABLE IF EXISTS `news_like`");
                db.execSQL("DROP TABLE IF EXISTS `app_user`");
                db.execSQL("DROP TABLE IF EXISTS `news_comments`");
                db.execSQL("DROP TABLE IF EXISTS `local_chat_files`");
                db.execSQL("DROP TABLE IF EXISTS `tracked_times`");
                db.execSQL("DROP TABLE IF EXISTS `boards`");
                db.execSQL("DROP TABLE IF EXISTS `posts`");
                db.execSQL("DROP TABLE IF EXISTS `personal_posts`");
                db.execSQL("DROP TABLE IF EXISTS `post_attachments`");
                db.execSQL("DROP TABLE IF EXISTS `personal_post_attachments`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            // Order matters here. mDatabase is set and the invalidation tracker is initialised on
            // this connection before any registered callback runs, so a callback that reads or
            // writes the database already has change tracking in place.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Calls the registered callbacks in list order, passing each the same
                        // opened database.
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing has to happen after a migration for this schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Removes any full-text-search sync triggers from the file before migrations alter
            // tables.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks the tables one at a time in creation order. For each, it builds the expected
            // TableInfo, reads the actual one with TableInfo.read, and returns a failed result at
            // the first mismatch. Once one table fails, the tables after it are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Each Column takes the name, the SQL type, a NOT NULL flag, the primary-key
                // position (1 for id, 0 otherwise), and a default value, which is null for every
                // column here. The initial capacity of 12 equals the column count, so all twelve
                // entries fit without a resize.
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(12);
                _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNews.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
                _columnsNews.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsNews.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsNews.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                _columnsNews.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
                _columnsNews.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
                _columnsNews.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0, null, 1));
                _columnsNews.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", true, 0, null, 1));
                _columnsNews.put("visits", new TableInfo.Column("visits", "INTEGER", true, 0, null, 1));
                _columnsNews.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
                _columnsNews.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, 1));
                // The expected news table has no foreign keys and no indices, matching its CREATE
                // statement, which declares neither.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(db, "news");
                // Any difference fails the check. For example, if the file's video column were NOT
                // NULL, the notNull flag of that Column would differ, and the message would show
                // the expected and found descriptions of the table one after the other.
                if (! _infoNews.equals(_existingNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "news(de.miritra.mapp.news.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // Expects four columns for news_category. Only id has primary-key position 1, and
                // all four columns have the NOT NULL flag set.
                final HashMap<String, TableInfo.Column> _columnsNewsCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsNewsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNewsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsNewsCategory.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsNewsCategory.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsCategory = new TableInfo("news_category", _columnsNewsCategory, _foreignKeysNewsCategory, _indicesNewsCategory);
                final TableInfo _existingNewsCategory = TableInfo.read(db, "news_category");
                if (! _infoNewsCategory.equals(_existingNewsCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_category(de.miritra.mapp.news.NewsCategory).\n"
                            + " Expected:\n" + _infoNewsCategory + "\n"
                            + " Found:\n" + _existingNewsCategory);
                }
                // news_read expects a single column, so an extra column added to the file without
                // a matching entry here would fail validation.
                final HashMap<String, TableInfo.Column> _columnsNewsRead = new HashMap<String, TableInfo.Column>(1);
                _columnsNewsRead.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsRead = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsRead = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsRead = new TableInfo("news_read", _columnsNewsRead, _foreignKeysNewsRead, _indicesNewsRead);
                final TableInfo _existingNewsRead = TableInfo.read(db, "news_read");
                if (! _infoNewsRead.equals(_existingNewsRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_read(de.miritra.mapp.news.NewsRead).\n"
                            + " Expected:\n" + _infoNewsRead + "\n"
                            + " Found:\n" + _existingNewsRead);
                }
                // Expects the seven document columns, all NOT NULL, with size as the only INTEGER
                // column.
                final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(7);
                _columnsDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // The NOCASE collation from the CREATE statement is not among the Column
                // arguments, so this check does not compare collation.
                _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDocument.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsDocument.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                _columnsDocument.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                _columnsDocument.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                _columnsDocument.put("download", new TableInfo.Column("download", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDocument = new TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableInfo _existingDocument = TableInfo.read(db, "document");
                if (! _infoDocument.equals(_existingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "document(de.miritra.mapp.sops.Document).\n"
                            + " Expected:\n" + _infoDocument + "\n"
                            + " Found:\n" + _existingDocument);
                }
                // document_category expects three columns. Only parentId has the NOT NULL flag
                // cleared, matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsDocumentCategory = new HashMap<String, TableInfo.Column>(3);
                _columnsDocumentCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDocumentCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsDocumentCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocumentCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDocumentCategory = new TableInfo("document_category", _columnsDocumentCategory, _foreignKeysDocumentCategory, _indicesDocumentCategory);
                final TableInfo _existingDocumentCategory = TableInfo.read(db, "document_category");
                if (! _infoDocumentCategory.equals(_existingDocumentCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "document_category(de.miritra.mapp.sops.DocumentCategory).\n"
                            + " Expected:\n" + _infoDocumentCategory + "\n"
                            + " Found:\n" + _existingDocumentCategory);
                }
                // Expects six contact columns. email, department and profileFile carry false for
                // NOT NULL, and the other three carry true.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(6);
                _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsContact.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsContact.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsContact.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsContact.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
                _columnsContact.put("profileFile", new TableInfo.Column("profileFile", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(db, "contact");
                if (! _infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact(de.miritra.mapp.contact.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                // Expects nine news_document columns. createAt and updatedAt are the only nullable
                // ones, and size is the only required INTEGER.
                final HashMap<String, TableInfo.Column> _columnsNewsDocument = new HashMap<String, TableInfo.Column>(9);
                _columnsNewsDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNewsDocument.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, 1));
                _columnsNewsDocument.put("originalName", new TableInfo.Column("originalName", "TEXT", true, 0, null, 1));
                _columnsNewsDocument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsNewsDocument.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsNewsDocument.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                _columnsNewsDocument.put("createAt", new TableInfo.Column("createAt", "INTEGER", false, 0, null, 1));
                _columnsNewsDocument.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsNewsDocument.put("download", new TableInfo.Column("download", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsDocument = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsDocument = new TableInfo("news_document", _columnsNewsDocument, _foreignKeysNewsDocument, _indicesNewsDocument);
                final TableInfo _existingNewsDocument = TableInfo.read(db, "news_document");
                if (! _infoNewsDocument.equals(_existingNewsDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_document(de.miritra.mapp.news.NewsDocument).\n"
                            + " Expected:\n" + _infoNewsDocument + "\n"
                            + " Found:\n" + _existingNewsDocument);
                }
                // survey_voted expects only the id column, which has primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsSurveyVoted = new HashMap<String, TableInfo.Column>(1);
                _columnsSurveyVoted.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyVoted = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveyVoted = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveyVoted = new TableInfo("survey_voted", _columnsSurveyVoted, _foreignKeysSurveyVoted, _indicesSurveyVoted);
                final TableInfo _existingSurveyVoted = TableInfo.read(db, "survey_voted");
                if (! _infoSurveyVoted.equals(_existingSurveyVoted)) {
                    return new RoomOpenHelper.ValidationResult(false, "survey_voted(de.miritra.mapp.survey.SurveyVoted).\n"
                            + " Expected:\n" + _infoSurveyVoted + "\n"
                            + " Found:\n" + _existingSurveyVoted);
                }
                // Expects four surveys columns, all NOT NULL, with showResult as the only INTEGER.
                final HashMap<String, TableInfo.Column> _columnsSurveys = new HashMap<String, TableInfo.Column>(4);
                _columnsSurveys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSurveys.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("showResult", new TableInfo.Column("showResult", "INTEGER", true, 0, null, 1));
                _columnsSurveys.put("news", new TableInfo.Column("news", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveys = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveys = new TableInfo("surveys", _columnsSurveys, _foreignKeysSurveys, _indicesSurveys);
                final TableInfo _existingSurveys = TableInfo.read(db, "surveys");
                if (! _infoSurveys.equals(_existingSurveys)) {
                    return new RoomOpenHelper.ValidationResult(false, "surveys(de.miritra.mapp.survey.Survey).\n"
                            + " Expected:\n" + _infoSurveys + "\n"
                            + " Found:\n" + _existingSurveys);
                }
                // Expects six survey_questions columns. maxChoiceNumber and position are INTEGER,
                // and the other four are TEXT.
                final HashMap<String, TableInfo.Column> _columnsSurveyQuestions = new HashMap<String, TableInfo.Column>(6);
                _columnsSurveyQuestions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSurveyQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsSurveyQuestions.put("choiceDescription", new TableInfo.Column("choiceDescription", "TEXT", true, 0, null, 1));
                _columnsSurveyQuestions.put("maxChoiceNumber", new TableInfo.Column("maxChoiceNumber", "INTEGER", true, 0, null, 1));
                _columnsSurveyQuestions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsSurveyQuestions.put("survey", new TableInfo.Column("survey", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveyQuestions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveyQuestions = new TableInfo("survey_questions", _columnsSurveyQuestions, _foreignKeysSurveyQuestions, _indicesSurveyQuestions);
                final TableInfo _existingSurveyQuestions = TableInfo.read(db, "survey_questions");
                if (! _infoSurveyQuestions.equals(_existingSurveyQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "survey_questions(de.miritra.mapp.survey.SurveyQuestion).\n"
                            + " Expected:\n" + _infoSurveyQuestions + "\n"
                            + " Found:\n" + _existingSurveyQuestions);
                }
                // news_like expects only the id column, like news_read and survey_voted.
                final HashMap<String, TableInfo.Column> _columnsNewsLike = new HashMap<String, TableInfo.Column>(1);
                _columnsNewsLike.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsLike = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsLike = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsLike = new TableInfo("news_like", _columnsNewsLike, _foreignKeysNewsLike, _indicesNewsLike);
                final TableInfo _existingNewsLike = TableInfo.read(db, "news_like");
                if (! _infoNewsLike.equals(_existingNewsLike)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_like(de.miritra.mapp.news.NewsLike).\n"
                            + " Expected:\n" + _infoNewsLike + "\n"
                            + " Found:\n" + _existingNewsLike);
                }
                // Expects the twelve app_user columns. Seven of them, from matrixId through
                // avatarDownload but skipping firstName and lastName, are nullable.
                final HashMap<String, TableInfo.Column> _columnsAppUser = new HashMap<String, TableInfo.Column>(12);
                _columnsAppUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAppUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsAppUser.put("chatEnabled", new TableInfo.Column("chatEnabled", "INTEGER", true, 0, null, 1));
                _columnsAppUser.put("matrixId", new TableInfo.Column("matrixId", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsAppUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsAppUser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("avatarName", new TableInfo.Column("avatarName", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("avatarOriginalName", new TableInfo.Column("avatarOriginalName", "TEXT", false, 0, null, 1));
                // avatarSize is expected as TEXT, in step with the CREATE statement for app_user.
                _columnsAppUser.put("avatarSize", new TableInfo.Column("avatarSize", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("avatarMimeType", new TableInfo.Column("avatarMimeType", "TEXT", false, 0, null, 1));
                _columnsAppUser.put("avatarDownload", new TableInfo.Column("avatarDownload", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppUser = new TableInfo("app_user", _columnsAppUser, _foreignKeysAppUser, _indicesAppUser);
                final TableInfo _existingAppUser = TableInfo.read(db, "app_user");
                if (! _infoAppUser.equals(_existingAppUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_user(de.miritra.mapp.chat.user.AppUser).\n"
                            + " Expected:\n" + _infoAppUser + "\n"
                            + " Found:\n" + _existingAppUser);
                }
                // Expects ten news_comments columns. The four reply and creator columns are
                // nullable, and prohibitedContent, createdAt and isOwner are required INTEGERs.
                final HashMap<String, TableInfo.Column> _columnsNewsComments = new HashMap<String, TableInfo.Column>(10);
                _columnsNewsComments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNewsComments.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsNewsComments.put("prohibitedContent", new TableInfo.Column("prohibitedContent", "INTEGER", true, 0, null, 1));
                _columnsNewsComments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsNewsComments.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, 1));
                _columnsNewsComments.put("replyOn", new TableInfo.Column("replyOn", "TEXT", false, 0, null, 1));
                _columnsNewsComments.put("replyUsername", new TableInfo.Column("replyUsername", "TEXT", false, 0, null, 1));
                _columnsNewsComments.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, 1));
                _columnsNewsComments.put("creatorAvatar", new TableInfo.Column("creatorAvatar", "TEXT", false, 0, null, 1));
                _columnsNewsComments.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsComments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsComments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsComments = new TableInfo("news_comments", _columnsNewsComments, _foreignKeysNewsComments, _indicesNewsComments);
                final TableInfo _existingNewsComments = TableInfo.read(db, "news_comments");
                if (! _infoNewsComments.equals(_existingNewsComments)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_comments(de.miritra.mapp.newscomments.NewsComment).\n"
                            + " Expected:\n" + _infoNewsComments + "\n"
                            + " Found:\n" + _existingNewsComments);
                }
                // Expects three local_chat_files columns, all TEXT and NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsLocalChatFiles = new HashMap<String, TableInfo.Column>(3);
                _columnsLocalChatFiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocalChatFiles.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, 1));
                _columnsLocalChatFiles.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalChatFiles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalChatFiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalChatFiles = new TableInfo("local_chat_files", _columnsLocalChatFiles, _foreignKeysLocalChatFiles, _indicesLocalChatFiles);
                final TableInfo _existingLocalChatFiles = TableInfo.read(db, "local_chat_files");
                if (! _infoLocalChatFiles.equals(_existingLocalChatFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "local_chat_files(de.miritra.mapp.chat.LocalChatFile).\n"
                            + " Expected:\n" + _infoLocalChatFiles + "\n"
                            + " Found:\n" + _existingLocalChatFiles);
                }
                // Expects three tracked_times columns: the TEXT id plus the required INTEGER
                // columns status and time.
                final HashMap<String, TableInfo.Column> _columnsTrackedTimes = new HashMap<String, TableInfo.Column>(3);
                _columnsTrackedTimes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTrackedTimes.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsTrackedTimes.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedTimes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrackedTimes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrackedTimes = new TableInfo("tracked_times", _columnsTrackedTimes, _foreignKeysTrackedTimes, _indicesTrackedTimes);
                final TableInfo _existingTrackedTimes = TableInfo.read(db, "tracked_times");
                if (! _infoTrackedTimes.equals(_existingTrackedTimes)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracked_times(de.miritra.mapp.timetrack.TrackedTime).\n"
                            + " Expected:\n" + _infoTrackedTimes + "\n"
                            + " Found:\n" + _existingTrackedTimes);
                }
                // Expects five boards columns, all NOT NULL, with iconSize and createdAt as
                // INTEGER.
                final HashMap<String, TableInfo.Column> _columnsBoards = new HashMap<String, TableInfo.Column>(5);
                _columnsBoards.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBoards.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBoards.put("iconFile", new TableInfo.Column("iconFile", "TEXT", true, 0, null, 1));
                _columnsBoards.put("iconSize", new TableInfo.Column("iconSize", "INTEGER", true, 0, null, 1));
                _columnsBoards.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBoards = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBoards = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBoards = new TableInfo("boards", _columnsBoards, _foreignKeysBoards, _indicesBoards);
                final TableInfo _existingBoards = TableInfo.read(db, "boards");
                if (! _infoBoards.equals(_existingBoards)) {
                    return new RoomOpenHelper.ValidationResult(false, "boards(de.miritra.mapp.boards.Board).\n"
                            + " Expected:\n" + _infoBoards + "\n"
                            + " Found:\n" + _existingBoards);
                }
                // Expects twelve posts columns. The four nullable ones are contact,
                // firstPostAttachment, firstPostAttachmentSize and expirationDate.
                final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(12);
                _columnsPosts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPosts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsPosts.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
                _columnsPosts.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                _columnsPosts.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsPosts.put("totalAttachments", new TableInfo.Column("totalAttachments", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("firstPostAttachment", new TableInfo.Column("firstPostAttachment", "TEXT", false, 0, null, 1));
                _columnsPosts.put("firstPostAttachmentSize", new TableInfo.Column("firstPostAttachmentSize", "INTEGER", false, 0, null, 1));
                _columnsPosts.put("board", new TableInfo.Column("board", "TEXT", true, 0, null, 1));
                _columnsPosts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsPosts.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
                final TableInfo _existingPosts = TableInfo.read(db, "posts");
                if (! _infoPosts.equals(_existingPosts)) {
                    return new RoomOpenHelper.ValidationResult(false, "posts(de.miritra.mapp.boards.Post).\n"
                            + " Expected:\n" + _infoPosts + "\n"
                            + " Found:\n" + _existingPosts);
                }
                // Expects fourteen personal_posts columns. Six are nullable: the four that posts
                // also allows to be NULL, plus declineReason and declineComment.
                final HashMap<String, TableInfo.Column> _columnsPersonalPosts = new HashMap<String, TableInfo.Column>(14);
                _columnsPersonalPosts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPersonalPosts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsPersonalPosts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsPersonalPosts.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
                _columnsPersonalPosts.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                _columnsPersonalPosts.put("totalAttachments", new TableInfo.Column("totalAttachments", "INTEGER", true, 0, null, 1));
                _columnsPersonalPosts.put("firstPostAttachment", new TableInfo.Column("firstPostAttachment", "TEXT", false, 0, null, 1));
                _columnsPersonalPosts.put("firstPostAttachmentSize", new TableInfo.Column("firstPostAttachmentSize", "INTEGER", false, 0, null, 1));
                _columnsPersonalPosts.put("board", new TableInfo.Column("board", "TEXT", true, 0, null, 1));
                _columnsPersonalPosts.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsPersonalPosts.put("declineReason", new TableInfo.Column("declineReason", "TEXT", false, 0, null, 1));
                _columnsPersonalPosts.put("declineComment", new TableInfo.Column("declineComment", "TEXT", false, 0, null, 1));
                _columnsPersonalPosts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsPersonalPosts.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalPosts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPersonalPosts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPersonalPosts = new TableInfo("personal_posts", _columnsPersonalPosts, _foreignKeysPersonalPosts, _indicesPersonalPosts);
                final TableInfo _existingPersonalPosts = TableInfo.read(db, "personal_posts");
                if (! _infoPersonalPosts.equals(_existingPersonalPosts)) {
                    return new RoomOpenHelper.ValidationResult(false, "personal_posts(de.miritra.mapp.boards.PersonalPost).\n"
                            + " Expected:\n" + _infoPersonalPosts + "\n"
                            + " Found:\n" + _existingPersonalPosts);
                }
                // Expects the seven post_attachments columns, all required, with fileSize as the
                // only INTEGER.
                final HashMap<String, TableInfo.Column> _columnsPostAttachments = new HashMap<String, TableInfo.Column>(7);
                _columnsPostAttachments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPostAttachments.put("post", new TableInfo.Column("post", "TEXT", true, 0, null, 1));
                _columnsPostAttachments.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
                _columnsPostAttachments.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsPostAttachments.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _columnsPostAttachments.put("fileMimeType", new TableInfo.Column("fileMimeType", "TEXT", true, 0, null, 1));
                _columnsPostAttachments.put("originalFileName", new TableInfo.Column("originalFileName", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPostAttachments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPostAttachments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPostAttachments = new TableInfo("post_attachments", _columnsPostAttachments, _foreignKeysPostAttachments, _indicesPostAttachments);
                final TableInfo _existingPostAttachments = TableInfo.read(db, "post_attachments");
                if (! _infoPostAttachments.equals(_existingPostAttachments)) {
                    return new RoomOpenHelper.ValidationResult(false, "post_attachments(de.miritra.mapp.boards.PostAttachment).\n"
                            + " Expected:\n" + _infoPostAttachments + "\n"
                            + " Found:\n" + _existingPostAttachments);
                }
                // Expects the same seven-column layout as post_attachments, checked separately
                // against the personal_post_attachments table.
                final HashMap<String, TableInfo.Column> _columnsPersonalPostAttachments = new HashMap<String, TableInfo.Column>(7);
                _columnsPersonalPostAttachments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPersonalPostAttachments.put("post", new TableInfo.Column("post", "TEXT", true, 0, null, 1));
                _columnsPersonalPostAttachments.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
                _columnsPersonalPostAttachments.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsPersonalPostAttachments.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _columnsPersonalPostAttachments.put("fileMimeType", new TableInfo.Column("fileMimeType", "TEXT", true, 0, null, 1));
                _columnsPersonalPostAttachments.put("originalFileName", new TableInfo.Column("originalFileName", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalPostAttachments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPersonalPostAttachments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPersonalPostAttachments = new TableInfo("personal_post_attachments", _columnsPersonalPostAttachments, _foreignKeysPersonalPostAttachments, _indicesPersonalPostAttachments);
                final TableInfo _existingPersonalPostAttachments = TableInfo.read(db, "personal_post_attachments");
                if (! _infoPersonalPostAttachments.equals(_existingPersonalPostAttachments)) {
                    return new RoomOpenHelper.ValidationResult(false, "personal_post_attachments(de.miritra.mapp.boards.PersonalPostAttachment).\n"
                            + " Expected:\n" + _infoPersonalPostAttachments + "\n"
                            + " Found:\n" + _existingPersonalPostAttachments);
                }
                // Reached only when all twenty tables have matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d2f5bcc1d2ec428d9349788deae58732", "90cccb1c4f632d578953f81696f72f98");
        // Uses the file name from the DatabaseConfiguration and registers the RoomOpenHelper as
        // the callback. With noBackupDirectory(false), the file is not placed in the no-backup
        // directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .noBackupDirectory(false)
                .build();
        // The factory in the DatabaseConfiguration decides the concrete helper type. The callback
        // registered above is what later drives the delegate methods as the file is created,
        // upgraded or opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tells the InvalidationTracker which tables to watch, so that writes to any of them reach
     * registered observers.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text-search shadow tables and no
        // views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These twenty names must match the CREATE statements. A write to a table left out of this
        // list would reach no observer.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news","news_category","news_read","document","document_category","contact","news_document","survey_voted","surveys","survey_questions","news_like","app_user","news_comments","local_chat_files","tracked_times","boards","posts","personal_posts","post_attachments","personal_post_attachments");
    }

    /**
     * Empties the twenty tables in one transaction. No table declares a foreign key, so no
     * foreign-key pragma is needed around the deletes.
     */
    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread unless the database allows main-thread queries,
        // since twenty deletes followed by VACUUM can take a noticeable time.
        super.assertNotMainThread();
        // Gets the writable connection before the transaction starts, so that the same handle runs
        // the deletes, the checkpoint and the VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Starts the transaction through the RoomDatabase methods, not directly on _db.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `news`");
            _db.execSQL("DELETE FROM `news_category`");
            _db.execSQL("DELETE FROM `news_read`");
            _db.execSQL("DELETE FROM `document`");
            _db.execSQL("DELETE FROM `document_category`");
            _db.execSQL("DELETE FROM `contact`");
            _db.execSQL("DELETE FROM `news_document`");
            _db.execSQL("DELETE FROM `survey_voted`");
            _db.execSQL("DELETE FROM `surveys`");
            _db.execSQL("DELETE FROM `survey_questions`");
            _db.execSQL("DELETE FROM `news_like`");
            _db.execSQL("DELETE FROM `app_user`");
            _db.execSQL("DELETE FROM `news_comments`");
            _db.execSQL("DELETE FROM `local_chat_files`");
            _db.execSQL("DELETE FROM `tracked_times`");
            _db.execSQL("DELETE FROM `boards`");
            _db.execSQL("DELETE FROM `posts`");
            _db.execSQL("DELETE FROM `personal_posts`");
            _db.execSQL("DELETE FROM `post_attachments`");
            _db.execSQL("DELETE FROM `personal_post_attachments`");
            // Reached only if all twenty deletes succeed. If any delete throws, endTransaction
            // rolls back every delete made so far, and the exception propagates once the finally
            // block has run.
            super.setTransactionSuccessful();
        } finally {
            // Runs in the finally block, so the transaction is closed even when a delete fails.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged changes back into the main file. It
            // also runs after a failed delete, and its cursor is closed at once because only the
            // side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
            // endTransaction above closed only the inner level, inTransaction stays true, and the
            // VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each of the twenty data-access types to an empty list, stating that none of them needs
     * a type converter supplied at build time.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NewsDao.class, Collections.emptyList());
        _typeConvertersMap.put(NewsCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(NewsDocumentSink.class, Collections.emptyList());
        _typeConvertersMap.put(NewsDocumentSource.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
        _typeConvertersMap.put(NewsDocumentRepository.class, Collections.emptyList());
        _typeConvertersMap.put(SurveyVotedDao.class, Collections.emptyList());
        _typeConvertersMap.put(SurveysDao.class, Collections.emptyList());
        _typeConvertersMap.put(SurveyQuestionsDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatUserSource.class, Collections.emptyList());
        _typeConvertersMap.put(NewsCommentDao.class, Collections.emptyList());
        _typeConvertersMap.put(LocalChatFileDao.class, Collections.emptyList());
        _typeConvertersMap.put(TimeTrackDao.class, Collections.emptyList());
        _typeConvertersMap.put(BoardRepository.class, Collections.emptyList());
        _typeConvertersMap.put(PostRepository.class, Collections.emptyList());
        _typeConvertersMap.put(PersonalPostRepository.class, Collections.emptyList());
        _typeConvertersMap.put(PostAttachmentRepository.class, Collections.emptyList());
        _typeConvertersMap.put(PersonalPostAttachmentsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazily builds one NewsReadDao_Impl for this database and returns it as a NewsDocumentSink.
     * The first read, outside the lock, keeps later calls from entering synchronized code.
     */
    @Override
    public NewsDocumentSink getNewsDocumentSink() {
        if (_newsReadDao != null) {
            return _newsReadDao;
        } else {
            synchronized(this) {
                // The second null check inside the lock covers two threads racing. For example, if
                // both find the field null, the first to enter the block builds the object, and
                // the second then sees it set and returns the same instance.
                if(_newsReadDao == null) {
                    _newsReadDao = new de.miritra.mapp.news.NewsReadDao_Impl(this);
                }
                return _newsReadDao;
            }
        }
    }

    /**
     * Returns one shared DocumentDao, built with this database the first time any thread asks for
     * it.
     */
    @Override
    public DocumentDao getDocumentDao() {
        if (_documentDao != null) {
            return _documentDao;
        } else {
            synchronized(this) {
                if(_documentDao == null) {
                    _documentDao = new de.miritra.mapp.sops.DocumentDao(this);
                }
                return _documentDao;
            }
        }
    }

    /**
     * Caches a single DocumentCategoryDao, using the same double-checked lazy initialisation as
     * the other accessors.
     */
    @Override
    public DocumentCategoryDao getDocumentCategoryDao() {
        if (_documentCategoryDao != null) {
            return _documentCategoryDao;
        } else {
            synchronized(this) {
                if(_documentCategoryDao == null) {
                    _documentCategoryDao = new de.miritra.mapp.sops.DocumentCategoryDao(this);
                }
                return _documentCategoryDao;
            }
        }
    }

    /**
     * Returns the ContactDao interface backed by a ContactDaoImpl, which is created once and
     * reused on every later call.
     */
    @Override
    public ContactDao getContactDao() {
        if (_contactDao != null) {
            return _contactDao;
        } else {
            synchronized(this) {
                if(_contactDao == null) {
                    _contactDao = new de.miritra.mapp.contact.ContactDaoImpl(this);
                }
                return _contactDao;
            }
        }
    }

    /**
     * Builds NewsDaoImpl on first use. A second concurrent caller waits on this database object's
     * monitor and then receives the same instance.
     */
    @Override
    public NewsDao getNewsDao() {
        if (_newsDao != null) {
            return _newsDao;
        } else {
            synchronized(this) {
                if(_newsDao == null) {
                    _newsDao = new de.miritra.mapp.news.NewsDaoImpl(this);
                }
                return _newsDao;
            }
        }
    }

    /**
     * Returns the single NewsCategoryDaoImpl, stored in its volatile field after its first
     * construction.
     */
    @Override
    public NewsCategoryDao getNewsCategoryDao() {
        if (_newsCategoryDao != null) {
            return _newsCategoryDao;
        } else {
            synchronized(this) {
                if(_newsCategoryDao == null) {
                    _newsCategoryDao = new de.miritra.mapp.news.NewsCategoryDaoImpl(this);
                }
                return _newsCategoryDao;
            }
        }
    }

    /**
     * Returns a NewsDocumentRepository whose implementation is NewsDocumentDao_Impl, created
     * lazily and cached in _newsDocumentDao.
     */
    @Override
    public NewsDocumentRepository getNewsDocumentRepository() {
        if (_newsDocumentDao != null) {
            return _newsDocumentDao;
        } else {
            synchronized(this) {
                if(_newsDocumentDao == null) {
                    _newsDocumentDao = new de.miritra.mapp.news.NewsDocumentDao_Impl(this);
                }
                return _newsDocumentDao;
            }
        }
    }

    /**
     * Returns a NewsDocumentSource built as NewsLikeDao_Impl, cached in _newsLikeDao, so repeated
     * calls share one object.
     */
    @Override
    public NewsDocumentSource getNewsDocumentSource() {
        if (_newsLikeDao != null) {
            return _newsLikeDao;
        } else {
            synchronized(this) {
                if(_newsLikeDao == null) {
                    _newsLikeDao = new de.miritra.mapp.news.NewsLikeDao_Impl(this);
                }
                return _newsLikeDao;
            }
        }
    }

    /**
     * Returns the SurveysDao, implemented by SurveyRoomDao and built once under the database lock.
     */
    @Override
    public SurveysDao getSurveysDao() {
        if (_surveyRoomDao != null) {
            return _surveyRoomDao;
        } else {
            synchronized(this) {
                if(_surveyRoomDao == null) {
                    _surveyRoomDao = new de.miritra.mapp.survey.SurveyRoomDao(this);
                }
                return _surveyRoomDao;
            }
        }
    }

    /**
     * Returns the SurveyVotedDao, implemented by SurveyVoteRoomDao and cached in
     * _surveyVoteRoomDao after its first creation.
     */
    @Override
    public SurveyVotedDao getSurveyVotedDao() {
        if (_surveyVoteRoomDao != null) {
            return _surveyVoteRoomDao;
        } else {
            synchronized(this) {
                if(_surveyVoteRoomDao == null) {
                    _surveyVoteRoomDao = new de.miritra.mapp.survey.SurveyVoteRoomDao(this);
                }
                return _surveyVoteRoomDao;
            }
        }
    }

    /**
     * Returns the SurveyQuestionsDao, whose SurveyQuestionRoomDao instance is built the first time
     * and reused afterwards.
     */
    @Override
    public SurveyQuestionsDao getSurveyQuestionsDao() {
        if (_surveyQuestionRoomDao != null) {
            return _surveyQuestionRoomDao;
        } else {
            synchronized(this) {
                if(_surveyQuestionRoomDao == null) {
                    _surveyQuestionRoomDao = new de.miritra.mapp.survey.SurveyQuestionRoomDao(this);
                }
                return _surveyQuestionRoomDao;
            }
        }
    }

    /**
     * Returns a ChatUserSource built as AppUserDao. Every caller shares the one instance stored in
     * _appUserDao.
     */
    @Override
    public ChatUserSource getChatUserSource() {
        if (_appUserDao != null) {
            return _appUserDao;
        } else {
            synchronized(this) {
                if(_appUserDao == null) {
                    _appUserDao = new de.miritra.mapp.chat.user.AppUserDao(this);
                }
                return _appUserDao;
            }
        }
    }

    /**
     * Returns the single NewsCommentDaoImpl, cached in _newsCommentDaoImpl by the same
     * lock-and-recheck steps.
     */
    @Override
    public NewsCommentDao getNewsCommentDao() {
        if (_newsCommentDaoImpl != null) {
            return _newsCommentDaoImpl;
        } else {
            synchronized(this) {
                if(_newsCommentDaoImpl == null) {
                    _newsCommentDaoImpl = new de.miritra.mapp.newscomments.NewsCommentDaoImpl(this);
                }
                return _newsCommentDaoImpl;
            }
        }
    }

    /**
     * Builds LocalChatFileDaoImpl on first use. All later calls from any thread get that same
     * object back.
     */
    @Override
    public LocalChatFileDao getLocalChatFileDao() {
        if (_localChatFileDaoImpl != null) {
            return _localChatFileDaoImpl;
        } else {
            synchronized(this) {
                if(_localChatFileDaoImpl == null) {
                    _localChatFileDaoImpl = new LocalChatFileDaoImpl(this);
                }
                return _localChatFileDaoImpl;
            }
        }
    }

    /**
     * Returns the TimeTrackDao, implemented by TrackedTimeDaoImpl and built at most once per
     * database object.
     */
    @Override
    public TimeTrackDao getTimeTrackDao() {
        if (_trackedTimeDaoImpl != null) {
            return _trackedTimeDaoImpl;
        } else {
            synchronized(this) {
                if(_trackedTimeDaoImpl == null) {
                    _trackedTimeDaoImpl = new de.miritra.mapp.timetrack.TrackedTimeDaoImpl(this);
                }
                return _trackedTimeDaoImpl;
            }
        }
    }

    /**
     * Returns a BoardRepository built as BoardDaoImpl and cached in _boardDaoImpl.
     */
    @Override
    public BoardRepository getBoardRepository() {
        if (_boardDaoImpl != null) {
            return _boardDaoImpl;
        } else {
            synchronized(this) {
                if(_boardDaoImpl == null) {
                    _boardDaoImpl = new de.miritra.mapp.boards.BoardDaoImpl(this);
                }
                return _boardDaoImpl;
            }
        }
    }

    /**
     * Returns a PostRepository built as PostDao. The volatile field lets later calls skip the lock
     * entirely.
     */
    @Override
    public PostRepository getPostRepository() {
        if (_postDao != null) {
            return _postDao;
        } else {
            synchronized(this) {
                if(_postDao == null) {
                    _postDao = new de.miritra.mapp.boards.PostDao(this);
                }
                return _postDao;
            }
        }
    }

    /**
     * Returns a PersonalPostRepository whose PersonalPostRoomDao_Impl instance is created lazily
     * and then shared.
     */
    @Override
    public PersonalPostRepository getPersonalPostRepository() {
        if (_personalPostRoomDao != null) {
            return _personalPostRoomDao;
        } else {
            synchronized(this) {
                if(_personalPostRoomDao == null) {
                    _personalPostRoomDao = new de.miritra.mapp.boards.PersonalPostRoomDao_Impl(this);
                }
                return _personalPostRoomDao;
            }
        }
    }

    /**
     * Returns a PostAttachmentRepository built as PostAttachmentRoomDao_Impl, created once inside
     * the synchronized block.
     */
    @Override
    public PostAttachmentRepository getPostAttachmentRepository() {
        if (_postAttachmentRoomDao != null) {
            return _postAttachmentRoomDao;
        } else {
            synchronized(this) {
                if(_postAttachmentRoomDao == null) {
                    _postAttachmentRoomDao = new de.miritra.mapp.boards.PostAttachmentRoomDao_Impl(this);
                }
                return _postAttachmentRoomDao;
            }
        }
    }

    /**
     * Returns the PersonalPostAttachmentsDao, implemented by PersonalPostAttachmentDaoImpl, using
     * the same double-checked caching as every other accessor here.
     */
    @Override
    public PersonalPostAttachmentsDao getPersonalPostAttachmentsDao() {
        if (_personalPostAttachmentDaoImpl != null) {
            return _personalPostAttachmentDaoImpl;
        } else {
            synchronized(this) {
                if(_personalPostAttachmentDaoImpl == null) {
                    _personalPostAttachmentDaoImpl = new de.miritra.mapp.boards.PersonalPostAttachmentDaoImpl(this);
                }
                return _personalPostAttachmentDaoImpl;
            }
        }
    }
}
