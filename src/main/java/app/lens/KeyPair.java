package app.lens;

public final class KeyPair {

    public final int code;
    public final boolean enabled;

    public KeyPair(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyPair.class != obj.getClass()) {
            return false;
        }
        KeyPair keyPair = (KeyPair) obj;
        return this.code == keyPair.code && this.enabled == keyPair.enabled;
    }

    @Override
    public int hashCode() {
        return (this.code * 31) + (this.enabled ? 1 : 0);
    }
}
