package app.lens;

public final class NativeLog {

    public final long timestamp;
    public final com.belrorix.camerakit.internal.x85 level;
    public final String message;

    public NativeLog(long timestamp, com.belrorix.camerakit.internal.x85 level, String message) {
        Preconditions6.checkNotNullParameter(level, "level");
        Preconditions6.checkNotNullParameter(message, "message");
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NativeLog) {
                NativeLog log = (NativeLog) other;
                if (timestamp == log.timestamp && Preconditions6.areEqual(level, log.level) && Preconditions6.areEqual(message, log.message)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long l = timestamp;
        com.belrorix.camerakit.internal.x85 level2 = level;
        int result = ((((int) (l ^ (l >>> 32))) * 31) + (level2 != null ? level2.hashCode() : 0)) * 31;
        String message2 = message;
        return result + (message2 != null ? message2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeLog(timestamp=");
        sb.append(timestamp);
        sb.append(", level=");
        sb.append(level);
        sb.append(", message=");
        sb.append(message);
        sb.append(")");
        return sb.toString();
    }
}
