package app.lens;

import com.belrorix.camerakit.internal.i49;

public abstract class DescribableBase {
    @Override
    public String toString() {
        i49 style = ToStringStyles.DEFAULT_STYLE;
        return new ReflectiveDescriber(this, null, null, null, false, false).toString();
    }
}
