package app.lens;

import com.belrorix.camerakit.internal.o0_2;

@o0_2(BaseSink.class)
public class EmptyConfig2 extends DescribableBase {
    public EmptyConfig2() {
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other != null && (other instanceof EmptyConfig2)) {
            return EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 15699857;
    }
}
