package app.lens;

public final class SessionInfo extends TimestampedEvent {
    public final long dailySessionCount;
    public final int day;
    public final boolean isFirstWithinMonth;
    public final int month;
    public final long timestamp;
    public final int year;

    public SessionInfo(long dailySessionCount, boolean isFirstWithinMonth, int day, int month, int year, long timestamp) {
        super(timestamp, null);
        this.dailySessionCount = dailySessionCount;
        this.isFirstWithinMonth = isFirstWithinMonth;
        this.day = day;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInfo) {
                SessionInfo sessionInfo = (SessionInfo) obj;
                if (this.dailySessionCount == sessionInfo.dailySessionCount && this.isFirstWithinMonth == sessionInfo.isFirstWithinMonth && this.day == sessionInfo.day && this.month == sessionInfo.month && this.year == sessionInfo.year && this.timestamp == sessionInfo.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int hashCode() {
        int m = Long.hashCode(this.dailySessionCount) * 31;
        int firstFlag = this.isFirstWithinMonth ? 1 : 0;
        return Long.hashCode(this.timestamp) + ((((((((m + firstFlag) * 31) + this.day) * 31) + this.month) * 31) + this.year) * 31);
    }

    @Override
    public String toString() {
        return "Session(dailySessionCount=" + this.dailySessionCount + ", isFirstWithinMonth=" + this.isFirstWithinMonth + ", day=" + this.day + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ")";
    }
}
