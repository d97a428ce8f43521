package newscomments.ui

import de.miritra.mapp.newscomments.NewsComment
import java.util.UUID

data class NewsCommentsListState(
    val id: UUID,
    val topComments: k2.b_2<List<NewsComment>> = k2.d0_2.b,
    val subComments: k2.b_2<List<NewsComment>> = k2.d0_2.b,
    val refresh: k2.b_2<xb.e_2> = k2.d0_2.b
) : k2.i_2 {
    /**
     * A malformed idString makes UUID.fromString throw. All other fields keep their defaults.
     */
    constructor(idString: String) : this(UUID.fromString(idString))
}
