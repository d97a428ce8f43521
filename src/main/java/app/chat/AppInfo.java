/*
 * Supplies chat configuration to ConfigRepository callers: a fixed app id, resource ids for the
 * notification icon and app name, and the server and push gateway addresses, which are fetched
 * from the client repository on every call and never stored.
 */
package app.chat;

import de.miritra.staffice.R;

import client.ClientRepository;

import repository.ConfigRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements ConfigRepository {

	public final ClientRepository clientRepository;

	public AppInfo(ClientRepository clientRepository) {
		Intrinsics.checkNotNullParameter(clientRepository, "clientRepository");
		this.clientRepository = clientRepository;
	}

	@Override
	public String getAppId() {
		return "example.app.android";
	}

	@Override
	public int getNotificationIcon() {
		return R.drawable.ic_notification;
	}

	@Override
	public int getAppName() {
		return R.string.app_name;
	}

	@Override
	public String getServerUrl() {
		// blockingGet holds the calling thread until the repository's value arrives, and throws
		// here if that source fails.
		return (String) this.clientRepository.matrixServer().blockingGet();
	}

	@Override
	public String getPushGatewayUrl() {
		return (String) this.clientRepository.matrixPushServer().blockingGet();
	}
}
