package de.miritra.mapp.timetrack;

import androidx.room.RoomDatabase;
import androidx.room.j_2;

import app.callbacks.l_2;
import app.callbacks.r_2;

import dateconverter.DateConverter;

import g1.f_2;

import f1.b_2;
import f1.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

import statusconverter.TimeStatusConverter;

import timetrack.TimeTrackDao;
import timetrack.TrackedTime;

import y5.e_2;

/**
 * Room-backed access to the tracked_times table. Each row holds an id string, an integer status
 * code and a time value.
 */
public final class TrackedTimeDaoImpl implements TimeTrackDao {
    public final RoomDatabase database;

    public final l_2<TrackedTime> insertionAdapter;

    public final e_2 uuidConverter = new e_2(6);
    public final TimeStatusConverter statusConverter = new TimeStatusConverter();
    public final DateConverter dateConverter = new DateConverter(8);

    public TrackedTimeDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Binds one TrackedTime to the insert statement. Parameters are 1-based, in the order id,
        // status, time.
        this.insertionAdapter = new l_2(database) {
            @Override
            public String b() {
                // OR IGNORE: a row that conflicts with an existing key or constraint is skipped
                // instead of failing the insert.
                return "INSERT OR IGNORE INTO `tracked_times` (`id`,`status`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void d(f_2 statement, Object value) {
                var trackedTime = (TrackedTime)value;
                var string = TrackedTimeDaoImpl.this.uuidConverter.uuidToString(trackedTime.id);
                // A null id string binds SQL NULL.
                if (string == null) {
                    statement.G(1);
                } else {
                    statement.v(1, string);
                }

                // i starts at 1, so PAUSE keeps code 1. The full mapping is START 0, PAUSE 1,
                // RESUME 2, END 3, and the read switch below must match it.
                int i = 1;
                TimeStatusConverter statusConverter = TrackedTimeDaoImpl.this.statusConverter;
                var status = trackedTime.status;
                statusConverter.getClass();
                e_2.k(status, "value");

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

                statement.g0(2, i);

                var time = trackedTime.time;
                var toLong = TrackedTimeDaoImpl.this.dateConverter.dateToTimestamp(time);

                // A null time binds SQL NULL instead of a number.
                if (toLong == null) {
                    statement.G(3);
                } else {
                    statement.g0(3, toLong);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public fa.a_2 insert(TrackedTime trackedTime) {
        // Calling insert only wraps this callable and returns it; nothing is written until the
        // callable runs.
        var callable = new Callable() {
            @Override
            public Object call() throws Exception {
                var database = TrackedTimeDaoImpl.this.database;
                database.a();
                database.h();

                try {
                    TrackedTimeDaoImpl.this.insertionAdapter.f(trackedTime);
                    TrackedTimeDaoImpl.this.database.m();
                } finally {
                    TrackedTimeDaoImpl.this.database.i();
                }
                return null;
            }
        };

        return new oa.a_2(callable, 1);
    }

    @Override
    public fa.p_2<List<TrackedTime>> getTrackedTimesSince(long since) {
        // Selects rows at or after since, oldest first. since is compared directly with the stored
        // time column, so it must use the same unit the date converter writes.
        final r_2 sqlQuery = r_2.a("SELECT * FROM tracked_times WHERE time >= ? ORDER BY time ASC", 1);
        sqlQuery.g0(1, since);

        return j_2.b(new Callable() {
            @Override
            public Object call() throws Exception {
                var database = TrackedTimeDaoImpl.this.database;
                var orientationLock = c_2.b(database, sqlQuery, false, null);

                List<TrackedTime> cancellationSignal;

                try {
                    ArrayList arrayList;
                    int indexId = b_2.b(orientationLock, "id");
                    int status = b_2.b(orientationLock, "status");
                    int time = b_2.b(orientationLock, "time");

                    arrayList = new ArrayList(orientationLock.getCount());

                    while (orientationLock.moveToNext()) {
                        UUID id;
                        String column;
                        TimeStatus date;

                        // A NULL id reaches the converter as null.
                        if (orientationLock.isNull(indexId)) {
                            column = null;
                        } else {
                            column = orientationLock.getString(indexId);
                        }

                        id = TrackedTimeDaoImpl.this.uuidConverter.stringToUuid(column);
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
                        // Checking isNull first means a NULL time reaches the converter as null,
                        // not as a number.
                        if (orientationLock.isNull(time)) {
                            timestamp = null;
                        } else {
                            timestamp = Long.valueOf(orientationLock.getLong(time));
                        }

                        var fromTimestamp = TrackedTimeDaoImpl.this.dateConverter.fromTimestamp(timestamp);
                        // Rows with an unknown status code are still added, with a null status.
                        arrayList.add(new TrackedTime(id, date, fromTimestamp));
                    }

                    cancellationSignal = arrayList;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    orientationLock.close();
                }

                return cancellationSignal;
            }

            @Override
            public void finalize() {
                sqlQuery.j();
            }
        });
    }
}
