package app.lens;

public final class TextChanged extends TextEvent {
    public final int end;
    public final boolean shouldNotify;
    public final int start;
    public final String text;
    public final boolean done;

    public TextChanged(String text, int start, int end, boolean done, boolean shouldNotify) {
        Preconditions6.checkParameter(text, "text");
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
            if (obj instanceof TextChanged) {
                TextChanged other = (TextChanged) obj;
                if (!Preconditions6.equal(this.text, other.text) || this.start != other.start || this.end != other.end || this.done != other.done || this.shouldNotify != other.shouldNotify) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int hashCode = (((str != null ? str.hashCode() : 0) * 31 + this.start) * 31 + this.end) * 31;
        int doneBit = this.done ? 1 : 0;
        int withDone = (hashCode + (doneBit != 0 ? 1 : doneBit)) * 31;
        int notifyBit = this.shouldNotify ? 1 : 0;
        return withDone + (notifyBit == 0 ? notifyBit : 1);
    }

    @Override
    public String toString() {
        return "TextChanged(text=" + this.text + ", start=" + this.start + ", end=" + this.end + ", done=" + this.done + ", shouldNotify=" + this.shouldNotify + ")";
    }
}
