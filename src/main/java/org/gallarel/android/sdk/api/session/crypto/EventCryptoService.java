/*
 * Declares the crypto operations a session exposes for events: decrypting an event, encrypting
 * event content with the result delivered to a callback, reporting whether a room is encrypted,
 * and giving access to the key backup service, the own device and room key listeners.
 */
package org.gallarel.android.sdk.api.session.crypto;

import org.gallarel.android.sdk.api.session.crypto.EventDecryptionResult;
import org.gallarel.android.sdk.api.session.crypto.RoomKeyListener;

import org.gallarel.android.sdk.api.MatrixCallback;

import java.util.Map;

import org.gallarel.android.sdk.api.session.crypto.CryptoDevice;
import org.gallarel.android.sdk.api.session.crypto.EncryptedContent;

import org.gallarel.android.sdk.api.session.events.model.Event;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService;

public interface EventCryptoService {
    /**
     * Declared to throw the checked MXCryptoError, so every caller must catch or propagate it.
     */
    EventDecryptionResult decryptEvent(Event event, String str) throws MXCryptoError;

    void encryptEventContent(Map<String, Object> map, String str, String str2, MatrixCallback<? super EncryptedContent> selectableImagesAdapter);

    KeysBackupService getKeysBackup();

    void addRoomKeyListener(RoomKeyListener roomKeyListener);

    boolean isRoomEncrypted(String str);

    CryptoDevice getMyCryptoDevice();

    void removeRoomKeyListener(RoomKeyListener roomKeyListener);
}
