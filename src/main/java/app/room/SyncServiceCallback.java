/*
 * Defines a callback interface through which a ChatSyncService instance is handed to whatever
 * implements it.
 */
package app.room;

import de.miritra.chat.ChatSyncService;

public interface SyncServiceCallback {
    void injectChatSyncService(ChatSyncService syncService);
}
