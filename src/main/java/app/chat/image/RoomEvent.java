/*
 * A Parcelable pair of room id and event id. writeToParcel writes roomId then eventId, and CREATOR
 * reads them back in the same order. Changing either order would swap the fields. Equality and
 * hashing use both strings.
 */
package app.chat.image;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.StringConcat;

public final class RoomEvent implements Parcelable {
	public static final Creator<RoomEvent> CREATOR = new Creator<RoomEvent>() {
		@Override
		public RoomEvent createFromParcel(Parcel parcel) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
			// The read order must match writeToParcel. A null string read from the parcel fails
			// the constructor's non-null check.
			return new RoomEvent(parcel.readString(), parcel.readString());
		}

		@Override
		public RoomEvent[] newArray(int size) {
			return new RoomEvent[size];
		}
	};
	public final String roomId;
	public final String eventId;

	/**
	 * Zero declares that no file descriptors are inside.
	 */
	public int describeContents() {
		return 0;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RoomEvent)) {
			return false;
		}
		RoomEvent roomEvent = (RoomEvent) obj;
		return kotlin.jvm.internal.Intrinsics.areEqual(this.roomId, roomEvent.roomId) && kotlin.jvm.internal.Intrinsics.areEqual(this.eventId, roomEvent.eventId);
	}

	public int hashCode() {
		// Example: a roomId hashing to 2 and an eventId hashing to 5 give 5 + 62 = 67.
		return this.eventId.hashCode() + (this.roomId.hashCode() * 31);
	}

	public String toString() {
		return StringConcat.concat("RoomEvent(roomId=", this.roomId, ", eventId=", this.eventId, ")");
	}

	public void writeToParcel(Parcel parcel, int i) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.roomId);
		parcel.writeString(this.eventId);
	}

	public RoomEvent(String roomId, String eventId) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "eventId");
		this.roomId = roomId;
		this.eventId = eventId;
	}
}
