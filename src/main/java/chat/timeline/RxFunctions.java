/*
 * Supplies shared stateless function objects (identity, no-op, always-true, error reporting,
 * constant value) for reactive pipelines, plus combiners that turn an array of latest source
 * values into one result. PairZipper adapts a two-argument function to the array form.
 * RoomListCombiner merges the current user, room items, public rooms and user profiles into one
 * sorted list of AvailableRoom entries. TimelineItemsCombiner merges room summary, serializer,
 * events, loading ids, user id and members into a list of timeline items. It also triggers
 * view-model side effects along the way. Each combiner first checks the array length and then
 * casts each slot to a fixed type, so callers must supply the values in that exact order.
 */
package chat.timeline;

import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import app.callbacks.CallbackStrings;
import app.callbacks.ErrorMessages;
import app.callbacks.MultiCallback;
import app.callbacks.RoomListDependencies;
import app.chat.available.AvailableRoomComparator;
import app.chat.roomdetail.NoticeItem;
import app.chat.roomdetail.OtherMessageFileItem;
import app.chat.roomdetail.OtherMessageImageItem;
import app.chat.roomdetail.OtherMessageItemVideo;
import app.chat.roomdetail.OtherMessageTextItem;
import app.chat.roomdetail.OwnMessageItemFile;
import app.chat.roomdetail.OwnMessageItemImage;
import app.chat.roomdetail.OwnMessageItemText;
import app.chat.roomdetail.OwnMessageItemVideo;
import app.chat.roomdetail.RoomEventFormatter;
import app.chat.roomdetail.TimelineItem;
import app.function.Action;
import app.function.Function;
import app.function.ThrowingBiFunction;
import app.function.ThrowingConsumer;
import app.function.ThrowingPredicate;
import app.room.RoomItem;

import chat.profile.UserProfile;

import collections.News2;

import com.squareup.moshi.JsonAdapter;

import content.MessageContent;

import de.miritra.mapp.chat.available.AvailableRoom;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$6$2;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$checkForRoomDeletedEvent$1;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel$deleteLocalChatFilesIfExist$1;

import disposables.Subscription;

import events.ChatEvent;

import extraction.EventMessageExtractor;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import linkify.LinkifyUtils;

import logging.Logger;

import matrixjson.MatrixJson;

import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.api.session.room.model.RoomMemberContent;
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent;
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent;
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent;
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoom;

import patterns.LinkPatterns;

import plugins.RxPlugins;

import results.Result2;

import roomsummary.ChatMessage;
import roomsummary.RoomMember;

import senders.SenderFormatter;

import sorting.SortOrder;

import strings.StringConcat;

import text.StringUtils;

public final class RxFunctions {
   /**
    * These shared instances have no fields, so one instance of each can serve every caller.
    */
   public static final Function<Object, Object> identityFunction = new IdentityFunction();
   public static final Runnable emptyRunnable = new EmptyRunnable();
   public static final Action emptyAction = new EmptyAction();
   public static final ThrowingConsumer<Object> emptyConsumer = new EmptyConsumer();
   /**
    * Default error handler: the throwable is wrapped in OnErrorNotImplementedException and handed
    * to RxPlugins.onError.
    */
   public static final ThrowingConsumer<Throwable> errorConsumer = new ErrorConsumer();
   /**
    * Passes every value, for filters that must let everything through.
    */
   public static final ThrowingPredicate<Object> alwaysTruePredicate = new AlwaysTruePredicate();

   public static final class AlwaysTruePredicate implements ThrowingPredicate<Object> {
      @Override
      public boolean test(Object v) {
         return true;
      }
   }

   public static final class EmptyAction implements Action {
      @Override
      public void run() {
      }

      @Override
      public String toString() {
         // A fixed name makes the shared instance recognisable when printed.
         return "EmptyAction";
      }
   }

   public static final class EmptyConsumer implements ThrowingConsumer<Object> {
      @Override
      public void accept(Object v) {
      }

      @Override
      public String toString() {
         return "EmptyConsumer";
      }
   }

   public static final class EmptyRunnable implements Runnable {
      @Override
      public void run() {
      }

      @Override
      public String toString() {
         return "EmptyRunnable";
      }
   }

