package newscomments.ui

import de.miritra.mapp.newscomments.NewsComment
import java.util.UUID

data class NewsCommentsCreateState(
    val newsId: UUID,
    val replyCommentId: UUID?,
    val editCommentId: UUID?,
    val replyComment: k2.b_2<NewsComment> = k2.d0_2.b,
    val create: k2.b_2<xb.e_2> = k2.d0_2.b,
    val edit: k2.b_2<xb.e_2> = k2.d0_2.b,
) : k2.i_2 {
    /**
     * ids holds the news id, reply id and edit id in that order. Fewer than three entries, or a
     * malformed UUID, throws.
     */
    constructor(ids: Array<String>) : this(
        newsId = UUID.fromString(ids[0]),
        replyCommentId = ids[1]?.let { UUID.fromString(it) },
        editCommentId = ids[2]?.let { UUID.fromString(it) }
    )
}
