/*
 * Runs SQL and Realm writes for callers that pass this object as a callback, with the int kind
 * choosing the branch and the string argument supplying its input. apply handles SQL: kind 0 hands
 * the argument to a SqlDatabase, and any other kind compiles it on an SQLiteDatabase and then
 * prunes the events table. execute is a Realm transaction body: kind 2 updates an existing
 * IdentityHashLookup, kind 3 runs queries over lookups and entries and then stores a value, and
 * every other kind stamps the current time on the ItemClickListener found by room id.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import app.db.SqlDatabase;
import app.function.Function;
import app.identity.IdentityHashEntry;
import app.identity.IdentityHashLookup;
import app.persistence.EventStore;
import app.realm.RealmQueries;
import app.realm.model.ItemClickListener;
import app.transport.PayloadEncoding;
import app.util.Checks;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

// One class for several database callbacks; kind selects the behaviour.
public final class DatabaseTask implements Function, EventStore.Function, Realm.Transaction {
    /**
     * Each method switches on this independently, so a kind without its own case takes that
     * method's default branch; kind 1 in apply and kind 0 in execute both land there.
     */
    public final int kind;
    /**
     * Read per kind as SQL text, a lookup value or a room id; kind 3 accepts null and then writes
     * no value.
     */
    public final String argument;

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                String sql = this.argument;
                ((SqlDatabase) input).execSql(sql);
                return null;
            default:
                final String statement = this.argument;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // Reading the field makes sure EventStore is initialized.
                final PayloadEncoding encoding = EventStore.ENCODING;
                db.compileStatement(statement).execute();
                // Runs after the caller's statement in the same call, so rows at 16 or more
                // attempts are removed: a row at 15 stays and a row at 16 is deleted.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 2:
                String value = this.argument;
                IdentityHashLookup identityHashLookup = RealmQueries.get(IdentityHashLookup.Companion, realm);
                // With no lookup present, kind 2 does nothing; only kind 3 creates one.
                if (identityHashLookup != null) {
                    identityHashLookup.updateValue(value);
                    return;
                }
                return;
            case 3:
                String newValue = this.argument;
                IdentityHashLookup.Companion companion = IdentityHashLookup.Companion;
                realm.e();
                new RealmQuery<>(realm, IdentityHashLookup.class).h().a();
                realm.e();
                new RealmQuery<>(realm, IdentityHashEntry.class).h().a();
                // A null value returns right after the two queries, so nothing is written.
                if (newValue != null) {
                    IdentityHashLookup identityHashLookup2 = RealmQueries.get(companion, realm);
                    // Creating the object when none is found gives setValue a target.
                    if (identityHashLookup2 == null) {
                        RealmModel created = realm.createObject(IdentityHashLookup.class);
                        Checks.checkNotNullExpressionValue(created, "this.createObject(T::class.java)");
                        identityHashLookup2 = (IdentityHashLookup) created;
                    }
                    identityHashLookup2.setValue(newValue);
                    return;
                }
                return;
            case 4:
                String roomId = this.argument;
                Checks.checkNotNullParameter(roomId, "$roomId");
                ItemClickListener item_click_listener = (ItemClickListener) RealmQueries.whereRoomId(ItemClickListener.Companion, realm, roomId).j();
                if (item_click_listener != null) {
                    item_click_listener.setTimestamp(System.currentTimeMillis());
                    return;
                }
                return;
            // Matches case 4, so every kind other than 2 and 3 refreshes the listener timestamp.
            default:
                String otherRoomId = this.argument;
                Checks.checkNotNullParameter(otherRoomId, "$roomId");
                ItemClickListener item_click_listener2 = (ItemClickListener) RealmQueries.whereRoomId(ItemClickListener.Companion, realm, otherRoomId).j();
                if (item_click_listener2 != null) {
                    item_click_listener2.setTimestamp(System.currentTimeMillis());
                    return;
                }
                return;
        }
    }

    /**
     * Takes the argument first and the kind second.
     */
    public DatabaseTask(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }
}
