package app.lens;

import android.app.Application;

@Deprecated
public abstract class AppHolder {
    public static Application application;
}
