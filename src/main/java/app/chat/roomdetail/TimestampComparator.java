package app.chat.roomdetail;

import chat.RoomMember;

import java.util.Comparator;

import app.model.ViewUtilsKt;

/**
 * Compares RoomMember timestamps through compareNullable. Elements of any other type throw
 * ClassCastException.
 */
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(final Object object, final Object object2) {
        return ViewUtilsKt.compareNullable(((RoomMember) object).timestamp, ((RoomMember) object2).timestamp);
    }
}
