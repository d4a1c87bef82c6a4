/*
 * Orders tasks by float importance, ranking a user-visible priority above a hidden one of equal
 * importance. equals and hashCode use the same two fields, so priorities that are equal also
 * compare as 0.
 */
package app.lens;

public abstract class TaskPriority implements Comparable<TaskPriority> {

    public final float importance;
    public final boolean userVisible;

    public TaskPriority(float importance, boolean userVisible) {
        this.importance = importance;
        this.userVisible = userVisible;
    }

    public TaskPriority(float importance, boolean userVisible, ViewBuilderMarker viewBuilderMarker) {
        this(importance, userVisible);
    }

    public float getImportance() {
        return this.importance;
    }

    @Override
    public int compareTo(TaskPriority other) {
        Preconditions6.i(other, "other");
        // Equal importance is decided by visibility. For example, 2.0 visible against 2.0 hidden
        // returns 1, so the visible one sorts later in ascending order.
        if (getImportance() == other.getImportance()) {
            if (isUserVisible() && !other.isUserVisible()) {
                return 1;
            }
            if (!isUserVisible() && other.isUserVisible()) {
                return -1;
            }
            return 0;
        } else if (getImportance() < other.getImportance()) {
            return -1;
        } else {
            if (getImportance() > other.getImportance()) {
                return 1;
            }
            // Reached only when NaN is involved, since NaN fails ==, < and >, so it ties with
            // every value.
            return 0;
        }
    }

    public boolean isUserVisible() {
        return this.userVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskPriority)) {
            return false;
        }
        // Uses primitive float comparison, so a NaN importance never equals another instance.
        if (getImportance() != ((TaskPriority) obj).getImportance() || isUserVisible() != ((TaskPriority) obj).isUserVisible()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean hash plus 31 times the Float hash of importance.
        return Boolean.valueOf(isUserVisible()).hashCode() + (Float.valueOf(getImportance()).hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Priority(importance=" + getImportance() + ", userVisible=" + isUserVisible() + ")";
    }
}
