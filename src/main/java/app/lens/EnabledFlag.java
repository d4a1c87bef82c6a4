package app.lens;

import com.belrorix.camerakit.lenses.e_2;

public final class EnabledFlag implements e_2 {
    @Override
    public boolean a() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean enabled = true;
}
