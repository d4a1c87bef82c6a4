package app.lens;

public final class UpdateTextEvent extends AbstractConfigHolder {
    public final String text;
    public final int start;
    public final int end;
    public final boolean done;
    public final boolean shouldNotify;

    public UpdateTextEvent(String text, int start, int end, boolean done, boolean shouldNotify) {
        Preconditions6.checkNotNull(text, "text");
        super(null);
        this.text = text;
        this.start = start;
        this.end = end;
        this.done = done;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateTextEvent) {
                UpdateTextEvent other = (UpdateTextEvent) obj;
                if (Preconditions6.equal(this.text, other.text) && this.start == other.start && this.end == other.end && this.done == other.done && this.shouldNotify == other.shouldNotify) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int notifyHash = 0;
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + this.start) * 31) + this.end) * 31) + (this.done ? 1 : 0)) * 31;
        if (this.shouldNotify) {
            notifyHash = 1;
        }
        return hashCode + notifyHash;
    }

    @Override
    public String toString() {
        return "UpdateText(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", done=" + this.done + ", shouldNotify=" + this.shouldNotify + ")";
    }
}
