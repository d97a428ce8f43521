/*
 * Bundles six unrelated background jobs into one Callable. Each constructor stores a type code
 * plus two arguments, and call() switches on that code, casts the arguments back and runs the
 * matching job. The jobs look up a room in a session, pass a save reducer to an image view model's
 * state store, import a picked or camera image for a profile view model, AES-encrypt a picture for
 * upload, and rescale a stored picture. Results come back as Object, so callers must cast to the
 * type the chosen branch returns.
 */
package app.room;

import android.content.Context;
import android.net.Uri;

import com.airbnb.mvrx.MavericksViewModel;

import app.di.LocalFile;
import app.valdenor.PictureStorage;
import app.valdenor.SickNoteUploader;
import org.gallarel.android.sdk.api.session.Session;

import de.miritra.mapp.chat.image.ChatImageViewModel;
import de.miritra.mapp.chat.image.ChatImageSaveExternal;
import de.miritra.mapp.chat.profile.ChatProfileViewModel;
import de.miritra.mapp.core.LocalFileUtils;
import de.miritra.utils.files.InsufficientStoragePermissionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import kotlin.Pair;
import kotlin.Triple;

public final class ChatCallable implements Callable {
    /**
     * Branch selector for call(). Codes 0 to 4 match their cases, and 5, set only by the
     * PictureStorage constructor, falls to the default branch.
     */
    public final int type;
    /**
     * First and second hold the constructor arguments untyped. call() casts them to the types its
     * branch expects, so each type code must stay paired with the constructor that sets it.
     */
    public final Object first;
    public final Object second;

    public ChatCallable(Session matrixSession, String id) {
        this.type = 0;
        this.first = matrixSession;
        this.second = id;
    }

