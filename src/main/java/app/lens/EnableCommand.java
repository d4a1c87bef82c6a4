package app.lens;

public final class EnableCommand extends AbstractNullBase {
    public final String tag;

    public EnableCommand(String str) {
        Preconditions6.checkNotNullParameter(str, "tag");
        super(null);
        this.tag = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EnableCommand) || !Preconditions6.areEqual(this.tag, ((EnableCommand) obj).tag)) {
                return false;
            }
            return true;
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
        return "Enable(tag=" + this.tag + ")";
    }
}
