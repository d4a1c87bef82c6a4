package app.lens;

public final class ThreadConfig {
    public final int count;
    public final int priority;

    public ThreadConfig(int priority, int count) {
        this.priority = priority;
        this.count = count;
    }

    // Default-argument constructor: each bit of the mask marks an argument left at Integer.MIN_VALUE.
    public ThreadConfig(int priority, int count, int mask, ViewBuilderMarker marker) {
        this((mask & 1) != 0 ? Integer.MIN_VALUE : priority, (mask & 2) != 0 ? Integer.MIN_VALUE : count);
    }

    @Override
    public int hashCode() {
        return (this.priority * 31) + this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ThreadConfig) && this.priority == ((ThreadConfig) obj).priority && this.count == ((ThreadConfig) obj).count;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ThreadConfig(priority=" + this.priority + ", count=" + this.count + ')';
    }
}
