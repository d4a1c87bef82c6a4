package app.lens;

public final class DisableEvent extends AbstractNullBase {
    public final String tag;

    public DisableEvent(String str) {
        super(null);
        Preconditions6.checkParameterNotNull(str, "tag");
        this.tag = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DisableEvent) && Preconditions6.areEqual(this.tag, ((DisableEvent) obj).tag);
        }
        return true;
    }

    public int hashCode() {
        String str = this.tag;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "Disable(tag=" + this.tag + ")";
    }
}