    /**
     * Returns, by type: 0 the room from session.getRoom, 1 kotlin.Unit, 2 and 3 a Pair of source
     * and destination Uri, 4 a Triple of encrypted file, encrypted key and encrypted IV, 5 a
     * Boolean.
     */
    @Override
    public final Object call() throws LocalFileUtils.FileReadException, LocalFileUtils.FileSizeTooBigException,
            LocalFileUtils.FileTypeNotSupportedException, LocalFileUtils.StorageException,
            InsufficientStoragePermissionException, IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        switch (this.type) {
            case 0: {
                Session session = (Session) this.first;
                String id = (String) this.second;
                return session.getRoom(id);
            }
            case 1: {
                MavericksViewModel viewModel = (ChatImageViewModel) this.first;
                Context context = (Context) this.second;
                ChatImageSaveExternal reducer = new ChatImageSaveExternal(context);
                // Passes the reducer to the view model's state store; this branch itself only
                // returns Unit.
                viewModel.getConfig().getStateStore().get(reducer);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ChatProfileViewModel viewModel = (ChatProfileViewModel) this.first;
                Uri image = (Uri) this.second;
                // Deletes the attachment left by an earlier import before replacing it, so
                // repeated picks don't leave the old attachment behind.
                LocalFile previous = viewModel.pendingSave;
                if (previous != null) {
                    viewModel.localFileUtils.get().deleteAttachment(previous);
                }
                LocalFileUtils localFileUtils = viewModel.localFileUtils.get();
                // Only JPEG and PNG MIME types are accepted for the picked image.
                LocalFile localFile = LocalFileUtils.createAttachmentFromUri(localFileUtils, image,
                        kotlin.collections.SetsKt.setOf(new String[]{"image/jpeg", "image/png"}), null, 4);
                // pendingSave is updated before the media file is created. If createMediaFile
                // returns null and StorageException is thrown, the new attachment is still
                // recorded, so the next import deletes it.
                viewModel.pendingSave = localFile;
                File file = viewModel.fileUtils.get().createMediaFile(localFile.mimeType);
                if (file == null) {
                    throw new LocalFileUtils.StorageException();
                }
                Uri source = localFile.fileUri;
                Uri destination = Uri.fromFile(file);
                // Source is the imported attachment's URI, and destination is a file URI for the
                // newly created media file.
                return new Pair<>(source, destination);
            }
            case 3: {
                ChatProfileViewModel viewModel = (ChatProfileViewModel) this.first;
                File cameraFile = (File) this.second;
                LocalFile previous = viewModel.pendingSave;
                if (previous != null) {
                    viewModel.localFileUtils.get().deleteAttachment(previous);
                }
                LocalFileUtils localFileUtils = viewModel.localFileUtils.get();
                // Same flow as case 2, except the attachment is built from the camera file instead
                // of a URI.
                LocalFile localFile = LocalFileUtils.processCameraImage(localFileUtils, cameraFile, null, 2);
                viewModel.pendingSave = localFile;
                File file = viewModel.fileUtils.get().createMediaFile(localFile.mimeType);
                if (file == null) {
                    throw new LocalFileUtils.StorageException();
                }
                Uri source = localFile.fileUri;
                Uri destination = Uri.fromFile(file);
                return new Pair<>(source, destination);
            }
            case 4: {
                File picture = (File) this.first;
                SickNoteUploader uploader = (SickNoteUploader) this.second;
                // A missing picture fails at once with RuntimeException, before any key is
                // generated.
                if (!picture.exists()) {
                    throw new RuntimeException("File not found");
                }
                // A fresh 128-bit AES key is generated for each picture.
                KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                keyGen.init(128);
                Key fileKey = keyGen.generateKey();
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // This cipher is initialized only so that it generates a random IV. The file is
                // encrypted by fileCipher below, which is set up with the same key and that IV.
                cipher.init(Cipher.ENCRYPT_MODE, fileKey);
                byte[] iv = cipher.getIV();
                FileInputStream input = new FileInputStream(picture);
                // The ciphertext goes to a new file with a random UUID name, in the same directory
                // as the original picture.
                File encryptedFile = new File(picture.getParentFile(), UUID.randomUUID().toString());
                FileOutputStream output = new FileOutputStream(encryptedFile);
                Cipher fileCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                fileCipher.init(Cipher.ENCRYPT_MODE, fileKey, new IvParameterSpec(iv));
                CipherOutputStream cipherOutput = new CipherOutputStream(output, fileCipher);
                kotlin.io.ByteStreamsKt.copyTo(input, cipherOutput, 1024);
                cipherOutput.flush();
                // Closing the CipherOutputStream finishes the cipher and writes the final padded
                // block; without it the encrypted file would be incomplete.
                cipherOutput.close();
                input.close();
                // The raw key bytes and the IV are each encrypted through the uploader's
                // keyEncryptionUtils. They are returned as strings together with the encrypted
                // file.
                byte[] encoded = fileKey.getEncoded();
                String encryptedKey = uploader.keyEncryptionUtils.encrypt(encoded);
                String encryptedIv = uploader.keyEncryptionUtils.encrypt(iv);
                return new Triple<>(encryptedFile, encryptedKey, encryptedIv);
            }
            // Type 5: the named picture is scaled, with the same file passed as both source and
            // target.
            default: {
                PictureStorage storage = (PictureStorage) this.first;
                String name = (String) this.second;
                File file = storage.getFile(name);
                if (file.exists()) {
                    if (storage.bitmapUtils.scaleImage(file, file, 1280, 960, true)) {
                        return Boolean.TRUE;
                    }
                    // When scaling reports failure, the file is deleted if it still exists and
                    // FALSE is returned; a missing file also yields FALSE.
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Each constructor fixes one type code (5, 2, 3, 1 and 4 in the order below), tying its
     * argument pair to one branch of call().
     */
    public ChatCallable(PictureStorage pictureStorage, String name) {
        this.type = 5;
        this.first = pictureStorage;
        this.second = name;
    }

    public ChatCallable(ChatProfileViewModel chatProfileViewModel, Uri uri) {
        this.type = 2;
        this.first = chatProfileViewModel;
        this.second = uri;
    }

    public ChatCallable(ChatProfileViewModel chatProfileViewModel, File file) {
        this.type = 3;
        this.first = chatProfileViewModel;
        this.second = file;
    }

    public ChatCallable(ChatImageViewModel chatImageViewModel, Context context) {
        this.type = 1;
        this.first = chatImageViewModel;
        this.second = context;
    }

    public ChatCallable(File file, SickNoteUploader sickNoteUploader) {
        this.type = 4;
        this.first = file;
        this.second = sickNoteUploader;
    }
}
