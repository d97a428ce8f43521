/*
 * Stores tracked time entries in the tracked_times SQLite table through Room and reads them back,
 * exposing the work as RxJava types. A write binds each entry's id, status and time into a
 * prepared INSERT OR IGNORE statement. The UUID and the date go through the converter fields, and
 * the status becomes an integer code. A read runs a time-filtered query and converts each row back
 * with the same converters and the reverse code mapping. Nothing touches the database until the
 * returned Completable or Single is subscribed.
 */
package de.miritra.mapp.timetrack;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import converters.DateConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

import converters.TimeStatusConverter;

import timetrack.TimeTrackDao;
import timetrack.TrackedTime;

import converters.UuidConverter;

public final class TrackedTimeDaoImpl implements TimeTrackDao {
    public final RoomDatabase database;

    /**
     * Created once in the constructor and reused for each insert; its bind method fills the three
     * placeholders of createQuery in column order.
     */
    public final EntityInsertionAdapter<TrackedTime> insertionAdapter;

    public final UuidConverter uuidConverter = new UuidConverter();
    public final TimeStatusConverter statusConverter = new TimeStatusConverter();
    public final DateConverter dateConverter = new DateConverter();

    public TrackedTimeDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR IGNORE is SQLite's conflict clause: a row that would violate a table
                // constraint is skipped without an error, so the Completable still completes
                // normally.
                return "INSERT OR IGNORE INTO `tracked_times` (`id`,`status`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                var trackedTime = (TrackedTime)value;
                // Placeholder indices are 1-based, with 1 for id, 2 for status and 3 for time. A
                // null converter result is bound as SQL NULL.
                var string = TrackedTimeDaoImpl.this.uuidConverter.uuidToString(trackedTime.id);
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, string);
                }

                // i starts at 1, so PAUSE, which has no assignment of its own, is stored as 1,
                // while START, RESUME and END store 0, 2 and 3. Example: RESUME binds 2, which the
                // read switch maps back to RESUME.
                int i = 1;
                TimeStatusConverter statusConverter = TrackedTimeDaoImpl.this.statusConverter;
                var status = trackedTime.status;
                statusConverter.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "value");

                // The status is stored as an integer code
                switch (status) {
                case START:
                    i = 0;
                    break;

                case PAUSE:
                    break;

                case RESUME:
                    i = 2;
                    break;

                case END:
                    i = 3;
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
                }

                statement.bindLong(2, i);

                var time = trackedTime.time;
                var toLong = TrackedTimeDaoImpl.this.dateConverter.dateToTimestamp(time);

                if (toLong == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, toLong);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public io.reactivex.Completable insert(TrackedTime trackedTime) {
        var callable = new Callable() {
            @Override
            public Object call() throws Exception {
                var database = TrackedTimeDaoImpl.this.database;
                // Room refuses to run this on the main thread unless main-thread queries were
                // allowed when the database was built, so subscribe on a background scheduler.
                database.assertNotMainThread();
                database.beginTransaction();

                // If the insert throws, setTransactionSuccessful is skipped and the endTransaction
                // in finally rolls the transaction back. The error then reaches the subscriber
                // with nothing written.
                try {
                    TrackedTimeDaoImpl.this.insertionAdapter.insert(trackedTime);
                    TrackedTimeDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    TrackedTimeDaoImpl.this.database.endTransaction();
                }
                return null;
            }
        };

        // fromCallable defers the work until subscription and completes when call returns; the
        // null it returns is ignored.
        return io.reactivex.Completable.fromCallable(callable);
    }

    @Override
    public io.reactivex.Single<List<TrackedTime>> getTrackedTimesSince(long since) {
        // since is compared with the time column as written by dateConverter.dateToTimestamp, and
        // rows come back oldest first. Rows whose time is NULL never match.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM tracked_times WHERE time >= ? ORDER BY time ASC", 1);
        sqlQuery.bindLong(1, since);

        // createSingle runs the callable on subscription and emits the list, which is empty rather
        // than null when no rows match.
        return RxRoom.createSingle(new Callable() {
            @Override
            public Object call() throws Exception {
                var database = TrackedTimeDaoImpl.this.database;
                var orientationLock = DBUtil.query(database, sqlQuery, false, null);

                List<TrackedTime> cancellationSignal;

                try {
                    ArrayList arrayList;
                    // Column positions are looked up by name once before the loop, and a missing
                    // column throws instead of reading the wrong field.
                    int indexId = CursorUtil.getColumnIndexOrThrow(orientationLock, "id");
                    int status = CursorUtil.getColumnIndexOrThrow(orientationLock, "status");
                    int time = CursorUtil.getColumnIndexOrThrow(orientationLock, "time");

                    arrayList = new ArrayList(orientationLock.getCount());

                    while (orientationLock.moveToNext()) {
                        UUID id;
                        String column;
                        TimeStatus date;

                        if (orientationLock.isNull(indexId)) {
                            column = null;
                        } else {
                            column = orientationLock.getString(indexId);
                        }

                        id = TrackedTimeDaoImpl.this.uuidConverter.stringToUuid(column);
                        // The switch below decodes the code and mirrors the one in bind. Changing
                        // either mapping alone would make stored rows read back as a different
                        // status.
                        int statusInt = orientationLock.getInt(status);
                        var isLandscape = TrackedTimeDaoImpl.this.statusConverter;
                        isLandscape.getClass();

                        // Unknown status codes map to null
                        switch (statusInt) {
                        case 0:
                            date = TimeStatus.START;
                            break;

                        case 1:
                            date = TimeStatus.PAUSE;
                            break;

                        case 2:
                            date = TimeStatus.RESUME;
                            break;

                        case 3:
                            date = TimeStatus.END;
                            break;

                        default:
                            date = null;
                        }

                        Long timestamp;
                        // A NULL time column is passed on as a null Long, so the converter decides
                        // what a missing time becomes.
                        if (orientationLock.isNull(time)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(orientationLock.getLong(time));
                        }

                        var fromTimestamp = TrackedTimeDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                        arrayList.add(new TrackedTime(id, date, fromTimestamp));
                    }

                    cancellationSignal = arrayList;
                } finally {
                    // The cursor is closed even when a column lookup or a conversion throws, and
                    // that exception then fails the Single.
                    orientationLock.close();
                }

                return cancellationSignal;
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }
}
