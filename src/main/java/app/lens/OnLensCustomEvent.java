package app.lens;

public final class OnLensCustomEvent extends AbstractConfigBase {
    public final CustomEventData data;

    public OnLensCustomEvent(CustomEventData customEventData) {
        super(null);
        Preconditions6.checkNotNullParameter(customEventData, "data");
        this.data = customEventData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnLensCustomEvent) && Preconditions6.areEqual(this.data, ((OnLensCustomEvent) obj).data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        CustomEventData customEventData = this.data;
        if (customEventData != null) {
            return customEventData.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "OnLensCustomEvent(data=" + this.data + ")";
    }
}
