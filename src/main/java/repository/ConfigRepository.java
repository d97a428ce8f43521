/*
 * Read-only configuration contract. The two int getters return Android resource ids rather than
 * the values themselves, so they must be resolved through a Context.
 */
package repository;

/**
 * What the chat session and its push registration need to know of the app and the client: the
 * application id, the app's name and notification icon as resources, and the chat server and push
 * gateway URLs from the client's configuration.
 */
public interface ConfigRepository {

    String getAppId();

    /**
     * A string resource id.
     */
    int getAppName();

    /**
     * A drawable resource id.
     */
    int getNotificationIcon();

    String getServerUrl();

    String getPushGatewayUrl();
}
