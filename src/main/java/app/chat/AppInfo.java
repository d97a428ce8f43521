package app.chat;

import de.miritra.staffice.R;

import client.ClientRepository;

import app.room.RoomInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room info for the app itself. Title and topic are read from the client repository on every call,
 * never stored here.
 */
public final class AppInfo implements RoomInfo {

	public final ClientRepository clientRepository;

	public AppInfo(ClientRepository clientRepository) {
		Intrinsics.checkNotNullParameter(clientRepository, "clientRepository");
		this.clientRepository = clientRepository;
	}

	@Override
	public String getAvatarUrl() {
		return "example.app.android";
	}

	@Override
	public int getMemberCount() {
		return R.drawable.ic_notification;
	}

	@Override
	public int getUnreadCount() {
		return R.string.app_name;
	}

	@Override
	public String getTitle() {
		return (String) this.clientRepository.title().c();
	}

	@Override
	public String getTopic() {
		return (String) this.clientRepository.topic().c();
	}
}
