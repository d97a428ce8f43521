/*
 * Read-only view of a room's code, label, member count, title and topic.
 */
package app.room;

public interface RoomInfo {
    int getCode();

    String getLabel();

    int getMemberCount();

    String getTitle();

    String getTopic();
}
