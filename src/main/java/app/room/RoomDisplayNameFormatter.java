package app.room;

import android.content.Context;

import de.miritra.staffice.R;

import java.util.List;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

import de.g_2;

public final class RoomDisplayNameFormatter implements g_2 {

    @NotNull
    public final Context context;
    @NotNull
    public final Regex nameRegex;

    @NotNull
    @Override
    public String b(boolean roomIsPreview, @NotNull List<String> heroes) {
        final String string;
        if (heroes.isEmpty()) {
            string = this.context.getString(R.string.room_displayname_empty_room);
            y5.e_2.i(string, "{\n            context.ge\u2026ame_empty_room)\n        }");
        } else {
            String roomName;
            switch (heroes.size()) {
                case 1:
                    roomName = this.c(heroes.get(0));
                    break;
                case 2:
                    roomName = this.f(heroes.get(0), heroes.get(1));
                    break;
                case 3:
                    roomName = this.d(heroes.get(0), heroes.get(1), heroes.get(2));
                    break;
                case 4:
                    roomName = this.e(heroes.get(0), heroes.get(1), heroes.get(2), heroes.get(3));
                    break;
                default:
                    // Five or more heroes: only the first three are named and the rest are
                    // counted. For example, 7 heroes give three names and 4 others.
                    roomName = this.g(heroes.get(0), heroes.get(1), heroes.get(2), heroes.size() - 3);
            }
            // Any non-empty hero list still produces the "empty room was" string, with the built
            // name inserted into it.
            final String was = context.getString(R.string.room_displayname_empty_room_was, roomName);
            y5.e_2.i(was, "{\n            val was = \u2026_room_was, was)\n        }");
            return was;
        }
        return string;
    }

    @NotNull
    @Override
    public String d(@NotNull String name1, @NotNull String name2, @NotNull String name3) {
        RoomNameValidator.checkNames(name1, "name1", name2, "name2", name3, "name3");
        final String withAllContacts = this.context.getString(
                R.string.room_displayname_3_members, this.removeUserId(name1), this.removeUserId(name2), this.removeUserId(name3));
        y5.e_2.i(withAllContacts, "context.getString(\n     \u2026veUserId(name3)\n        )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String e(@NotNull String name1, @NotNull String name2, @NotNull String name3, @NotNull String name4) {
        y5.e_2.k(name1, "name1");
        y5.e_2.k(name2, "name2");
        y5.e_2.k(name3, "name3");
        y5.e_2.k(name4, "name4");
        final String withAllContacts = this.context.getString(R.string.room_displayname_4_members,
                this.removeUserId(name1), this.removeUserId(name2),
                this.removeUserId(name3), this.removeUserId(name4));
        y5.e_2.i(withAllContacts, "context.getString(\n     \u2026removeUserId(name4)\n    )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String f(@NotNull String name1, @NotNull String name2) {
        y5.e_2.k(name1, "name1");
        y5.e_2.k(name2, "name2");
        final String withAllContacts = this.context.getString(
                R.string.room_displayname_two_members, this.removeUserId(name1), this.removeUserId(name2));
        y5.e_2.i(withAllContacts, "context.getString(\n     \u2026veUserId(name2)\n        )");
        return withAllContacts;
    }

    @NotNull
    @Override
    public String g(@NotNull String name1, @NotNull String name2, @NotNull String name3, int remainingCount) {
        RoomNameValidator.checkNames(name1, "name1", name2, "name2", name3, "name3");
        // The remaining count is passed twice: once to pick the plural form and once as a format
        // argument.
        final String withContactAndXOthers = this.context.getResources().getQuantityString(
                R.plurals.room_displayname_four_and_more_members, remainingCount,
                this.removeUserId(name1), this.removeUserId(name2),
                this.removeUserId(name3), remainingCount);
        y5.e_2.i(withContactAndXOthers, "context.resources.getQua\u2026     remainingCount\n    )");
        return withContactAndXOthers;
    }

    @NotNull
    @Override
    public String a() {
        // Always returns the same invite string, whatever the room holds.
        final String string = this.context.getString(R.string.room_displayname_room_invite);
        y5.e_2.i(string, "context.getString(R.stri\u2026_displayname_room_invite)");
        return string;
    }

    @NotNull
    @Override
    public String c(@NotNull String name) {
        y5.e_2.k(name, "name");
        return this.removeUserId(name);
    }

    /**
     * Strips a trailing " (@user:server)" part from the name, if present.
     */
    public final String removeUserId(String name) {
        // The whole name must match. "Name (@id:host)" becomes "Name"; a name without that suffix
        // is returned unchanged. The greedy first group keeps earlier parentheses, so "A (x)
        // (@b:c)" becomes "A (x)".
        pc.d_2 match = this.nameRegex.matchEntire(name);
        return match != null ? (String) match.a().get(1) : name;
    }

    public RoomDisplayNameFormatter(@NotNull Context context) {
        super();
        this.context = context;
        // The pattern is compiled once per formatter and reused for every name.
        this.nameRegex = new Regex("^(.+) \\(@.+:.+\\)$");
    }

}
