/*
 * Parcelable value describing a local file by id, URI, name, MIME type and size, with equality
 * over all five fields. writeToParcel and CREATOR must write and read the fields in the same order
 * for an instance to survive a Parcel, and getFile turns the URI's path into a java.io.File.
 */
package app.di;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.UUID;

public final class LocalFile implements Parcelable {

    /** A unique UUID identifying the file. */
    public final UUID fileId;

    /**
     * Required non-null; also the source of getFile's path.
     */
    public final Uri fileUri;

    /**
     * The only field that may be null; equals and hashCode both handle that case.
     */
    public final String name;

    /**
     * Checked non-null in the constructor.
     */
    public final String mimeType;

    public final long size;

    /**
     * The Kotlin checks throw when fileId, fileUri or mimeType is null; name is not checked, and
     * size accepts any long.
     */
    public LocalFile(UUID fileId, Uri fileUri, String name, String mimeType, long size) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileId, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileUri, "file");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.fileId = fileId;
        this.fileUri = fileUri;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0 ;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        // The order here is id, URI, name, MIME type, size; createFromParcel reads in exactly this
        // order, so changing one side alone corrupts every read.
        out.writeSerializable(this.fileId);
        out.writeParcelable(this.fileUri, flags);
        out.writeString(this.name);
        out.writeString(this.mimeType);
        out.writeLong(this.size);
    }

    /**
     * Throws when the URI has no path component, such as an opaque URI.
     */
    public final File getFile() {
        String path = this.fileUri.getPath();
        kotlin.jvm.internal.Intrinsics.checkNotNull(path);
        return new File(path);
    }

    public static final Parcelable.Creator<LocalFile> CREATOR = (Parcelable.Creator)(new Parcelable.Creator<LocalFile>() {
        @Override
        public LocalFile createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The URI is read with this class's class loader.
            return new LocalFile(
                    (UUID)parcel.readSerializable(),
                    (Uri)parcel.readParcelable(LocalFile.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
            );
        }

        @Override
        public LocalFile[] newArray(int size) {
            // Required by Parcelable.Creator for array allocation; elements start as null.
            return new LocalFile[size];
        }
    });

    @Override
    public String toString() {
        return "LocalFile(id=" + fileId + ", file=" + fileUri + ", name=" + name + ", mimeType=" + mimeType + ", size=" + size + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof LocalFile)) {
                return false;
            } else {
                LocalFile that = (LocalFile)other;
                // Fields are compared in declaration order and the first mismatch returns false;
                // Intrinsics.areEqual treats two null names as equal.
                return !kotlin.jvm.internal.Intrinsics.areEqual(this.fileId, that.fileId) ? false : (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileUri, that.fileUri) ? false : (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name) ? false : (!kotlin.jvm.internal.Intrinsics.areEqual(this.mimeType, that.mimeType) ? false : this.size == that.size)));
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash; with a null name the third
        // step is simply result * 31 + 0.
        int result = this.fileId.hashCode();
        result = result * 31 + this.fileUri.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + this.mimeType.hashCode();
        result = result * 31 + Long.hashCode(this.size);
        return result;
    }
}
