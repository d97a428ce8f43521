/*
 * Holds an immutable pair of a progress count and a total, with equals, hashCode and toString
 * based on both values.
 */
package app.room;

public final class CreateProgress {

    public final int progress;
    public final int total;

    public CreateProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateProgress)) {
            return false;
        } else {
            CreateProgress other2 = (CreateProgress) other;
            if (this.progress != other2.progress) {
                return false;
            }
            return this.total == other2.total;
        }
    }

    @Override
    public int hashCode() {
        // The fields combine as progress * 31 + total, so (2, 5) hashes to 67. Equal objects get
        // equal hashes because equals compares the same two fields.
        return (this.progress * 31) + this.total;
    }

    @Override
    public String toString() {
        return "CreateProgress(progress=" + this.progress + ", total=" + this.total + ')';
    }
}
