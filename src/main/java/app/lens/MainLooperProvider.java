package app.lens;

import android.os.Looper;

public class MainLooperProvider implements InstanceProvider {
    @Override
    public Object get() {
        return Looper.getMainLooper();
    }
}
