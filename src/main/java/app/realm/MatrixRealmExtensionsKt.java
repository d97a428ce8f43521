/*
 * Static helpers for Realm data on rooms, members, room state, push rules, groups and withheld
 * crypto sessions, plus coroutine-start and key-derivation utilities. The query* builders return
 * the RealmQuery for the caller to run; queryOutboundSession and getStateEvent instead return the
 * cast result of j(). getOrCreateState and getOrCreateRoomUser look a row up first and create one
 * only when the lookup gives null, so their lookup and creation keys must agree. The coroutine
 * helpers send any start failure to the completion continuation before rethrowing it.
 */
package app.realm;

import com.squareup.moshi.JsonAdapter;

import content.MessageContent;

import app.coroutine.CoroutineObservable;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import app.version.Unit;

import crypto.CryptoDeviceInfo;

import cryptodb.StepsTrackerRepository;
import cryptodb.WithHeldSessionEntity;

import collections.Lists;

import dispatch.CoroutineStarter;

import app.realm.model.CurrentStateEvent;
import app.realm.model.GroupEntity;
import entity.PushKeyEntity;
import app.realm.model.PushRuleEntity;
import app.realm.model.PushRulesEntity;
import entity.RoomMemberEntity;
import app.realm.model.RoomMemberSummary;
import app.realm.model.UserEntity;

import functions.Function1;
import functions.Function2;

import io.reactivex.internal.operators.single.SingleCreate;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.n0_2;
import io.realm.q0_2;
import io.realm.t0_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jobs.DefaultScope;
import jobs.Job;

import json.JsonMapper;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import logging.Logger;

import messages.Messages;

import org.gallarel.android.sdk.api.crypto.VerificationState;
import org.gallarel.android.sdk.api.pushrules.RuleSetKey;
import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent;
import org.gallarel.android.sdk.internal.crypto.model.event.EncryptedEventContent;
import org.gallarel.android.sdk.internal.crypto.model.rest.DeviceKeys;

import progress.ProgressListener;

import results.Failures;

import rx.Flow;

import server.ServerHolder;
import server.ServerInfo;

import steps.StepKt;

import strings.StringConcat;
import app.util.android.StringFormats;

import summary.RoomSummary;

import text.Encodings;
import text.StringSlicer;

import runtime.Intrinsics;

import verification.VerificationEvent;

public class MatrixRealmExtensionsKt {
  /**
   * Uses one Realm as both the checked argument and the query target; a null pushKey adds no
   * condition, so the query then spans every PushKeyEntity.
   */
  public static final RealmQuery<PushKeyEntity> queryPushKey(PushKeyEntity.Companion companion, Realm realm, String pushKey) {
    RealmQuery query = RealmQueryFactory.createQuery(realm, "realm", realm, PushKeyEntity.class);
    if (pushKey != null) {
      query.g("pushKey", pushKey, Case.SENSITIVE);
    }
    return query;
  }

