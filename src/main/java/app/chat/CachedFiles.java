/*
 * Value pair of a cached file and its optional decrypted copy, compared field by field.
 */
package app.chat;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CachedFiles {

	public final File file;
	public final File decryptedFile;

	public CachedFiles(File file, File decryptedFile) {
		this.file = file;
		this.decryptedFile = decryptedFile;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CachedFiles)) {
			return false;
		} else {
			CachedFiles that = (CachedFiles) other;
			// Intrinsics.areEqual tolerates nulls, so two instances with equal files and both
			// decryptedFile null are equal.
			if (!Intrinsics.areEqual(this.file, that.file)) {
				return false;
			} else if (!Intrinsics.areEqual(this.decryptedFile, that.decryptedFile)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// file must be non-null here or hashCode throws; a null decryptedFile adds 0, so with h =
		// file.hashCode() the result is 31 * h.
		int result = this.file.hashCode();
		int hash = result * 31;
		File decrypted = this.decryptedFile;
		result = hash + (decrypted == null ? 0 : decrypted.hashCode());
		return result;
	}

	@Override
	public String toString() {
		File file = this.file;
		File decrypted = this.decryptedFile;
		return "CachedFiles(file=" + file + ", decryptedFile=" + decrypted + ")";
	}
}
