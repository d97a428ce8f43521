/*
 * Builds fallback room names from a list of hero names using localized string resources.
 * getNameForEmptyRoom picks one of the member-count formatters by list size and wraps the result
 * in the empty-room-was text. Each formatter first strips a trailing user ID from every name
 * through removeUserId and the regex built in the constructor. Null names are rejected before any
 * formatting.
 */
package app.room;

import android.content.Context;

import de.miritra.staffice.R;

import java.util.List;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

import org.gallarel.android.sdk.api.provider.RoomDisplayNameFallbackProvider;

public final class RoomDisplayNameFormatter implements RoomDisplayNameFallbackProvider {

    @NotNull
    public final Context context;
    @NotNull
    public final Regex nameRegex;

    @NotNull
    @Override
    public String getNameForEmptyRoom(boolean roomIsPreview, @NotNull List<String> heroes) {
        final String string;
        // An empty hero list yields the plain empty-room text. Every other case returns early from
        // the else branch, so string is used only here.
        if (heroes.isEmpty()) {
            string = this.context.getString(R.string.room_displayname_empty_room);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge\u2026ame_empty_room)\n        }");
        } else {
            String roomName;
            // Example: six heroes reach the default branch with the first three names and a
            // remaining count of 6 - 3 = 3; five heroes give a count of 2.
            switch (heroes.size()) {
                case 1:
                    roomName = this.getNameFor1member(heroes.get(0));
                    break;
                case 2:
                    roomName = this.getNameFor2members(heroes.get(0), heroes.get(1));
                    break;
                case 3:
                    roomName = this.getNameFor3members(heroes.get(0), heroes.get(1), heroes.get(2));
                    break;
                case 4:
                    roomName = this.getNameFor4members(heroes.get(0), heroes.get(1), heroes.get(2), heroes.get(3));
                    break;
                default:
                    roomName = this.getNameFor4membersAndMore(heroes.get(0), heroes.get(1), heroes.get(2), heroes.size() - 3);
            }
            // Every non-empty case is formatted into the empty-room-was resource, so even the bare
            // single-member name from getNameFor1member is wrapped here.
            final String was = context.getString(R.string.room_displayname_empty_room_was, roomName);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(was, "{\n            val was = \u2026_room_was, was)\n        }");
            return was;
        }
        return string;
    }

    @NotNull
    @Override
    public String getNameFor3members(@NotNull String name1, @NotNull String name2, @NotNull String name3) {
        // Throws before any resource lookup if one of the three names is null, and names the
        // offending parameter.
        RoomNameValidator.checkNames(name1, "name1", name2, "name2", name3, "name3");
        final String withAllContacts = this.context.getString(
                R.string.room_displayname_3_members, this.removeUserId(name1), this.removeUserId(name2), this.removeUserId(name3));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withAllContacts, "context.getString(\n     \u2026veUserId(name3)\n        )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String getNameFor4members(@NotNull String name1, @NotNull String name2, @NotNull String name3, @NotNull String name4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name1, "name1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name2, "name2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name3, "name3");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name4, "name4");
        final String withAllContacts = this.context.getString(R.string.room_displayname_4_members,
                this.removeUserId(name1), this.removeUserId(name2),
                this.removeUserId(name3), this.removeUserId(name4));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withAllContacts, "context.getString(\n     \u2026removeUserId(name4)\n    )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String getNameFor2members(@NotNull String name1, @NotNull String name2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name1, "name1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name2, "name2");
        final String withAllContacts = this.context.getString(
                R.string.room_displayname_two_members, this.removeUserId(name1), this.removeUserId(name2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withAllContacts, "context.getString(\n     \u2026veUserId(name2)\n        )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String getNameFor4membersAndMore(@NotNull String name1, @NotNull String name2, @NotNull String name3, int remainingCount) {
        RoomNameValidator.checkNames(name1, "name1", name2, "name2", name3, "name3");
        // getQuantityString chooses the plural form from remainingCount and also passes that count
        // as the fourth format argument.
        final String withContactAndXOthers = this.context.getResources().getQuantityString(
                R.plurals.room_displayname_four_and_more_members, remainingCount,
                this.removeUserId(name1), this.removeUserId(name2),
                this.removeUserId(name3), remainingCount);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withContactAndXOthers, "context.resources.getQua\u2026     remainingCount\n    )");
        return withContactAndXOthers;
    }

    @NotNull
    @Override
    public String getNameForRoomInvite() {
        final String string = this.context.getString(R.string.room_displayname_room_invite);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026_displayname_room_invite)");
        return string;
    }

    @NotNull
    @Override
    public String getNameFor1member(@NotNull String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        // One member needs no resource: the stripped name itself is the result.
        return this.removeUserId(name);
    }

    /**
     * Strips a trailing " (@user:server)" part from the name, if present.
     */
    public final String removeUserId(String name) {
        // matchEntire requires the whole string to match. Because group 1 is greedy, "A (@x:y)
        // (@b:c)" keeps "A (@x:y)", so only the last suffix is stripped.
        kotlin.text.MatchResult match = this.nameRegex.matchEntire(name);
        return match != null ? (String) match.getGroupValues().get(1) : name;
    }

    public RoomDisplayNameFormatter(@NotNull Context context) {
        super();
        this.context = context;
        // The pattern needs a space, then "(@", a colon, and a closing parenthesis at the very
        // end. "Bob (@bob)" has no colon, so it is left whole.
        this.nameRegex = new Regex("^(.+) \\(@.+:.+\\)$");
    }

}
