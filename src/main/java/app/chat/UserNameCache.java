package app.chat;

import android.annotation.SuppressLint;

import de.miritra.qnect.sync.domain.model.SyncCompletedListener;

import chat.profile.ChatUserSource;

import app.room.CallbackConsumer;
import app.room.KeyCombiner;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserNameCache implements KeyCombiner, SyncCompletedListener {

	public final ChatUserSource appUserDao;

	public Map<String, String> userNames;

	/**
	 * The names start as an empty map and are refreshed right away, so combine works before any sync
	 * finishes.
	 */
	public UserNameCache(ChatUserSource appUserDao) {
		Intrinsics.checkNotNullParameter(appUserDao, "appUserDao");
		this.appUserDao = appUserDao;
		this.userNames = kotlin.collections.MapsKt.emptyMap();
		this.refreshUserNames();
	}

	@SuppressLint({"CheckResult"})
	public final void refreshUserNames() {
		// The subscription is not kept, so it cannot be cancelled. Errors go to Functions.ON_ERROR_MISSING.
		io.reactivex.Single users = this.appUserDao.observeAppUsers().firstOrError().subscribeOn(io.reactivex.schedulers.Schedulers.io());

		CallbackConsumer onSuccess = new CallbackConsumer(this);
		io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
		users.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
	}

	@Override
	public void onSyncCompleted() {
		this.refreshUserNames();
	}

	@Override
	public String combine(String key, String name, Boolean flag) {
		Intrinsics.checkNotNullParameter(key, "userId");
		// a blank name counts as missing
		if (name == null || kotlin.text.StringsKt.isBlank(name)) {
			name = null;
		}

		if (name == null) {
			name = this.userNames.get(key);
			if (name == null) {
				// fall back to the first characters of the id's local part
				String localPart = kotlin.text.StringsKt.substringBefore(key, ":", key).substring(1);
				name = kotlin.text.StringsKt.take(localPart, 8);
			}
		}

		return name;
	}
}