  public static final RealmQuery<RoomMemberEntity> queryUserRoomRecord(RoomMemberEntity.Companion companion, Realm realm, String roomId, String userId) {
    Intrinsics.k(realm, "realm");
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(userId, "userId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, RoomMemberEntity.class);
    // getOrCreateRoomUser creates rows under the key roomId + "_" + userId, so this lookup value
    // must keep the same form or it misses rows this class creates.
    query.g("primaryKey", StringFormats.concat(roomId, "_", userId), Case.SENSITIVE);
    return query;
  }

  public static final RealmQuery<RoomMemberSummary> queryRoomMembers(RoomMemberSummary.Companion companion, Realm realm, String roomId, String userId) {
    Intrinsics.k(companion, "<this>");
    Intrinsics.k(realm, "realm");
    Intrinsics.k(roomId, "roomId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, RoomMemberSummary.class);
    query.g("roomId", roomId, Case.SENSITIVE);
    // A null userId leaves only the roomId condition, covering every member summary of the room.
    if (userId != null) {
      query.g("userId", userId, Case.SENSITIVE);
    }
    return query;
  }

  // Always queries without a user filter.
  public static RealmQuery queryRoomMembersDefault(RoomMemberSummary.Companion companion, Realm realm, String roomId, String userId, int mask) {
    return MatrixRealmExtensionsKt.queryRoomMembers(companion, realm, roomId, null);
  }

  public static final RealmQuery<UserEntity> queryUserRecords(UserEntity.Companion companion, Realm realm, String userId) {
    Intrinsics.k(userId, "userId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, UserEntity.class);
    query.g("userId", userId, Case.SENSITIVE);
    return query;
  }

  /**
   * Adds stateKey on top of queryRoomStateByType; the parameters run roomId, type, stateKey, while
   * getStateEvent and getOrCreateState take stateKey before type.
   */
  public static final RealmQuery<CurrentStateEvent> queryRoomStateWithKey(CurrentStateEvent.Companion companion, Realm realm, String roomId, String type, String stateKey) {
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(stateKey, "stateKey");
    RealmQuery<CurrentStateEvent> query = MatrixRealmExtensionsKt.queryRoomStateByType(companion, realm, roomId, type);
    query.g("stateKey", stateKey, Case.SENSITIVE);
    return query;
  }

  public static final RealmQuery<CurrentStateEvent> queryRoomStateByType(CurrentStateEvent.Companion companion, Realm realm, String roomId, String type) {
    Intrinsics.k(realm, "realm");
    Intrinsics.k(roomId, "roomId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, CurrentStateEvent.class);
    query.g("roomId", roomId, Case.SENSITIVE);
    query.g("type", type, Case.SENSITIVE);
    return query;
  }

  public static final RoomSummary toSummary(UserEntity user) {
    return new RoomSummary(user.getUserId(), user.getDisplayName(), user.getAvatarUrl());
  }

  /**
   * Throws IllegalStateException naming the entity's simple class name unless the entity is an
   * instance of io.realm.internal.b_2.
   */
  public static final void checkManaged(t0_2 entity) {
    if (!(entity instanceof io.realm.internal.b_2)) {
      String message = StringConcat.concat(entity.getClass().getSimpleName(), " entity should be managed to use this function");
      throw new IllegalStateException(message.toString());
    }
  }

  /**
   * Returns the cast result of j() rather than a query, and only rows whose algorithm equals the
   * fixed string can match, so sessions under any other algorithm are never found.
   */
  public static final WithHeldSessionEntity queryOutboundSession(WithHeldSessionEntity.Companion companion, Realm realm, String roomId, String sessionId) {
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(sessionId, "sessionId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, WithHeldSessionEntity.class);
    query.g("roomId", roomId, Case.SENSITIVE);
    query.g("sessionId", sessionId, Case.SENSITIVE);
    query.g("algorithm", "m.megolm.v1.aes-sha2", Case.SENSITIVE);
    return (WithHeldSessionEntity) query.j();
  }

  public static final String extractHost(ServerHolder serverHolder) {
    Intrinsics.k(serverHolder, "<this>");
    ServerInfo serverInfo = serverHolder.getServerInfo();
    // Null when the holder has no server info or its url is null; only a non-null url reaches
    // substringAfter with the "://" separator.
    return (serverInfo == null ? null : serverInfo.url) == null ? null : StringSlicer.substringAfter(serverInfo.url, "://", null, 2);
  }

  /**
   * A null from getStateEvent means no row exists, so a new CurrentStateEvent is created and given
   * the same type, roomId and stateKey, which lets the next call find it.
   */
  public static final CurrentStateEvent getOrCreateState(CurrentStateEvent.Companion companion, Realm realm, String roomId, String stateKey, String type) {
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(stateKey, "stateKey");
    Intrinsics.k(type, "type");
    CurrentStateEvent event = MatrixRealmExtensionsKt.getStateEvent(companion, realm, roomId, stateKey, type);
    if (event == null) {
      q0_2 object = realm.w0(CurrentStateEvent.class);
      Intrinsics.f(object, "this.createObject(T::class.java)");
      CurrentStateEvent newState = (CurrentStateEvent) object;
      newState.setType(type);
      newState.setRoomId(roomId);
      newState.setStateKey(stateKey);
      event = newState;
    }
    return event;
  }

  public static final RoomMemberEntity getOrCreateRoomUser(RoomMemberEntity.Companion companion, Realm realm, String roomId, String userId) {
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(userId, "userId");
    RoomMemberEntity roomMember = (RoomMemberEntity) MatrixRealmExtensionsKt.queryUserRoomRecord(RoomMemberEntity.Companion, realm, roomId, userId).j();
    if (roomMember == null) {
      // The primary key is roomId + "_" + userId, the same key queryUserRoomRecord searches;
      // roomId and userId are also stored as separate fields.
      q0_2 object = realm.z0(RoomMemberEntity.class, roomId + "_" + userId);
      Intrinsics.f(object, "this.createObject(T::class.java, primaryKeyValue)");
      RoomMemberEntity roomUser = (RoomMemberEntity) object;
      roomUser.setRoomId(roomId);
      roomUser.setUserId(userId);
      roomMember = roomUser;
    }
    return roomMember;
  }

  /**
   * Picks the content model by event.e(): EncryptedEventContent when true, MessageContent when
   * false, and converts event.c with a Moshi adapter for that class. Any exception from the
   * conversion is logged and treated as no content, so the method returns null instead of
   * throwing.
   */
  public static final RelationDefaultContent extractRelationContent(Event event) {
    Intrinsics.k(event, "<this>");
    boolean encrypted = event.e();
    RelationDefaultContent relationDefaultContent = null;
    if (encrypted) {
      Map<String, Object> eventContent = event.c;
      JsonMapper jsonMapper = JsonMapper.INSTANCE;
      JsonAdapter jsonAdapter = JsonMapper.moshi.adapter(EncryptedEventContent.class);
      Object model;
      try {
        model = jsonAdapter.d(eventContent);
      }
      catch (Exception e2) {
        Logger.INSTANCE.error(e2, Messages.concat("To model failed : ", e2));
        model = null;
      }
      EncryptedEventContent encryptedEventContent = (EncryptedEventContent) model;
      if (encryptedEventContent != null) {
        relationDefaultContent = encryptedEventContent.f;
      }
    } else {
      Map<String, Object> eventContent = event.c;
      JsonMapper jsonMapper = JsonMapper.INSTANCE;
      JsonAdapter jsonAdapter = JsonMapper.moshi.adapter(MessageContent.class);
      Object model;
      try {
        model = jsonAdapter.d(eventContent);
      }
      catch (Exception e2) {
        Logger.INSTANCE.error(e2, Messages.concat("To model failed : ", e2));
        model = null;
      }
      MessageContent messageContent = (MessageContent) model;
      if (messageContent != null) {
        relationDefaultContent = messageContent.getRelationContent();
      }
    }
    return relationDefaultContent;
  }

  public static final boolean isEditEvent(VerificationEvent event) {
    Intrinsics.k(event, "<this>");
    // True only for a VerificationEvent.Cancel whose details.value is true.
    return event instanceof VerificationEvent.Cancel && ((VerificationEvent.Cancel) event).details.value;
  }

  // Builds a group of equalTo conditions joined with or().
  public static final <T extends t0_2, E extends Enum<E>> RealmQuery<T> equalToAnyEnum(RealmQuery<T> query, String field, List<? extends Enum<E>> enums) {
    // With an empty list nothing is added between a() and e(). Each constant is matched by its
    // name() string, so renaming an enum constant changes which stored values match.
    Intrinsics.k(enums, "enums");
    // Elements are counted by position, so every element but the last is followed by or().
    int remaining = enums.size();
    query.a();
    for (Enum<E> it : enums) {
      query.g(field, it.name(), Case.SENSITIVE);
      if (--remaining > 0) {
        query.w();
      }
    }
    query.e();
    return query;
  }

  public static Flow createSingle(CoroutineContext context, Function2 block, int mask) {
    CoroutineContext coroutineContext;
    // Bit 1 of mask swaps in EmptyCoroutineContext: mask 1 ignores the given context, mask 0 uses
    // it.
    if ((mask & 1) != 0) {
      coroutineContext = EmptyCoroutineContext.INSTANCE;
    } else {
      coroutineContext = context;
    }
    int jobId = Job.ID;
    // A context that holds a Job is rejected with IllegalArgumentException; an accepted one is
    // paired with DefaultScope in a CoroutineObservable that SingleCreate wraps.
    if ((coroutineContext.get(Job.Key.INSTANCE) == null ? 1 : 0) == 0) {
      String message = Intrinsics.stringPlus("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ", coroutineContext);
      throw new IllegalArgumentException(message.toString());
    }
    DefaultScope scope = DefaultScope.INSTANCE;
    CoroutineObservable observable = new CoroutineObservable(scope, coroutineContext, block, 1);
    return new SingleCreate<>(observable);
  }

  public static final RealmQuery<PushRuleEntity> queryRuleByScope(PushRuleEntity.Companion companion, Realm realm, String scope, String ruleId) {
    Intrinsics.k(ruleId, "ruleId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, PushRuleEntity.class);
    // The dotted path reaches scope through the rule's parent link, so a rule is found by its
    // parent's scope plus its own ruleId.
    query.g("parent.scope", scope, Case.SENSITIVE);
    query.g("ruleId", ruleId, Case.SENSITIVE);
    return query;
  }

  public static final RealmQuery<PushRulesEntity> queryRuleSet(PushRulesEntity.Companion companion, Realm realm, String scope, RuleSetKey kind) {
    Intrinsics.k(kind, "kind");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, PushRulesEntity.class);
    query.g("scope", scope, Case.SENSITIVE);
    // The kind is matched by its enum name() against kindStr, so the stored string must equal the
    // RuleSetKey constant name.
    query.g("kindStr", kind.name(), Case.SENSITIVE);
    return query;
  }

  public static final boolean isCancelled(VerificationState state) {
    return state == VerificationState.CANCELED_BY_ME || state == VerificationState.CANCELED_BY_OTHER;
  }

  /**
   * Throws IllegalArgumentException with "state should be: " before message when value is false.
   */
  public static void checkState(String message, boolean value) {
    if (!value) {
      throw new IllegalArgumentException(StringConcat.concat("state should be: ", message));
    }
  }

  /**
   * Returns value unchanged when non-null; null throws IllegalArgumentException whose message
   * joins name and " can not be null".
   */
  public static <T> T requireValue(String name, T value) {
    if (value == null) {
      throw new IllegalArgumentException(StringConcat.concat(name, " can not be null"));
    }
    return value;
  }

  /**
   * Cancelled states stick: a cancelled newState wins, a cancelled state is kept over any other
   * newState, and otherwise newState is returned. For example state CANCELED_BY_OTHER with a
   * non-cancelled newState gives CANCELED_BY_OTHER, and a null state gives newState.
   */
  public static final VerificationState mergeVerificationState(VerificationState state, VerificationState newState) {
    Intrinsics.k(newState, "newState");
    if (MatrixRealmExtensionsKt.isCancelled(newState)) {
      return newState;
    }
    return state != null && MatrixRealmExtensionsKt.isCancelled(state) ? state : newState;
  }

  public static final String buildSessionId(StepsTrackerRepository.Companion companion, String userId, String deviceId) {
    Intrinsics.k(userId, "userId");
    Intrinsics.k(deviceId, "deviceId");
    // Joins with a bar: userId "@a:x" and deviceId "DEV1" give "@a:x|DEV1".
    return userId + "|" + deviceId;
  }

  /**
   * The cast to the type parameter is erased, so any Throwable, checked or not, is rethrown
   * without a throws clause; the RuntimeException return type only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Delivers a failure Result wrapping exception, then rethrows the same exception through
   * sneakyThrow, so the method never returns normally; if resumeWith throws, that throwable
   * escapes instead.
   */
  public static final void resumeWithException(Continuation continuation, Throwable exception) {
    try {
      continuation.resumeWith(Result.constructor_impl(Failures.createFailure(exception)));
      throw exception;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static final void resumeSafely(Continuation<? super Unit> continuation, Continuation<?> completion) {
    try {
      // Resumes the intercepted continuation with Unit; a throwable from the start goes to
      // completion as a failure and is rethrown, so the throw null below is not reached.
      CoroutineStarter.resume(StepKt.intercepted(continuation), Result.constructor_impl(Unit.INSTANCE), null);
      return;
    }
    catch (Throwable throwable) {
      MatrixRealmExtensionsKt.resumeWithException(completion, throwable);
      throw null;
    }
  }

  public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
    try {
      // Builds the coroutine from block, receiver and completion, intercepts it and resumes it
      // with Unit, handing onCancellation on; a start failure reaches completion as in
      // resumeSafely.
      CoroutineStarter.resume(StepKt.intercepted(StepKt.createCoroutineUnintercepted(block, receiver, completion)), Result.constructor_impl(Unit.INSTANCE), onCancellation);
      return;
    }
    catch (Throwable throwable) {
      MatrixRealmExtensionsKt.resumeWithException(completion, throwable);
      throw null;
    }
  }

  public static void startCoroutineDefault$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
    // Always passes a null onCancellation.
    MatrixRealmExtensionsKt.startCoroutine(block, receiver, completion, null);
  }

  public static final DeviceKeys toDeviceKeys(CryptoDeviceInfo info) {
    Intrinsics.k(info, "<this>");
    Intrinsics.k(info, "cryptoDeviceInfo");
    String deviceId = info.deviceId;
    List<String> algorithms = info.algorithms;
    Map<String, String> keys = info.keys;
    Map<String, Map<String, String>> signatures = info.signatures;
    String userId = info.userId;
    // DeviceKeys takes userId first, then deviceId, algorithms, keys and signatures.
    return new DeviceKeys(userId, deviceId, algorithms, keys, signatures);
  }

  public static final RealmQuery<GroupEntity> queryGroupById(GroupEntity.Companion companion, Realm realm, String groupId) {
    Intrinsics.k(realm, "realm");
    Intrinsics.k(groupId, "groupId");
    realm.e();
    RealmQuery query = new RealmQuery<>(realm, GroupEntity.class);
    query.g("groupId", groupId, Case.SENSITIVE);
    return query;
  }

  public static final <T> void deleteAll(n0_2<T> list, Function1<? super T, Unit> delete) {
    Intrinsics.k(list, "<this>");
    Intrinsics.k(delete, "delete");
    // Only isEmpty() ends the loop, so each pass must remove an element, through delete or n(), or
    // the loop repeats.
    while (!list.isEmpty()) {
      T first = list.n();
      if (first == null) continue;
      delete.invoke(first);
    }
  }

  // HMAC-SHA512 PBKDF2, keeping the first 32 bytes of the single block.
  public static final byte[] pbkdf2Derive(String password, String salt, int iterationCount, ProgressListener progressListener) {
    // Checked exceptions from the Mac lookup or key setup are rethrown unchecked through
    // sneakyThrow.
    try {
      long timeBefore = System.currentTimeMillis();
      Mac hmac = Mac.getInstance("HmacSHA512");
      Charset charset = Encodings.defaultCharset;
      byte[] passwordBytes = password.getBytes(charset);
      Intrinsics.i(passwordBytes, "(this as java.lang.String).getBytes(charset)");
      hmac.init(new SecretKeySpec(passwordBytes, "HmacSHA512"));
      // messageDigestTmp accumulates the 32-byte result; block holds each full 64-byte HMAC-SHA512
      // output.
      byte[] messageDigestTmp = new byte[32];
      byte[] block = new byte[64];
      byte[] saltBytes = salt.getBytes(charset);
      Intrinsics.i(saltBytes, "(this as java.lang.String).getBytes(charset)");
      hmac.update(saltBytes);
      // Appends the big-endian block index 1 after the salt, giving the first round U1 =
      // HMAC(password, salt || 1).
      hmac.update(new byte[]{0, 0, 0, 1});
      hmac.doFinal(block, 0);
      System.arraycopy(block, 0, messageDigestTmp, 0, 32);
      // The counter starts at 2 because U1 is already copied; an iterationCount below 2 skips the
      // loop and returns the first 32 bytes of U1.
      int iteration = 2;
      if (2 <= iterationCount) {
        int iprogress = -1;
        iterations: while (true) {
          int nextIteration = iteration + 1;
          // doFinal resets the Mac, so each round hashes the full 64-byte previous output under
          // the same password key, while only its first 32 bytes are XORed in.
          hmac.update(block);
          hmac.doFinal(block, 0);
          int index = 0;
          while (true) {
            int nextIndex = index + 1;
            messageDigestTmp[index] ^= block[index];
            if (nextIndex > 31) {
              // Integer percent from nextIteration: with iterationCount 1000 the first round gives
              // 3 * 100 / 1000 = 0. The listener is called only when the percent changes, and
              // skipped when null.
              int progress = nextIteration * 100 / iterationCount;
              if (progress != iprogress) {
                if (progressListener != null) {
                  progressListener.onProgress(progress, 100);
                }
                iprogress = progress;
              }
              // Exits both loops once round iterationCount has been XORed in, so iterationCount
              // HMAC rounds contribute in total.
              if (iteration == iterationCount) {
                break iterations;
              }
              iteration = nextIteration;
              break;
            }
            index = nextIndex;
          }
        }
      }
      Logger.INSTANCE.debug("KeysBackupPassword: deriveKeys() : " + iterationCount + " in " + (System.currentTimeMillis() - timeBefore) + " ms");
      return messageDigestTmp;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Passes stateKey and type in the order queryRoomStateWithKey expects; getOrCreateState reads a
   * null result as no row.
   */
  public static final CurrentStateEvent getStateEvent(CurrentStateEvent.Companion companion, Realm realm, String roomId, String stateKey, String type) {
    Intrinsics.k(realm, "realm");
    Intrinsics.k(roomId, "roomId");
    Intrinsics.k(stateKey, "stateKey");
    return (CurrentStateEvent) MatrixRealmExtensionsKt.queryRoomStateWithKey(companion, realm, roomId, type, stateKey).j();
  }
}
