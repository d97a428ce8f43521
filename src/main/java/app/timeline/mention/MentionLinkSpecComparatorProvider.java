/*
 * Supplies comparators as a javax.inject.Provider. Each get() call builds a new
 * MentionLinkSpecComparator, while InstanceHolder keeps one shared provider.
 */
package app.timeline.mention;

public final class MentionLinkSpecComparatorProvider implements javax.inject.Provider {

    public static final class InstanceHolder {

        public static final MentionLinkSpecComparatorProvider INSTANCE = new MentionLinkSpecComparatorProvider();

    }

    @Override

    public Object get() {
        return new MentionLinkSpecComparator();
    }

}
