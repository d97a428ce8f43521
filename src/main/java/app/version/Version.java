/*
 * Three-part version in which each part must be between 0 and 255. The parts are packed into one
 * int as major shifted by 16, minor shifted by 8, plus patch, and equality, hashing and ordering
 * all use that packed code. For example, 1.5.31 packs to 65536 + 1280 + 31, which is 66847.
 */
package app.version;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        boolean z = true;
        // A part outside 0 to 255 would spill into the neighbouring byte, so it is rejected with
        // IllegalArgumentException.
        if (!(major >= 0 && major <= 255 && minor >= 0 && minor <= 255 && patch >= 0 && patch <= 255)) {
            z = false;
        }
        if (z) {
            packedCode = (major << 16) + (minor << 8) + patch;
        } else {
            throw new IllegalArgumentException(("Version components are out of range: " + major + '.' + minor + '.' + patch).toString());
        }

    }

    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version that = other instanceof Version ? (Version) other : null;
        return that != null && packedCode == that.packedCode;
    }

    public int hashCode() {
        return packedCode;
    }

    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Plain subtraction cannot overflow here, because packed codes lie between 0 and 16777215.
        return packedCode - other.packedCode;
    }

    public final int major;
    public final int minor;
    public final int patch;

    public final int packedCode;

    /**
     * Packs to 66847.
     */
    public static final Version DEFAULT_VERSION = new Version(1, 5, 31);
}
