/*
 * Holds one sync payload parsed by Moshi and hands it to sync code through the SyncData interface.
 * The fifteen DiffData fields become differential updates. The configuration and user become
 * single updates, and there are no full updates. Each wrapper pairs an entity class token with its
 * data, so a consumer can dispatch by type without knowing these field names.
 */
package de.miritra.mapp.sync

import com.squareup.moshi.JsonClass
import de.miritra.mapp.boards.Board
import de.miritra.mapp.boards.PersonalPost
import de.miritra.mapp.boards.PersonalPostAttachment
import de.miritra.mapp.boards.Post
import de.miritra.mapp.boards.PostAttachment
import de.miritra.mapp.chat.user.AppUser
import de.miritra.mapp.chat.user.User
import de.miritra.mapp.client.ClientConfiguration
import de.miritra.mapp.contact.Contact
import de.miritra.mapp.news.News
import de.miritra.mapp.news.NewsCategory
import de.miritra.mapp.news.NewsDocument
import de.miritra.mapp.newscomments.NewsComment
import de.miritra.mapp.sops.Document
import de.miritra.mapp.sops.DocumentCategory
import de.miritra.mapp.survey.Survey
import de.miritra.mapp.survey.SurveyQuestion
import de.miritra.qnect.sync.domain.model.DifferentialUpdate
import de.miritra.qnect.sync.domain.model.FullUpdate
import de.miritra.qnect.sync.domain.model.SingleUpdate
import de.miritra.qnect.sync.domain.model.SyncData

/**
 * Moshi generates the adapter. Every field except timestamp is non-null with no default, so a
 * payload missing any of them fails to parse, while a missing timestamp becomes 0.
 */
@JsonClass(generateAdapter = true)
data class Changes(
    val news: DiffData<News>,
    val newsCategories: DiffData<NewsCategory>,
    val contacts: DiffData<Contact>,
    val documents: DiffData<Document>,
    val documentCategories: DiffData<DocumentCategory>,
    val newsDocuments: DiffData<NewsDocument>,
    val appUsers: DiffData<AppUser>,
    val surveys: DiffData<Survey>,
    val surveyQuestions: DiffData<SurveyQuestion>,
    val newsComments: DiffData<NewsComment>,
    val boards: DiffData<Board>,
    val posts: DiffData<Post>,
    val personalPosts: DiffData<PersonalPost>,
    val postAttachments: DiffData<PostAttachment>,
    val personalPostAttachments: DiffData<PersonalPostAttachment>,
    val configuration: ClientConfiguration,
    val user: User,

    val timestamp: Long = 0L
) : SyncData {

    /**
     * Always empty, because this payload carries only diffs and single objects and never a
     * complete replacement set.
     */
    override fun fullUpdates(): List<FullUpdate<*>> {
        return emptyList()
    }

    /**
     * Builds a new list on each call, with one entry per DiffData field. A field added to the
     * constructor is not handed on unless it is also listed here with its class token.
     */
    override fun differentialUpdates(): List<DifferentialUpdate<*>> {
        return listOf(
            DifferentialUpdate(News::class.java, news),
            DifferentialUpdate(NewsCategory::class.java, newsCategories),
            DifferentialUpdate(Contact::class.java, contacts),
            DifferentialUpdate(Document::class.java, documents),
            DifferentialUpdate(DocumentCategory::class.java, documentCategories),
            DifferentialUpdate(NewsDocument::class.java, newsDocuments),
            DifferentialUpdate(AppUser::class.java, appUsers),
            DifferentialUpdate(Survey::class.java, surveys),
            DifferentialUpdate(SurveyQuestion::class.java, surveyQuestions),
            DifferentialUpdate(NewsComment::class.java, newsComments),
            DifferentialUpdate(Board::class.java, boards),
            DifferentialUpdate(Post::class.java, posts),
            DifferentialUpdate(PersonalPost::class.java, personalPosts),
            DifferentialUpdate(PostAttachment::class.java, postAttachments),
            DifferentialUpdate(PersonalPostAttachment::class.java, personalPostAttachments)
        )
    }

    /**
     * The two non-diff fields are passed as whole objects, each tagged with its class.
     */
    override fun singleUpdates(): List<SingleUpdate<*>> {
        return listOf(
            SingleUpdate(ClientConfiguration::class.java, configuration),
            SingleUpdate(User::class.java, user)
        )
    }

    /**
     * Returns the parsed value, or 0 when the JSON had no timestamp.
     */
    override fun timestamp(): Long {
        return timestamp
    }
}
