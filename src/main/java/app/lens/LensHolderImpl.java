package app.lens;

import com.belrorix.camerakit.lenses.b_2;
import com.belrorix.camerakit.lenses.c_2;

public final class LensHolderImpl implements b_2 {
    public c_2 lens;
    public boolean enabled;

    @Override
    public boolean a() {
        return enabled;
    }

    @Override
    public c_2 b() {
        return lens;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void c(c_2 lens) {
        this.lens = lens;
        // setting a lens turns the holder on
        if (lens != null) {
            enabled = true;
        }
    }
}
