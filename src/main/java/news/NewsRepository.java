package news;

import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.news.VideoState;

import app.di.DownloadProgress;

import java.util.List;
import java.util.UUID;

public interface NewsRepository {
    fa.p_2<List<NewsCategory>> getCategories();

    /**
     * Returns nothing, so unlike the other calls it gives the caller no handle for completion or
     * errors.
     */
    void deleteNews(UUID newsId);

    fa.k_2<NewsDetails> getNewsDetails(UUID id);

    fa.k_2<List<NewsDocumentItem>> getDocuments(UUID id);

    fa.k_2<List<NewsListItem>> getNewsList();

    fa.p_2<NewsDocumentFile> getNewsVideo(UUID newsId);

    fa.p_2<VideoState> getVideoState(UUID newsId);

    fa.k_2<DownloadProgress> getSurveyInfo(UUID id);

    fa.p_2<Long> getVisitCount(UUID newsId);

    fa.p_2<Boolean> hasVideo(UUID newsId);

    fa.a_2 likeNews(UUID id);

    fa.k_2<List<NewsListItem>> searchNews(String query);

    fa.a_2 unlikeNews(UUID id);

    fa.a_2 unmarkLiked(UUID id);

    fa.k_2<Boolean> hasDocuments(UUID id);

    fa.k_2<Boolean> hasSurvey(UUID id);

    fa.a_2 markLiked(UUID id);

    fa.a_2 markRead(UUID id);

    /**
     * Unlike the other lookups, this one takes a long id, not a UUID.
     */
    fa.k_2<Integer> getVideoSize(long id);
}
