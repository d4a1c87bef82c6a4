package app.lens;

public final class Trigger extends LensProvider4 {
    public final LensId lensId;
    public final AbstractHolder2 interfaceControl;


    @Override
    public LensId provideComponent() {
        return this.lensId;
    }


    @Override
    public AbstractHolder2 provideConfig() {
        return this.interfaceControl;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Trigger) {
                Trigger that = (Trigger) other;
                if (Preconditions6.areEqual(this.lensId, that.lensId) && Preconditions6.areEqual(this.interfaceControl, that.interfaceControl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        int result = (lensId != null ? lensId.hashCode() : 0) * 31;
        AbstractHolder2 control = this.interfaceControl;
        return result + (control != null ? control.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "Trigger(lensId=" + this.lensId + ", interfaceControl=" + this.interfaceControl + ")";
    }

    public Trigger(LensId lensId, AbstractHolder2 interfaceControl) {
        super(null);
        Preconditions6.checkParameterIsNotNull(lensId, "lensId");
        Preconditions6.checkParameterIsNotNull(interfaceControl, "interfaceControl");
        this.lensId = lensId;
        this.interfaceControl = interfaceControl;
    }
}
