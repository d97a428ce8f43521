package app.room;

import de.miritra.chat.ChatResourceRepositoryImpl$downloadFile$2$1;

/**
 * Keeps the download arguments until the service arrives as the mapped value.
 */
public final class FileDownloadMapper implements ja.f_2 {

    public final String fileName;

    public final String fileUrl;

    public final String mimeType;

    public final gh.a_2 fileInfo;

    public FileDownloadMapper(String fileName, String fileUrl, String mimeType, gh.a_2 fileInfo) {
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
        gh.a_2 info = this.fileInfo;
        cf.b_2 service = (cf.b_2) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        // fileUrl, mimeType and fileInfo are handed to the download block as given. Null is passed
        // as the first argument and 1 as the last.
        return wc.b_2.r(null, new ChatResourceRepositoryImpl$downloadFile$2$1(service, str, str2, str3, info, null), 1);
    }
}
