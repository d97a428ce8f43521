package app.room;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.Nullable;

/**
 * Lets the formatter check three names with a single call. The checks run in argument order.
 */
public final class RoomNameValidator {

    /**
     * Runs the parameter check on the 3 given names, each under its given parameter name.
     */
    public static void checkNames(@Nullable String name1, @NonNls String name1Name,
                                  @Nullable String name2, @NonNls String name2Name,
                                  @Nullable String name3, @NonNls String name3Name) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name1, name1Name);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name2, name2Name);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name3, name3Name);
    }

}
