/*
 * Orders MentionLinkSpec values by ascending start. Among equal starts, the one with the greater
 * end comes first.
 */
package app.timeline.mention;

import java.util.Comparator;

public final class MentionLinkSpecComparator implements Comparator<MentionLinkSpec> {
    @Override
    public int compare(MentionLinkSpec mentionLinkSpec, MentionLinkSpec mentionLinkSpec2) {
        // Each check throws when its argument is null, naming it o1 or o2.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mentionLinkSpec, "o1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mentionLinkSpec2, "o2");
        int firstStart = mentionLinkSpec.start;
        int secondStart = mentionLinkSpec2.start;
        if (firstStart < secondStart) {
            return -1;
        }
        if (firstStart > secondStart) {
            return 1;
        }
        // On equal starts the longer span comes first.
        int firstEnd = mentionLinkSpec.end;
        int secondEnd = mentionLinkSpec2.end;
        if (firstEnd < secondEnd) {
            return 1;
        }
        // With start 3 and ends 8 and 5, the end-8 spec sorts first. Equal start and end return 0
        // even when the spans differ.
        return firstEnd > secondEnd ? -1 : 0;
    }
}
