package app.lens;

public final class IdleState4 extends AbstractBaseTask {
    public final String tag;

    public IdleState4(String tag) {
        Preconditions6.checkNotNull(tag, "tag");
        super(null);
        this.tag = tag;
    }

    public IdleState4(String tag, int mask, ViewBuilderMarker marker) {
        this((mask & 1) != 0 ? "Anonymous" : null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IdleState4) && Preconditions6.equals(this.tag, ((IdleState4) obj).tag);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String tag = this.tag;
        if (tag != null) {
            return tag.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Idle(tag=" + this.tag + ")";
    }
}
