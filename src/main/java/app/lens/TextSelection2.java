package app.lens;

public final class TextSelection2 extends TextSelectionBase {
    public final int end;
    public final int start;

    public TextSelection2(int start, int end) {
        super(null);
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TextSelection2)) {
                return false;
            }
            TextSelection2 textSelection2 = (TextSelection2) obj;
            if (this.start != textSelection2.start || this.end != textSelection2.end) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        return "TextSelected(start=" + this.start + ", end=" + this.end + ")";
    }
}
