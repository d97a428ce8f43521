/*
 * Immutable value for one clock event, holding its id, its status and when it happened, with
 * equality over all three fields.
 */
package timetrack;

import de.miritra.mapp.timetrack.TimeStatus;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public final class TrackedTime {
    public final UUID id;
    public final TimeStatus status;
    public final Date time;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackedTime)) {
            return false;
        }
        TrackedTime trackedTime = (TrackedTime) obj;
        return Objects.equals(this.id, trackedTime.id) && this.status == trackedTime.status && Objects.equals(this.time, trackedTime.time);
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null here or this throws NullPointerException, while equals
        // tolerates nulls.
        int hashCode = this.id.hashCode();
        // Computes (id*31 + status)*31 + time, so hashes 1, 2 and 3 give 33*31 + 3 = 1026.
        return this.time.hashCode() + ((this.status.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public String toString() {
        UUID uuid = this.id;
        TimeStatus timeStatus = this.status;
        Date date = this.time;
        return "TrackedTime(id=" + uuid + ", status=" + timeStatus + ", time=" + date + ")";
    }

    public TrackedTime(UUID id, TimeStatus status, Date time) {
        this.id = id;
        this.status = status;
        this.time = time;
    }
}
