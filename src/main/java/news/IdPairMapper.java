/*
 * Wraps each value emitted into an RxJava Function into a kotlin Pair with a UUID fixed at
 * construction. Types 0, 2 and any other value except 1 expect a Long and return (id, value). Type
 * 1 expects a Boolean and returns (value, id).
 */
package news;


import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IdPairMapper implements io.reactivex.functions.Function {

    // 1 puts the emitted value first, all others put the id first
    public final int type;
    public final UUID id;

    public IdPairMapper(UUID id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                UUID id = this.id;
                // A value of the wrong boxed type for the chosen mode throws ClassCastException at
                // this cast, before the null checks run.
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Pair<>(id, it);
            }
            case 1: {
                UUID id = this.id;
                // Here the order flips: true with id X gives Pair(true, X), not Pair(X, true).
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Pair<>(it, id);
            }
            case 2: {
                UUID id = this.id;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Pair<>(id, it);
            }
            default: {
                UUID id = this.id;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Pair<>(id, it);
            }
        }
    }
}
