package app.room;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

/**
 * Backup key version operations. Fetch and restore report their progress as they run.
 */
public interface KeysBackupService {
    fa.a_2 deleteVersion(String version);

    fa.k_2<CreateProgress> fetchVersion(String version);

    fa.p_2<Boolean> isEnabled();

    fa.g_2<KeysVersionResult> getCurrentVersion();

    fa.a_2 enableVersion(KeysVersionResult keysVersionResult);

    fa.k_2<RestoreState> restoreVersion(KeysVersionResult keysVersionResult, String text);
}
