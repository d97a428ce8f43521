/*
 * Holds ten numbered setting slots, where bit i of presentFlags records whether slot i was set.
 * set silently ignores ids outside 0 to 9. merge copies only the slots marked present in the other
 * instance, overwriting this one's values and leaving the rest unchanged.
 */
package app.http2;

import kotlin.jvm.internal.Intrinsics;

public final class Http2Settings {
    public int presentFlags;
    public final int[] values = new int[10];

    public final void merge(Http2Settings other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int i = 0; i < 10; i++) {
            boolean isSet = false;
            if ((other.presentFlags & (1 << i)) != 0) {
                isSet = true;
            }
            if (isSet) {
                set(i, other.values[i]);
            }
        }
    }

    public final int getInitialWindowSize() {
        // Bit 7 is 128; with that bit clear, for example when presentFlags is 0, the default 65535
        // is returned whatever values[7] holds.
        return (this.presentFlags & 128) != 0 ? this.values[7] : 65535;
    }

    public final Http2Settings set(int id, int value) {
        if (id >= 0) {
            int[] values = this.values;
            if (id < values.length) {
                this.presentFlags = (1 << id) | this.presentFlags;
                values[id] = value;
            }
        }
        return this;
    }
}
