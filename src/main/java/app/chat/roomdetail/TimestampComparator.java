package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary;

import java.util.Comparator;


/**
 * Orders room members by display name; members without one come first. Elements of any other type throw
 * ClassCastException.
 */
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(final Object object, final Object object2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((RoomMemberSummary) object).displayName, ((RoomMemberSummary) object2).displayName);
    }
}
