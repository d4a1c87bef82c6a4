package app.lens;

import app.lens.ol5;

public final class OpenEntryPoint extends AbstractSettings {

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof OpenEntryPoint) {
                if (ol5.f(this.entryPointId, ((OpenEntryPoint) o).entryPointId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final OriginType a = this.entryPointId;
        return (a != null) ? a.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Open(entryPointId=" + this.entryPointId + ")";
    }

    public OpenEntryPoint(final OriginType entryPointId) {
        super(null);
        ol5.i(entryPointId, "entryPointId");
        this.entryPointId = entryPointId;
    }

    public final OriginType entryPointId;
}
