package app.lens;

public final class ThemeConfiguration {
    public final Integer backgroundColorRes;

    public ThemeConfiguration(Integer num) {
        this.backgroundColorRes = num;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ThemeConfiguration) && Preconditions6.areEqual(this.backgroundColorRes, ((ThemeConfiguration) obj).backgroundColorRes);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Integer num = this.backgroundColorRes;
        if (num != null) {
            return num.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "Configuration(backgroundColorRes=" + this.backgroundColorRes + ")";
    }
}
