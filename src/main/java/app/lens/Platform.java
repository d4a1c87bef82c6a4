package app.lens;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM;

    static {
        Platform platform = null;
        try {
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                platform = new AndroidPlatform();
            }
        } catch (ClassNotFoundException e) {
        }
        if (platform == null) {
            try {
                Class.forName("java.util.Optional");
                platform = new Java8Platform();
            } catch (ClassNotFoundException e2) {
                platform = new Platform();
            }
        }
        PLATFORM = platform;
    }

    public static Platform get() {
        return PLATFORM;
    }

    public Object invokeDefaultMethod(Method method, Class<?> cls, Object obj, Object... objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new UnsupportedOperationException();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public Executor defaultCallbackExecutor() {
        return null;
    }

    public CallAdapter createCallAdapter(Executor executor) {
        if (executor != null) {
            return new ExecutorCallAdapterFactory(executor);
        }
        return RxCallAdapterFactory.INSTANCE;
    }
}