   /**
    * Declared on the raw ThrowingConsumer type, so accept receives Object and casts it itself.
    */
   public static final class ErrorConsumer implements ThrowingConsumer {
      @Override
      public void accept(Object e) throws Exception {
         // A non-Throwable argument fails here with ClassCastException before anything is
         // reported.
         Throwable error = (Throwable) e;
         RxPlugins.onError(new OnErrorNotImplementedException(error));
      }
   }

   public static final class IdentityFunction implements Function<Object, Object> {
      @Override
      public Object apply(Object o) {
         return o;
      }

      @Override
      public String toString() {
         return "IdentityFunction";
      }
   }

   /**
    * Adapts a two-argument combiner to the Object[] form. Slot 0 is passed as T1 and slot 1 as T2.
    */
   public static final class PairZipper<T1, T2, R> implements Function<Object[], R> {
      public final ThrowingBiFunction<? super T1, ? super T2, ? extends R> combiner;

      public PairZipper(ThrowingBiFunction<? super T1, ? super T2, ? extends R> combiner) {
         this.combiner = combiner;
      }

      @Override
      public R apply(Object[] o) throws Exception {
         // Guards the slot count, so a three-element array fails with the message "Array of size 2
         // expected but got 3".
         if (o.length != 2) {
            throw new IllegalArgumentException(androidx.activity.c_2.a("Array of size 2 expected but got ")
                  .append(o.length).toString());
         }
         // The casts are unchecked under erasure, so a slot of the wrong type only fails where the
         // combiner actually uses it.
         return this.combiner.apply((T1) o[0], (T2) o[1]);
      }
   }

   /**
    * Expects exactly four slots: the current user id in a Result2, the RoomItem list, the
    * PublicRoom list and a map from user id to UserProfile. From these it builds one AvailableRoom
    * list of group rooms, unknown public rooms and people.
    */
   public static final class RoomListCombiner<T1, T2, T3, T4, R> implements Function<Object[], R> {
      public final RoomListDependencies dependencies;

