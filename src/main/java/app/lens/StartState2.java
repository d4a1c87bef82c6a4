package app.lens;

public final class StartState2 extends AbstractBaseFilter {
    public final String value;

    public String toString() {
        return "Start";
    }

    public StartState2(String str) {
        super(null);
        this.value = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StartState2) && ol5.f(this.value, ((StartState2) obj).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
