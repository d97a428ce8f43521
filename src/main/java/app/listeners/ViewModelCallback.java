/*
 * One RxJava Consumer class standing in for eight separate callbacks. Each constructor fixes kind
 * and the two captured values, and accept casts them and the emitted value back to the types of
 * that kind: an error for kinds 0, 2 and 4, a VideoState for 1, a Disposable for 3 and 5, a search
 * string for 6 and SyncData for 7. An emitted value of another type makes the casts throw.
 */
package app.listeners;

import android.net.Uri;

import de.miritra.mapp.chat.profile.ChatProfileViewModel;
import de.miritra.mapp.chat.profile.UseGalleryImageStateReducer;
import de.miritra.mapp.news.NewsDetailViewModel;
import de.miritra.mapp.news.LoadVideoLoading;
import de.miritra.mapp.news.LoadVideoSuccess;
import de.miritra.mapp.news.LoadVideoDownload;
import de.miritra.mapp.news.NewsListViewModel;
import de.miritra.mapp.news.LikeCommentFailReducer;
import de.miritra.mapp.news.AddDocumentIdToSet;
import de.miritra.mapp.news.NewsSearchListViewModel;
import de.miritra.mapp.news.LikeCommentFailure;
import de.miritra.mapp.news.VideoState;
import de.miritra.mapp.sops.AddDownloadId;
import de.miritra.mapp.timetrack.AvailableUsersSearchViewModel;
import de.miritra.mapp.timetrack.SetFilteredUsers;
import de.miritra.qnect.sync.domain.model.Diff;
import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.IdDiff;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.qnect.sync.domain.model.UuidDiff;
import de.miritra.utils.files.InsufficientStoragePermissionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import de.miritra.mapp.news.NewsRepositoryImpl;
import news.NewsDetailState;

import de.miritra.mapp.sops.SopRepositoryImpl;

import io.reactivex.disposables.Disposable;

import repository.CachedSubjectHolder;

import kotlin.text.StringsKt;