      public RoomListCombiner(RoomListDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public R apply(Object[] o) throws Exception {
         if (o.length != 4) {
            String message = androidx.activity.c_2.a("Array of size 4 expected but got ").append(o.length).toString();
            throw new IllegalArgumentException(message);
         }
         RoomListDependencies dependencies = this.dependencies;
         // The dependencies object is not read further in this method; a null one still fails here
         // with NullPointerException.
         Objects.requireNonNull(dependencies);
         // Only userId.value is read, and it is compared against the profile map keys.
         Result2 userId = (Result2) o[0];
         List rooms = (List) o[1];
         Iterable publicRooms = (List) o[2];
         Map chatUsers = (Map) o[3];
         Intrinsics.checkNotNullParameter(userId, "userId");
         Intrinsics.checkNotNullParameter(rooms, "rooms");
         Intrinsics.checkNotNullParameter(publicRooms, "publicRooms");
         Intrinsics.checkNotNullParameter(chatUsers, "chatUsers");
         ArrayList availableRooms = new ArrayList<>();
         LinkedHashSet knownRoomIds = new LinkedHashSet<>();
         LinkedHashMap directRoomIds = new LinkedHashMap<>();
         Iterable chatUserIds = chatUsers.keySet();
         ArrayList otherUserIds = new ArrayList<>();
         // Collects every profile key except the current user's, so the user never appears as a
         // person they could chat with.
         for (Object chatUserId : chatUserIds) {
            if (!Intrinsics.areEqual((String) chatUserId, userId.value)) {
               otherUserIds.add(chatUserId);
            }
         }
         // A room with membership LEAVE adds nothing at all: no entry, no direct-room mapping and
         // no known id.
         for (RoomItem room : (List<RoomItem>) rooms) {
            if (room.isDirect && room.membership != Membership.LEAVE) {
               // A direct room is keyed by the first of its other member ids. If two direct rooms
               // share that member, the later one in the list overwrites the earlier.
               String otherMemberId = News2.firstMemberId(room.otherMemberIds);
               if (otherMemberId != null) {
                  directRoomIds.put(otherMemberId, room.id);
               }
            } else if (room.membership != Membership.LEAVE) {
               Object companion = AvailableRoom.EMPTY;
               String id = room.id;
               String name = room.name;
               String avatarUrl = room.avatarUrl;
               // Only JOIN counts as joined; an invited room, for example, is listed with joined
               // false.
               boolean joined = room.membership == Membership.JOIN;
               availableRooms.add(new AvailableRoom(null, id, name, avatarUrl, joined, null, 32));
            }
            // Direct rooms also land in the known set, so a public room the user already shares
            // directly is not listed twice.
            if (room.membership != Membership.LEAVE) {
               knownRoomIds.add(room.id);
            }
         }
         ArrayList unknownPublicRooms = new ArrayList<>();
         // Public rooms are matched on field e against the known ids. For example, with known
         // rooms A and B and public rooms A and D, only D is added here.
         for (Object publicRoom : publicRooms) {
            if (!knownRoomIds.contains(((PublicRoom) publicRoom).e)) {
               unknownPublicRooms.add(publicRoom);
            }
         }
         for (PublicRoom room : (ArrayList<PublicRoom>) unknownPublicRooms) {
            Object companion = AvailableRoom.EMPTY;
            String roomId = room.e;
            String name = room.c;
            // When field c is null, the entry falls back to showing field e.
            String displayName = name == null ? roomId : name;
            String topic = room.i;
            // These rooms are not among the user's non-left rooms, so the joined flag is always
            // false for them.
            availableRooms.add(new AvailableRoom(null, roomId, displayName, topic, false, null, 32));
         }
         // Each other user with a non-null profile becomes a person entry. Keys whose map value is
         // null are skipped.
         for (String chatUserId : (ArrayList<String>) otherUserIds) {
            UserProfile profile = (UserProfile) chatUsers.get(chatUserId);
            if (profile != null) {
               // The direct room is found through profile.matrixId, not the map key, so the two
               // must agree for a user's existing chat to be linked.
               String directRoomId = (String) directRoomIds.get(profile.matrixId);
               String title = profile.title;
               // With title "Dr", first name "Ann" and last name "Lee", the parts are joined as
               // "Dr Ann Lee". Without a title the result is "Ann Lee".
               String displayName = title != null
                     ? CallbackStrings.concat(title, " ", profile.firstName, " ", profile.lastName)
                     : StringConcat.concat(profile.firstName, " ", profile.lastName);
               Intrinsics.checkNotNullParameter(chatUserId, "userId");
               // Search text puts the last name first and ends with the user id, e.g. "Lee, Ann,
               // @ann:host". It is then passed through AvailableRoom.removeAccents before being
               // stored.
               String searchText = CallbackStrings.concat(profile.lastName, ", ", profile.firstName, ", ", chatUserId);
               Object companion = AvailableRoom.EMPTY;
               String matrixId = profile.matrixId;
               String avatar = profile.avatar;
               boolean hasDirectRoom = directRoomId != null;
               AvailableRoom emptyRoom = AvailableRoom.EMPTY;
               String normalizedSearchText = AvailableRoom.removeAccents(searchText);
               // The fifth argument is true exactly when a direct room was found for this person's
               // matrixId.
               availableRooms.add(new AvailableRoom(matrixId, directRoomId, displayName, avatar, hasDirectRoom, normalizedSearchText));
            }
         }
         StringUtils.caseInsensitiveOrder(SortOrder.NATURAL);
         Comparator comparator = String.CASE_INSENSITIVE_ORDER;
         // All three kinds of entry are ordered together by AvailableRoomComparator over
         // case-insensitive string order.
         return (R) News2.sortedWith(availableRooms, new AvailableRoomComparator<>(comparator));
      }
   }

   /**
    * Expects exactly six slots: room summary, a Result2 holding a JsonSerializer, the event list,
    * ids of events still loading, the current user id and the room members. It returns one
    * TimelineItem per displayable event, in event order.
    */
   public static final class TimelineItemsCombiner<T1, T2, T3, T4, T5, T6, R> implements Function<Object[], R> {
      public final MultiCallback state;

      public TimelineItemsCombiner(MultiCallback state) {
         this.state = state;
      }

