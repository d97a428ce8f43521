package app.chat.image;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.StringConcat;

/**
 * A parcelable pair of room id and event id with value equality on both fields.
 */
public final class RoomEvent implements Parcelable {
	public static final Creator<RoomEvent> CREATOR = new Creator<RoomEvent>() {
		@Override
		public RoomEvent createFromParcel(Parcel parcel) {
			y5.e_2.k(parcel, "parcel");
			// The read order must match writeToParcel: roomId first, then eventId.
			return new RoomEvent(parcel.readString(), parcel.readString());
		}

		@Override
		public RoomEvent[] newArray(int size) {
			return new RoomEvent[size];
		}
	};
	public final String roomId;
	public final String eventId;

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
		return y5.e_2.d(this.roomId, roomEvent.roomId) && y5.e_2.d(this.eventId, roomEvent.eventId);
	}

	public int hashCode() {
		// Example: eventId.hashCode() + 31 * roomId.hashCode().
		return this.eventId.hashCode() + (this.roomId.hashCode() * 31);
	}

	public String toString() {
		return StringConcat.concat("RoomEvent(roomId=", this.roomId, ", eventId=", this.eventId, ")");
	}

	public void writeToParcel(Parcel parcel, int i) {
		y5.e_2.k(parcel, "out");
		// The write order must match createFromParcel.
		parcel.writeString(this.roomId);
		parcel.writeString(this.eventId);
	}

	public RoomEvent(String roomId, String eventId) {
		y5.e_2.k(roomId, "roomId");
		y5.e_2.k(eventId, "eventId");
		this.roomId = roomId;
		this.eventId = eventId;
	}
}
