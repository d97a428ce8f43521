package org.gallarel.android.sdk.api.session.crypto;

import decryption.Document2;
import decryption.RoomKeyListener;

import callbacks.SelectableImagesAdapter;

import java.util.Map;

import cryptomodel.CryptoDevice;
import cryptomodel.EncryptedContent;

import org.gallarel.android.sdk.api.session.events.model.Event;

import keysbackup.KeysBackupService;

/**
 * Crypto operations for events: decryption that can fail with MXCryptoError, content encryption
 * whose result goes to a callback instead of being returned, key backup access and room key
 * listeners.
 */
public interface EventCryptoService {
    Document2 decryptEvent(Event event, String str) throws MXCryptoError;

    void encryptEventContent(Map<String, Object> map, String str, String str2, SelectableImagesAdapter<? super EncryptedContent> selectableImagesAdapter);

    KeysBackupService getKeysBackup();

    void addRoomKeyListener(RoomKeyListener roomKeyListener);

    boolean isRoomEncrypted(String str);

    CryptoDevice getMyCryptoDevice();

    void removeRoomKeyListener(RoomKeyListener roomKeyListener);
}
