package app.lens;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public abstract class DisplayExtensionsKt {
    public static final int rotationDegrees(Display $this$rotationDegrees) {
        Intrinsics.i($this$rotationDegrees, "$this$rotationDegrees");
        switch ($this$rotationDegrees.getRotation()) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                throw new IllegalArgumentException("Unexpected Surface rotation: " + $this$rotationDegrees.getRotation());
        }
    }

    public static final Display defaultDisplayOrNull(Context $this$defaultDisplayOrNull) {
        Intrinsics.i($this$defaultDisplayOrNull, "$this$defaultDisplayOrNull");
        Object systemService = $this$defaultDisplayOrNull.getSystemService("window");
        if (!(systemService instanceof WindowManager)) {
            systemService = null;
        }
        WindowManager windowManager = (WindowManager) systemService;
        if (windowManager != null) {
            return windowManager.getDefaultDisplay();
        }
        return null;
    }
}