import timetrack.AvailableUsersSearchState;
import timetrack.UserStatus;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCallback implements Consumer {
	/** Selects which of the handled callbacks this instance runs; set by the constructor used. */
	public final int kind;
	public final Object first;
	public final Object second;

	public ViewModelCallback(ChatProfileViewModel chatProfileViewModel, Uri uri) {
		this.kind = 0;
		this.first = chatProfileViewModel;
		this.second = uri;
	}

	public ViewModelCallback(NewsListViewModel newsListViewModel, UUID uuid) {
		this.kind = 2;
		this.first = newsListViewModel;
		this.second = uuid;
	}

	public ViewModelCallback(NewsSearchListViewModel newsSearchListViewModel, UUID uuid) {
		this.kind = 4;
		this.first = newsSearchListViewModel;
		this.second = uuid;
	}

	public ViewModelCallback(NewsRepositoryImpl newsDataRepository, UUID uuid) {
		this.kind = 3;
		this.first = newsDataRepository;
		this.second = uuid;
	}

	public ViewModelCallback(SopRepositoryImpl sopDataRepository, UUID uuid) {
		this.kind = 5;
		this.first = sopDataRepository;
		this.second = uuid;
	}

	public ViewModelCallback(AvailableUsersSearchState availableUsersSearchState, AvailableUsersSearchViewModel availableUsersSearchViewModel) {
		this.kind = 6;
		this.first = availableUsersSearchState;
		this.second = availableUsersSearchViewModel;
	}

	/**
	 * Kind 7 has no case of its own and falls to the default branch, which applies sync data.
	 */
	public ViewModelCallback(CachedSubjectHolder cachedSubjectHolder, Long l) {
		this.kind = 7;
		this.first = cachedSubjectHolder;
		this.second = l;
	}

	public ViewModelCallback(NewsDetailViewModel newsDetailViewModel, NewsDetailState newsDetailState) {
		this.kind = 1;
		this.first = newsDetailViewModel;
		this.second = newsDetailState;
	}

	@Override // io.reactivex.functions.Consumer
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0:
				ChatProfileViewModel chatViewModel = (ChatProfileViewModel) this.first;
				Uri image = (Uri) this.second;
				Throwable th = (Throwable) obj;
				Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
				Intrinsics.checkNotNullParameter(image, "$image");
				// Only a storage permission failure is handled, by falling back to the gallery
				// image state for the captured uri; every other error is dropped here.
				if (th instanceof InsufficientStoragePermissionException) {
					chatViewModel.applyState(new UseGalleryImageStateReducer(image));
					return;
				}
				return;
			case 1:
				NewsDetailViewModel detailViewModel = (NewsDetailViewModel) this.first;
				NewsDetailState state = (NewsDetailState) this.second;
				VideoState videoState = (VideoState) obj;
				Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
				Intrinsics.checkNotNullParameter(state, "$state");
				// A metered download is not started: the state goes to loading and then straight
				// to success with the captured state. NO_VIDEO does nothing, and every other
				// VideoState starts the download.
				if (videoState == VideoState.METERED_DOWNLOAD) {
					LoadVideoLoading newsDetailViewModel$loadVideo$1$1$1 = LoadVideoLoading.INSTANCE;
					int defaultFlag = NewsDetailViewModel.DEFAULT_FLAG;
					detailViewModel.applyState(newsDetailViewModel$loadVideo$1$1$1);
					detailViewModel.applyState(new LoadVideoSuccess(state));
					return;
				} else if (videoState == VideoState.NO_VIDEO) {
					return;
				} else {
					// downloadVideo loads the video of the news the view model shows.
					detailViewModel.downloadVideo();
					return;
				}
			case 2:
				NewsListViewModel listViewModel = (NewsListViewModel) this.first;
				UUID newId = (UUID) this.second;
				Throwable likeError = (Throwable) obj;
				Intrinsics.checkNotNullParameter(listViewModel, "this$0");
				Intrinsics.checkNotNullParameter(newId, "$newId");
				// LikeCommentFailReducer receives the error together with the captured id.
				listViewModel.applyState(new LikeCommentFailReducer(likeError, newId));
				return;
			case 3:
				NewsRepositoryImpl newsRepository = (NewsRepositoryImpl) this.first;
				UUID id = (UUID) this.second;
				Disposable newsToken = (Disposable) obj;
				Intrinsics.checkNotNullParameter(newsRepository, "this$0");
				Intrinsics.checkNotNullParameter(id, "$id");
				// The Disposable itself is ignored; its arrival only adds the captured id to the
				// repository's downloading set.
				newsRepository.updateDownloading(new AddDocumentIdToSet(id));
				return;
			case 4:
				NewsSearchListViewModel searchListViewModel = (NewsSearchListViewModel) this.first;
				UUID searchNewId = (UUID) this.second;
				Throwable searchLikeError = (Throwable) obj;
				int defaultSearchIndex = NewsSearchListViewModel.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(searchListViewModel, "this$0");
				Intrinsics.checkNotNullParameter(searchNewId, "$newId");
				// Same handling as kind 2, using the search list's LikeCommentFailure reducer.
				searchListViewModel.applyState(new LikeCommentFailure(searchLikeError, searchNewId));
				return;
			case 5:
				SopRepositoryImpl sopRepository = (SopRepositoryImpl) this.first;
				UUID sopId = (UUID) this.second;
				Disposable sopToken = (Disposable) obj;
				Intrinsics.checkNotNullParameter(sopRepository, "this$0");
				Intrinsics.checkNotNullParameter(sopId, "$id");
				// As kind 3 but for the SOP repository: the Disposable is ignored and the id is
				// added through AddDownloadId.
				sopRepository.update(new AddDownloadId(sopId));
				return;
			case 6:
				AvailableUsersSearchState searchState = (AvailableUsersSearchState) this.first;
				AvailableUsersSearchViewModel usersViewModel = (AvailableUsersSearchViewModel) this.second;
				String searchString = (String) obj;
				Intrinsics.checkNotNullParameter(searchState, "$state");
				Intrinsics.checkNotNullParameter(usersViewModel, "this$0");
				// Keeps users whose first or last name contains the search string, ignoring case,
				// in their original order. Example: "ann" keeps Anna Berg and Tom Hannover but not
				// Bob Smith. An empty string is contained in every name, so it keeps all users.
				Iterable<UserStatus> iterable = searchState.getUsers();
				ArrayList arrayList = new ArrayList();
				for (UserStatus userStatus : iterable) {
					String firstName = userStatus.firstName;
					Intrinsics.checkNotNullExpressionValue(searchString, "searchString");
					int matches = 1;
					if (!StringsKt.contains(firstName, searchString, true) && !StringsKt.contains(userStatus.lastName, searchString, true)) {
						matches = 0;
					}
					if (matches != 0) {
						arrayList.add(userStatus);
					}
				}
				// The filtered list goes to SetFilteredUsers; the users list in the captured state
				// is not changed.
				usersViewModel.applyState(new SetFilteredUsers(arrayList));
				return;
			default:
				CachedSubjectHolder holder = (CachedSubjectHolder) this.first;
				Long lastTimestamp = (Long) this.second;
				SyncData syncData = (SyncData) obj;
				Objects.requireNonNull(holder);
				// With no last timestamp the cache is cleared first, so the incoming data is
				// applied to an empty store.
				if (lastTimestamp == null) {
					holder.clearAll();
				}
				Iterator<DifferentialUpdate> differentialIterator = syncData.differentialUpdates().iterator();
				// The loop applies every differential update, then, once the iterator is
				// exhausted, the else branch applies single and full updates and returns; the
				// while only ends through that return.
				while (true) {
					// Reset on each pass so a previous UuidDiff does not carry over to the next
					// update.
					boolean isUuidDiff = false;
					if (differentialIterator.hasNext()) {
						DifferentialUpdate differentialUpdate = differentialIterator.next();
						Diff diff = differentialUpdate.data();
						// An update without a diff is skipped. Changed rows are inserted before
						// deleted ones are removed.
						if (diff != null) {
							holder.store.insertAll(differentialUpdate.clazz(), diff.changed());
							// IdDiff deletes by ids and UuidDiff by uuids; any other Diff kind
							// only inserts its changed rows.
							if (diff instanceof IdDiff) {
								holder.store.deleteByIds(differentialUpdate.clazz(), diff.deleted());
							} else {
								if (diff instanceof UuidDiff) {
									isUuidDiff = true;
								}
								if (isUuidDiff) {
									holder.store.deleteByUuids(differentialUpdate.clazz(), diff.deleted());
								}
							}
						}
					} else {
						Iterator<SingleUpdate> singleIterator = syncData.singleUpdates().iterator();
						while (singleIterator.hasNext()) {
							SingleUpdate singleUpdate = singleIterator.next();
							Object singleData = singleUpdate.data();
							// A single update with null data is skipped.
							if (singleData != null) {
								holder.store.insert(singleUpdate.clazz(), singleData);
							}
						}
						Iterator<FullUpdate> fullIterator = syncData.fullUpdates().iterator();
						while (fullIterator.hasNext()) {
							FullUpdate fullUpdate = fullIterator.next();
							List fullData = fullUpdate.data();
							if (fullData != null) {
								// Clearing then refilling leaves the table holding exactly the
								// full update's rows, and since full updates run last they
								// override earlier updates of the same class. Null data leaves the
								// table alone, while an empty list empties it.
								holder.store.clearTable(fullUpdate.clazz());
								holder.store.insertAll(fullUpdate.clazz(), fullData);
							}
						}
						// The sync timestamp is stored last, so if any store call throws, accept
						// exits before the timestamp advances.
						holder.store.setSyncTimestamp(syncData.timestamp());
						return;
					}
				}
		}
	}
}
