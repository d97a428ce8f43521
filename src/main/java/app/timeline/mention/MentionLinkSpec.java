/*
 * Holds a SourceProvider together with start and end offsets, and compares, hashes and prints all
 * three fields together. MentionLinkSpecComparator orders these values by their offsets.
 */
package app.timeline.mention;

import composer.attachment.SourceProvider;

public final class MentionLinkSpec {

    public final int end;

    public final SourceProvider span;
    public final int start;

    public MentionLinkSpec(SourceProvider span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MentionLinkSpec)) {
            return false;
        }
        MentionLinkSpec otherSpec = (MentionLinkSpec) other;
        // Intrinsics.areEqual treats two null spans as equal. hashCode, however, calls
        // span.hashCode(), so span must be non-null whenever an instance is hashed.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.span, otherSpec.span)) {
            return false;
        }
        if (this.start != otherSpec.start) {
            return false;
        }
        return this.end == otherSpec.end;
    }

    /**
     * The fields are folded with the multiplier 31. For example, a span hash of 1 with start 2 and
     * end 5 gives (1*31+2)*31+5 = 1028.
     */
    public int hashCode() {
        return (((this.span.hashCode() * 31) + this.start) * 31) + this.end;
    }

    public String toString() {
        SourceProvider spanValue = this.span;
        int startValue = this.start;
        int endValue = this.end;
        StringBuilder sb = new StringBuilder();
        sb.append("MentionLinkSpec(span=");
        sb.append(spanValue);
        sb.append(", start=");
        sb.append(startValue);
        sb.append(", end=");
        sb.append(endValue);
        sb.append(")");
        return sb.toString();
    }
}
