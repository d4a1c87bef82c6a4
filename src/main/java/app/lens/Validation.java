package app.lens;

import com.belrorix.camerakit.internal.rk5;

public final class Validation {
    public final String value;
    public final rk5 source;

    static {
        new EmptyHolder7();
    }

    public Validation(String str, rk5 checksumType) {
        this.value = str;
        this.source = checksumType;
        if (!(!Strings.isBlank(str))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Validation)) {
            return false;
        }
        Validation validation = (Validation) obj;
        return Preconditions6.areEqual(this.value, validation.value) && this.source == validation.source;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() * 31 + this.source.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Validation(value='");
        sb.append(this.value);
        sb.append("', source=");
        sb.append(this.source);
        sb.append(")");
        return sb.toString();
    }
}
