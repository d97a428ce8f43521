/*
 * Turns a FileService into a Single that downloads one file, with the file details captured at
 * construction. The suspending downloadFile call runs inside a coroutine through rxSingle.
 */
package app.room;

public final class FileDownloadMapper implements io.reactivex.functions.Function {

    public final String fileName;

    public final String fileUrl;

    public final String mimeType;

    public final org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt fileInfo;

    public FileDownloadMapper(String fileName, String fileUrl, String mimeType, org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt fileInfo) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.mimeType = mimeType;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Object apply(Object t) {
        String str = this.fileName;
        String str2 = this.fileUrl;
        String str3 = this.mimeType;
        org.gallarel.android.sdk.internal.crypto.attachments.ElementToDecrypt info = this.fileInfo;
        org.gallarel.android.sdk.api.session.file.FileService service = (org.gallarel.android.sdk.api.session.file.FileService) t;
        // Only fileName is checked for null; the url, mime type and decryption info pass through
        // as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        // With EmptyCoroutineContext, rxSingle runs on Dispatchers.Default, and the coroutine
        // starts anew on each subscription.
        return kotlinx.coroutines.rx2.RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.downloadFile(str, str2, str3, info, continuation));
    }
}