      @Override
      public R apply(Object[] o) throws Exception {
         if (o.length != 6) {
            String message = androidx.activity.c_2.a("Array of size 6 expected but got ").append(o.length).toString();
            throw new IllegalArgumentException(message);
         }
         MultiCallback state = this.state;
         // The state object carries the view model in target and the item factory in extra. Both
         // are cast unchecked and then null-checked.
         ChatRoomDetailViewModel viewModel = (ChatRoomDetailViewModel) state.target;
         RoomEventFormatter timelineItemFactory = (RoomEventFormatter) state.extra;
         ChatMessage roomSummary = (ChatMessage) o[0];
         Result2 room = (Result2) o[1];
         List events = (List) o[2];
         List loadingEvents = (List) o[3];
         String userId = (String) o[4];
         Iterable roomMembers = (List) o[5];
         int defaultValue = ChatRoomDetailViewModel.DEFAULT_INT;
         Intrinsics.checkNotNullParameter(viewModel, "this$0");
         Intrinsics.checkNotNullParameter(timelineItemFactory, "$timelineItemFactory");
         Intrinsics.checkNotNullParameter(roomSummary, "roomSummary");
         Intrinsics.checkNotNullParameter(room, "room");
         Intrinsics.checkNotNullParameter(events, "events");
         Intrinsics.checkNotNullParameter(loadingEvents, "loadingEvents");
         Intrinsics.checkNotNullParameter(userId, "userId");
         Intrinsics.checkNotNullParameter(roomMembers, "roomMembers");
         // Only whether any member entry matches the current user matters; the collected entries
         // are not used beyond that.
         ArrayList ownMembers = new ArrayList<>();
         for (Object member : roomMembers) {
            if (Intrinsics.areEqual(((RoomMember) member).userId, userId)) {
               ownMembers.add(member);
            }
         }
         // The current user is no longer a member of this room
         if (ownMembers.isEmpty()) {
            // The state update does not stop the method; items are still built and returned
            // afterwards.
            viewModel.updateState(ChatRoomDetailViewModel$6$2.INSTANCE);
         }
         String directMemberKey;
         // For a direct room with other members, the serialized id list of those members is the
         // lookup key for the last read event. Group rooms use null.
         if (roomSummary.isDirect && !roomSummary.otherMemberIds.isEmpty()) {
            Object serializer = room.value;
            // In that direct case, a Result2 without a value throws here and the whole combination
            // fails.
            Intrinsics.checkNotNull(serializer);
            directMemberKey = ((JsonSerializer) serializer).serialize(News2.toIdList(roomSummary.otherMemberIds));
         } else {
            directMemberKey = null;
         }
         ChatEvent lastReadEvent = viewModel.chatTimeline.findEvent(directMemberKey);
         // Queued once per combination, before any item is built, and given the full event list.
         viewModel.runAction(new ChatRoomDetailViewModel$deleteLocalChatFilesIfExist$1(events, viewModel));
         ArrayList items = new ArrayList<>();
         // Each event yields at most one item. Skipped events leave no gap, and the order of the
         // input list is kept.
         for (ChatEvent event : (List<ChatEvent>) events) {
            Map eventContent = event.event.b();
            Object reason = eventContent == null ? null : eventContent.get("reason");
            // A membership event whose content has reason "Room deleted" clears the session cache
            // and marks the room deleted. This runs for each such event, every time the combiner
            // fires.
            if (Intrinsics.areEqual(event.event.c(), "m.room.member") && Intrinsics.areEqual(reason, "Room deleted")) {
               Subscription subscription = viewModel.sessionRepository.clearCache().subscribe();
               Intrinsics.checkNotNullExpressionValue(subscription, "sessionRepository.clearC\u2026             .subscribe()");
               // The subscription is registered with the view model so it can be disposed together
               // with its other work.
               viewModel.addDisposable(subscription);
               viewModel.updateState(ChatRoomDetailViewModel$checkForRoomDeletedEvent$1.INSTANCE);
            }
            // Loading state is matched by event id and is passed on only to file and video items.
            boolean isLoading = loadingEvents.contains(event.eventId);
            Event readEvent;
            Long readTimestamp;
            // The read timestamp comes from field e of the last read event's inner event. It is
            // null when there is no last read event or no inner event.
            if (lastReadEvent != null && (readEvent = lastReadEvent.event) != null) {
               readTimestamp = readEvent.e;
            } else {
               readTimestamp = null;
            }
            Long eventTimestamp = event.event.e;
            // Sent events up to the other member's last read event count as read
            boolean isRead;
            // With a read timestamp of 1000, a sent event at 900 or at 1000 counts as read, while
            // one at 1100 does not. A missing timestamp on either side means unread.
            if (readTimestamp != null && eventTimestamp != null && eventTimestamp <= readTimestamp && event.event.n.isSent()) {
               isRead = true;
            } else {
               isRead = false;
            }
            Set<Membership> actionableMemberships = RoomEventFormatter.ACTIONABLE_MEMBERSHIPS;
            Intrinsics.checkNotNullParameter(roomSummary, "roomSummary");
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(userId, "userId");
            String senderId = event.sender.userId;
            boolean shouldDisplay;
            // The labeled blocks act as exits. Breaking out of hidden sets false, breaking out of
            // shown sets true, and breaking out of visibilityDecided keeps the value already
            // assigned.
            visibilityDecided: {
               hidden: {
                  // Events from senders whose id starts with "@matrixadmin" are never shown.
                  if (!StringUtils.startsWith(senderId, "@matrixadmin", false, 2)) {
                     String type = event.event.c();
                     shown: {
                        switch (type) {
                           case "m.room.member": {
                              Map<String, Object> memberContentMap = event.event.b();
                              MatrixJson json = MatrixJson.INSTANCE;
                              JsonAdapter memberAdapter = MatrixJson.moshi.adapter(RoomMemberContent.class);
                              Object parsedContent;
                              try {
                                 // Content that fails to parse is logged and treated as null, so
                                 // its membership compares as null below.
                                 parsedContent = memberAdapter.fromJsonValue(memberContentMap);
                              } catch (Exception e) {
                                 Logger.INSTANCE.error(e, ErrorMessages.concat("To model failed : ", e));
                                 parsedContent = null;
                              }
                              RoomMemberContent memberContent = (RoomMemberContent) parsedContent;
                              Map<String, Object> previousContentMap = event.event.g();
                              MatrixJson previousJson = MatrixJson.INSTANCE;
                              JsonAdapter previousAdapter = MatrixJson.moshi.adapter(RoomMemberContent.class);
                              Object parsedPrevious;
                              try {
                                 parsedPrevious = previousAdapter.fromJsonValue(previousContentMap);
                              } catch (Exception e) {
                                 Logger.INSTANCE.error(e, ErrorMessages.concat("To model failed : ", e));
                                 parsedPrevious = null;
                              }
                              RoomMemberContent previousContent = (RoomMemberContent) parsedPrevious;
                              // In direct rooms only a change to LEAVE is shown; every other
                              // membership change there stays hidden.
                              Membership membership = memberContent == null ? null : memberContent.a;
                              Membership leave = Membership.LEAVE;
                              shouldDisplay = membership == leave;
                              if (roomSummary.isDirect) {
                                 break visibilityDecided;
                              }
                              // This is true when the membership differs from the previous one, or
                              // when the new membership is LEAVE.
                              boolean changedOrLeft = !((previousContent == null ? null : previousContent.a)
                                    == (memberContent == null ? null : memberContent.a)
                                    && (memberContent == null ? null : memberContent.a) != leave);
                              // True when an invitation ends in LEAVE, for example a declined or
                              // withdrawn invite.
                              boolean leftAfterInvite = (memberContent == null ? null : memberContent.a) == leave
                                    && (previousContent == null ? null : previousContent.a) == Membership.INVITE;
                              // Shown when an actionable membership changed and the event is not a
                              // left-after-invite. It is also shown whenever field c differs from
                              // the previous content, for example a JOIN to JOIN event where only
                              // c changed.
                              if (changedOrLeft && News2.contains(RoomEventFormatter.ACTIONABLE_MEMBERSHIPS, memberContent == null ? null : memberContent.a) && !leftAfterInvite
                                    || !Intrinsics.areEqual(memberContent == null ? null : memberContent.c,
                                    previousContent == null ? null : previousContent.c)) {
                                 break shown;
                              }
                              break hidden;
                           }
                           // Messages, encrypted events and stickers are shown in every room.
                           // Topic and name fall through to the direct-room check, and any other
                           // type is hidden.
                           case "m.room.message":
                              break shown;
                           case "m.room.topic":
                              break;
                           case "m.room.name":
                              break;
                           case "m.room.encrypted":
                              break shown;
                           case "m.sticker":
                              break shown;
                           default:
                              break hidden;
                        }
                        // Topic and name changes are only shown outside direct chats
                        if (roomSummary.isDirect) {
                           break hidden;
                        }
                     }
                     shouldDisplay = true;
                     break visibilityDecided;
                  }
               }
               shouldDisplay = false;
            }
            TimelineItem item;
            // Exiting itemCreated keeps the item that was built. Exiting skipped sets the item to
            // null, so the event is dropped.
            itemCreated: {
               skipped: {
                  if (shouldDisplay) {
                     String type = event.event.c();
                     boolean isVideo;
                     boolean isImage;
                     boolean isFile;
                     boolean isMessage;
                     CharSequence text;
                     contentResolved: {
                        fixedText: {
                           stateEvent: {
                              // Breaking out of stateEvent uses the event formatter's text,
                              // message and sticker go on to content extraction, encrypted sets
                              // fixed text, and unknown types are skipped.
                              switch (type) {
                                 case "m.room.aliases":
                                    break stateEvent;
                                 case "im.vector.modular.widgets":
                                    break stateEvent;
                                 case "m.widget":
                                    break stateEvent;
                                 case "m.call.answer":
                                    break stateEvent;
                                 case "m.call.hangup":
                                    break stateEvent;
                                 case "m.call.invite":
                                    break stateEvent;
                                 case "m.room.join_rules":
                                    break stateEvent;
                                 case "m.room.avatar":
                                    break stateEvent;
                                 case "m.room.encryption":
                                    break stateEvent;
                                 case "m.room.member":
                                    break stateEvent;
                                 case "m.room.message":
                                    break;
                                 case "m.room.canonical_alias":
                                    break stateEvent;
                                 case "m.room.topic":
                                    break stateEvent;
                                 case "m.room.name":
                                    break stateEvent;
                                 case "m.room.guest_access":
                                    break stateEvent;
                                 case "m.room.redaction":
                                    break stateEvent;
                                 case "m.room.encrypted": {
                                    // The encrypted text comes from a string resource and is
                                    // wrapped so a span can be set over its whole length.
                                    String encryptedText = timelineItemFactory.context.getString(de.miritra.staffice.R.string.encrypted_message);
                                    SpannableStringBuilder builder = new SpannableStringBuilder(encryptedText);
                                    text = builder;
                                    // Shown in italics
                                    builder.setSpan(new StyleSpan(2), 0, builder.length(), 0);
                                    break fixedText;
                                 }
                                 case "m.room.power_levels":
                                    break stateEvent;
                                 case "m.room.tombstone":
                                    break stateEvent;
                                 case "m.room.third_party_invite":
                                    break stateEvent;
                                 case "m.sticker":
                                    break;
                                 case "m.room.history_visibility":
                                    break stateEvent;
                                 case "m.reaction":
                                    break stateEvent;
                                 default:
                                    break skipped;
                              }
                              // Message and sticker events are both turned into a MessageContent
                              // here. A null result still counts as a message.
                              MessageContent messageContent = EventMessageExtractor.extract(event);
                              if (messageContent != null) {
                                 String msgType = messageContent.getMsgType();
                                 switch (msgType) {
                                    case "m.file":
                                       // An m.file whose content is not a MessageFileContent keeps
                                       // isFile false and so becomes a plain text item showing its
                                       // body.
                                       isFile = messageContent instanceof MessageFileContent;
                                       text = messageContent.getBody();
                                       isImage = false;
                                       isVideo = false;
                                       break;
                                    case "m.audio":
                                       // Audio has no dedicated item: it becomes a text item with
                                       // a fixed resource string.
                                       text = timelineItemFactory.context.getString(de.miritra.staffice.R.string.sent_an_audio_file);
                                       isFile = false;
                                       isImage = false;
                                       isVideo = false;
                                       break;
                                    case "m.image":
                                       // Images and videos carry null text. A mismatched content
                                       // class turns them into text items with null text.
                                       isImage = messageContent instanceof MessageImageContent;
                                       isVideo = false;
                                       text = null;
                                       isFile = false;
                                       break;
                                    case "m.video":
                                       isVideo = messageContent instanceof MessageVideoContent;
                                       isImage = false;
                                       text = null;
                                       isFile = false;
                                       break;
                                    case "m.key.verification.request":
                                       text = timelineItemFactory.context.getString(de.miritra.staffice.R.string.verification_request);
                                       isFile = false;
                                       isImage = false;
                                       isVideo = false;
                                       break;
                                    default: {
                                       String body = messageContent.getBody();
                                       SpannableString linkified = new SpannableString(body);
                                       // Any other msgtype is shown as its body with links made
                                       // clickable.
                                       if (Build.VERSION.SDK_INT < 28) {
                                          // Own link detection before API 28; newer versions use the framework directly
                                          URLSpan[] oldSpans = linkified.getSpans(0, linkified.length(), URLSpan.class);
                                          // Walks backwards over the URL spans the new
                                          // SpannableString may hold and removes them, so only
                                          // links added below remain.
                                          int spanIndex = oldSpans.length;
                                          while (--spanIndex >= 0) {
                                             linkified.removeSpan(oldSpans[spanIndex]);
                                          }
                                          // Linkify's flag 4 adds phone-number links as URLSpans.
                                          // They are collected below as existing spans.
                                          Linkify.addLinks(linkified, 4);
                                          ArrayList links = new ArrayList<>();
                                          // Web URLs and e-mail addresses are only gathered into
                                          // specs here, with the listed schemes as prefixes. Their
                                          // spans are attached after overlaps are resolved.
                                          LinkifyUtils.gatherLinks(links, linkified, LinkPatterns.WEB_URL,
                                                new String[]{"http://", "https://", "rtsp://"},
                                                Linkify.sUrlMatchFilter, null);
                                          LinkifyUtils.gatherLinks(links, linkified, LinkPatterns.EMAIL_ADDRESS, new String[]{"mailto:"},
                                                null, null);
                                          // The spans present now are the phone links added above.
                                          // Each is wrapped in a spec with its span set, so it can
                                          // be removed from the text if it loses an overlap.
                                          URLSpan[] phoneSpans = linkified.getSpans(0, linkified.length(), URLSpan.class);
                                          for (int i = 0; i < phoneSpans.length; i++) {
                                             LinkifyUtils.LinkSpec spec = new LinkifyUtils.LinkSpec();
                                             spec.span = phoneSpans[i];
                                             spec.start = linkified.getSpanStart(phoneSpans[i]);
                                             spec.end = linkified.getSpanEnd(phoneSpans[i]);
                                             links.add(spec);
                                          }
                                          // All specs are put in the order of
                                          // LinkifyUtils.COMPARATOR before neighbours are
                                          // compared.
                                          Collections.sort(links, LinkifyUtils.COMPARATOR);
                                          // Drop overlapping links, keeping the longer one
                                          int size = links.size();
                                          int index = 0;
                                          // Only adjacent pairs are compared; the loop stops once
                                          // index reaches the last spec.
                                          while (true) {
                                             int last = size - 1;
                                             if (index >= last) {
                                                break;
                                             }
                                             LinkifyUtils.LinkSpec current = (LinkifyUtils.LinkSpec) links.get(index);
                                             int nextIndex = index + 1;
                                             LinkifyUtils.LinkSpec next = (LinkifyUtils.LinkSpec) links.get(nextIndex);
                                             int currentStart = current.start;
                                             int nextStart = next.start;
                                             if (currentStart <= nextStart) {
                                                int currentEnd = current.end;
                                                // An overlap means the next spec starts before the
                                                // current one ends. For example, [0,10) and [10,15)
                                                // do not overlap.
                                                if (currentEnd > nextStart) {
                                                   int nextEnd = next.end;
                                                   int removeIndex;
                                                   // If [0,10) is followed by [5,20), the longer [5,20)
                                                   // survives. Equal lengths, such as [0,10) and
                                                   // [5,15), are both kept. A next spec lying inside
                                                   // the current one, such as [0,20) and [5,10), is
                                                   // dropped.
                                                   if (nextEnd > currentEnd) {
                                                      int currentLength = currentEnd - currentStart;
                                                      int nextLength = nextEnd - nextStart;
                                                      if (currentLength <= nextLength) {
                                                         if (currentLength < nextLength) {
                                                            removeIndex = index;
                                                         } else {
                                                            removeIndex = -1;
                                                         }
                                                      } else {
                                                         removeIndex = nextIndex;
                                                      }
                                                   } else {
                                                      removeIndex = nextIndex;
                                                   }
                                                   if (removeIndex != -1) {
                                                      URLSpan removedSpan = ((LinkifyUtils.LinkSpec) links.get(removeIndex)).span;
                                                      if (removedSpan != null) {
                                                         linkified.removeSpan(removedSpan);
                                                      }
                                                      links.remove(removeIndex);
                                                      // After a removal the list is one shorter and the
                                                      // index stays put, so the surviving spec is compared
                                                      // with its new neighbour.
                                                      size = last;
                                                      continue;
                                                   }
                                                }
                                             }
                                             index = nextIndex;
                                          }
                                          if (links.size() != 0) {
                                             for (LinkifyUtils.LinkSpec spec : (ArrayList<LinkifyUtils.LinkSpec>) links) {
                                                // Only gathered web and e-mail specs lack a span.
                                                // Surviving phone specs already have theirs in the
                                                // text.
                                                if (spec.span == null) {
                                                   String url = spec.url;
                                                   int start = spec.start;
                                                   int end = spec.end;
                                                   // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                                                   // text typed at either edge would not join the link.
                                                   linkified.setSpan(new URLSpan(url), start, end, 33);
                                                }
                                             }
                                          }
                                       } else {
                                          // From API 28 on, the framework adds web, e-mail and
                                          // phone links in one call (flags 1, 2 and 4 combined).
                                          Linkify.addLinks(linkified, 7);
                                       }
                                       text = linkified;
                                       isImage = false;
                                       isFile = false;
                                       isVideo = false;
                                       break;
                                    }
                                 }
                              } else {
                                 // Unextractable content still becomes a message, so it ends up as
                                 // a text item with null text.
                                 text = null;
                                 isFile = false;
                                 isImage = false;
                                 isVideo = false;
                              }
                              isMessage = true;
                              break contentResolved;
                           }
                           // State-type events show the formatter's text. A null result drops the
                           // event instead of showing an empty notice.
                           text = timelineItemFactory.eventFormatter.format(event, roomSummary.isDirect);
                           if (text == null) {
                              break skipped;
                           }
                        }
                        // Formatted and encrypted text both end here, and both become a NoticeItem
                        // below.
                        isMessage = false;
                        isImage = false;
                        isFile = false;
                        isVideo = false;
                     }
                     Event root = event.event;
                     Long timestamp = root.e;
                     boolean sent = root.n.isSent();
                     // The sender name is computed for every item but only passed to items from
                     // other users.
                     String senderName = SenderFormatter.format(timelineItemFactory.userNames, event.sender);
                     // Ownership is decided by comparing field f of the inner event with the
                     // current user id. Own items carry the read flag, other users' items carry
                     // the sender name.
                     if (isMessage && !isImage && !isFile && !isVideo && Intrinsics.areEqual(event.event.f, userId)) {
                        item = new OwnMessageItemText(event, text, timestamp, sent, isRead);
                        break itemCreated;
                     }
                     if (isMessage && !isImage && !isFile && !isVideo) {
                        item = new OtherMessageTextItem(event, text, timestamp, sent, senderName);
                        break itemCreated;
                     }
                     // Image items take no loading flag, while file and video items do.
                     if (isImage && Intrinsics.areEqual(event.event.f, userId)) {
                        item = new OwnMessageItemImage(event, text, timestamp, sent, isRead);
                        break itemCreated;
                     }
                     if (isImage) {
                        item = new OtherMessageImageItem(event, text, timestamp, sent, senderName);
                        break itemCreated;
                     }
                     if (isFile && Intrinsics.areEqual(event.event.f, userId)) {
                        item = new OwnMessageItemFile(event, text, timestamp, sent, isRead, isLoading);
                        break itemCreated;
                     }
                     if (isFile) {
                        item = new OtherMessageFileItem(event, text, timestamp, sent, senderName, isLoading);
                        break itemCreated;
                     }
                     if (isVideo && Intrinsics.areEqual(event.event.f, userId)) {
                        item = new OwnMessageItemVideo(event, text, timestamp, sent, isRead, isLoading);
                        break itemCreated;
                     }
                     if (isVideo) {
                        item = new OtherMessageItemVideo(event, text, timestamp, sent, senderName, isLoading);
                        break itemCreated;
                     }
                     // Notice text is never null here: the formatter path skips null results and
                     // the encrypted path always sets text.
                     Intrinsics.checkNotNull(text);
                     item = new NoticeItem(event, text, timestamp, sent);
                     break itemCreated;
                  }
               }
               item = null;
            }
            if (item != null) {
               items.add(item);
            }
         }
         return (R) items;
      }
   }

   /**
    * Returns the same stored value from call() and from apply() whatever the input, so one
    * instance serves both as a supplier and as a constant mapping.
    */
   public static final class ConstantCallable<T, U> implements Callable<U>, Function<T, U> {
      public final U value;

      public ConstantCallable(U value) {
         this.value = value;
      }

      @Override
      public U apply(T t) throws Exception {
         return this.value;
      }

      @Override
      public U call() throws Exception {
         return this.value;
      }
   }
}
