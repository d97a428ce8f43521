/*
 * Writes pagination results into Realm-backed room models. updateChunkState keeps one state chunk
 * per room, state key and type, only on forward pages. storeTimelineEvent turns a chunk into a new
 * TimelineEvent, using computeDisplayIndex to place it past the existing ones, moving the sender
 * into the member index of their newest event, pruning editions by other senders and deciding
 * whether an avatar shows. Realm object creation needs an open write transaction, so callers must
 * hold one.
 */
package timeline.chunk;

import app.realm.MatrixRealmExtensionsKt;

import app.realm.model.EditionHolder;
import app.realm.model.RoomMemberIndex;
import app.realm.model.RoomMemberSummary;
import app.realm.model.RoomStateEntry;
import app.realm.model.RoomStateSnapshot;
import app.realm.model.RoomTimelineModel;
import app.realm.model.TimelineChunk;
import app.realm.model.TimelineEdition;
import app.realm.model.TimelineEvent;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent;
import org.gallarel.android.sdk.internal.session.room.timeline.PaginationDirection;

import queries.RealmQueries;

import logging.Logger;

import extractors.EventMessageExtractor;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkStateKt {
    /**
     * Replaces rather than appends: the first stored chunk matching the new one's room, state key
     * and type is removed before the new chunk is added, so repeated state updates do not pile up.
     */
    public static final void updateChunkState(RoomTimelineModel events, String roomId, TimelineChunk event, PaginationDirection direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Backward pages leave the stored state untouched; only a warning is logged.
        if (direction == PaginationDirection.BACKWARDS) {
            Logger.INSTANCE.warn("We don't keep chunk state events when paginating backward");
            return;
        }
        String str = event.getStateKey();
        if (str == null) {
            return;
        }
        String type = event.getType();
        RealmQuery query = events.getChunks().where();
        Case sensitive = Case.SENSITIVE;
        query.equalTo("roomId", roomId, sensitive);
        query.equalTo("stateKey", str, sensitive);
        query.equalTo("type", type, sensitive);
        TimelineChunk timelineCurrentState = (TimelineChunk) query.findFirst();
        if (timelineCurrentState != null) {
            events.getChunks().remove(timelineCurrentState);
        }
        events.getChunks().add(event);
    }

    /**
     * Adds one event to the room model unless an event with the same id is already there, so
     * replaying a chunk changes nothing.
     */
    public static final void storeTimelineEvent(RoomTimelineModel roomTimelineModel, String str, TimelineChunk timelineChunk, PaginationDirection paginationDirection, Map<String, RoomMemberContent> roomMembers) {
        String sender;
        EditionHolder editions;
        RealmList edits;
        Intrinsics.checkNotNullParameter(paginationDirection, "direction");
        String str2 = timelineChunk.getEventId();
        if (EventMessageExtractor.findEvent(roomTimelineModel.getEvents(), str2) != null) {
            return;
        }
        // Computed before the new event is added, so it lands one past the current extreme.
        int homeserverIndex = computeDisplayIndex(roomTimelineModel, paginationDirection);
        TimelineEvent.Companion companion = TimelineEvent.companion;
        Realm realm2 = roomTimelineModel.getRealm();
        Intrinsics.checkNotNullExpressionValue(realm2, "realm");
        long nextSequenceId = EventMessageExtractor.nextSequence(companion, realm2);
        String aggregateId = timelineChunk.getSender();
        // A missing sender falls back to the empty string, which is also the key used for the
        // roomMembers lookup below.
        if (aggregateId == null) {
            aggregateId = "";
        }
        Realm realm3 = roomTimelineModel.getRealm();
        Intrinsics.checkNotNullExpressionValue(realm3, "realm");
        // The member index is keyed by this event's id and created on first use with the room id
        // set.
        RoomMemberIndex pojo = (RoomMemberIndex) RealmQueries.queryPrimaryKey(RoomMemberIndex.companion, realm3, timelineChunk.getEventId()).findFirst();
        if (pojo == null) {
            RoomMemberIndex entity = realm3.createObject(RoomMemberIndex.class, timelineChunk.getEventId());
            Intrinsics.checkExpressionValueIsNotNull(entity, "this.createObject(T::class.java, primaryKeyValue)");
            RoomMemberIndex roomMemberIndex = entity;
            roomMemberIndex.setRoomId(str);
            pojo = roomMemberIndex;
        }
        RoomMemberIndex roomMemberSummary = pojo;
        Long originServerTs = timelineChunk.getTimestamp();
        if (originServerTs != null) {
            // Timestamps are compared as doubles against the sender's stored entry; only a
            // strictly newer event moves it, e.g. stored 1000 and incoming 1000 leaves it in
            // place.
            double longValue = (double) originServerTs.longValue();
            RoomStateEntry roomUser = MatrixRealmExtensionsKt.getOrCreateRoomUser(RoomStateEntry.companion, realm3, str, aggregateId);
            if (longValue > roomUser.getTimestamp()) {
                // Fetched before setEventId overwrites the old id; the sender's entry then leaves
                // that earlier event's index and joins this one, so it follows the sender's newest
                // event.
                RoomMemberIndex previousMemberIndex = (RoomMemberIndex) RealmQueries.queryPrimaryKey(RoomMemberIndex.companion, realm3, roomUser.getEventId()).findFirst();
                roomUser.setEventId(timelineChunk.getEventId());
                roomUser.setTimestamp(longValue);
                if (previousMemberIndex != null) {
                    RealmList members2 = previousMemberIndex.getMembers();
                    if (members2 != null) {
                        members2.remove(roomUser);
                    }
                }
                roomMemberSummary.getMembers().add(roomUser);
            }
        }
        Realm realm4 = roomTimelineModel.getRealm();
        Intrinsics.checkNotNullExpressionValue(realm4, "realm");
        TimelineEvent realmEvent = realm4.createObject(TimelineEvent.class);
        Intrinsics.checkExpressionValueIsNotNull(realmEvent, "this.createObject(T::class.java)");
        TimelineEvent entity2 = realmEvent;
        entity2.setSequenceId(nextSequenceId);
        entity2.setChunk(timelineChunk);
        entity2.setEventId(str2);
        entity2.setRoomId(str);
        RoomStateSnapshot.Companion companion2 = RoomStateSnapshot.companion;
        Realm realm5 = entity2.getRealm();
        Intrinsics.checkNotNullExpressionValue(realm5, "realm");
        RoomStateSnapshot roomCurrentState = (RoomStateSnapshot) RealmQueries.queryStateEvent(companion2, realm5, str, str2).findFirst();
        // Pruning runs only when a state snapshot exists for this event, the chunk has a sender
        // and the snapshot has an edit list.
        if (!(roomCurrentState == null || (sender = timelineChunk.getSender()) == null || (editions = roomCurrentState.getEditions()) == null || (edits = editions.getEdits()) == null)) {
            // Editions by anyone other than the event's sender are gathered first and deleted
            // afterwards, so deletion does not change edits while it is being iterated.
            ArrayList otherEditions = new ArrayList();
            for (Object timelineEdition : edits) {
                if (!Intrinsics.areEqual(((TimelineEdition) timelineEdition).getSender(), sender)) {
                    otherEditions.add(timelineEdition);
                }
            }
            for (TimelineEdition edition : (ArrayList<TimelineEdition>) otherEditions) {
                Logger logger = Logger.INSTANCE;
                String str3 = edition.getSender();
                StringBuilder message = new StringBuilder();
                message.append("Deleting an edition from ");
                message.append(str3);
                message.append(" of event sent by ");
                message.append(sender);
                logger.info(message.toString());
                edition.deleteFromRealm();
            }
        }
        entity2.setStateEvent(roomCurrentState);
        entity2.setMember(roomMemberSummary);
        entity2.setDisplayIndex(homeserverIndex);
        String str4 = aggregateId;
        // Avatar and display name come from the caller's map keyed by sender; a sender missing
        // from the map gets nulls for both.
        RoomMemberContent roomMemberContent = roomMembers.get(str4);
        entity2.setAvatarUrl(roomMemberContent == null ? null : roomMemberContent.getAvatarUrl());
        entity2.setDisplayName(roomMemberContent == null ? null : roomMemberContent.getDisplayName());
        boolean showAvatar;
        if ((roomMemberContent == null ? null : roomMemberContent.getDisplayName()) != null) {
            Realm realm6 = entity2.getRealm();
            Intrinsics.checkNotNullExpressionValue(realm6, "realm");
            boolean isDirectChat = roomTimelineModel.getIsDirectChat();
            // the flag holds only when no other member shares this display name
            RoomMemberContent sameNameMember = null;
            for (RoomMemberContent otherMember : roomMembers.values()) {
                // Members are compared with equals, so another entry whose content equals the
                // sender's is treated as the sender and does not count.
                if (!Intrinsics.areEqual(otherMember, roomMemberContent) && Intrinsics.areEqual(otherMember == null ? null : otherMember.getDisplayName(), roomMemberContent.getDisplayName())) {
                    sameNameMember = otherMember;
                    break;
                }
            }
            // E.g. entries for @a and @b both named Ann with different avatar urls make this false
            // for @a.
            showAvatar = sameNameMember == null;
            // In direct chats every stored member summary of the room with the same display name
            // must also be a key of roomMembers; one unknown user id clears the flag.
            if (isDirectChat) {
                RealmQuery query = MatrixRealmExtensionsKt.queryRoomMembersDefault(RoomMemberSummary.companion, realm6, str, null, 4);
                query.equalTo("displayName", roomMemberContent.getDisplayName(), Case.SENSITIVE);
                RealmResults qualifyingUsers = query.findAll();
                boolean allKnown = true;
                if (!qualifyingUsers.isEmpty()) {
                    Iterator it4 = qualifyingUsers.iterator();
                    while (it4.hasNext()) {
                        RoomMemberSummary it5 = (RoomMemberSummary) it4.next();
                        if (!roomMembers.containsKey(it5.getUserId())) {
                            allKnown = false;
                            break;
                        }
                    }
                }
                showAvatar = showAvatar && allKnown;
            }
        } else {
            // Without a display name the avatar is always shown.
            showAvatar = true;
        }
        entity2.setShowAvatar(showAvatar);
        // The counter rises by one per stored event; duplicates returned early above never reach
        // it.
        roomTimelineModel.setCounter(roomTimelineModel.getCounter() + 1);
        roomTimelineModel.getEvents().add(entity2);
    }

    /**
     * Forward pages go one past the highest display index and backward pages one below the lowest;
     * with no events max and min give null, so the first event gets 1 or -1. E.g. indexes 3 to 7
     * give 8 forwards and 2 backwards.
     */
    public static final int computeDisplayIndex(RoomTimelineModel roomTimelineModel, PaginationDirection paginationDirection) {
        Intrinsics.checkNotNullParameter(paginationDirection, "direction");
        switch (paginationDirection) {
            case FORWARDS:
                Number maxValue = roomTimelineModel.getEvents().where().max("displayIndex");
                return (maxValue != null ? maxValue.intValue() : 0) + 1;
            case BACKWARDS:
                Number minValue = roomTimelineModel.getEvents().where().min("displayIndex");
                return (minValue != null ? minValue.intValue() : 0) - 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
