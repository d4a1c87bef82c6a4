package app.lens;

import com.belrorix.camerakit.internal.StatusBarHelper;

public abstract class Defaults4 {
    public static final StatusBarHelper statusBarHelper = new StatusBarHelper(AppHolder.application);
}
