package app.lens;

import java.lang.reflect.Method;

public final class CloseGuardMethods {

    public final Method getMethod;
    public final Method openMethod;
    public final Method warnIfOpenMethod;

    public CloseGuardMethods(Method method, Method method2, Method method3) {
        this.getMethod = method;
        this.openMethod = method2;
        this.warnIfOpenMethod = method3;
    }

    public static CloseGuardMethods create() {
        Method method;
        Method method2;
        Method method3 = null;
        try {
            Class<?> cls = Class.forName("dalvik.system.CloseGuard");
            Method method4 = cls.getMethod("get");
            method2 = cls.getMethod("open", new Class[]{String.class});
            method3 = cls.getMethod("warnIfOpen");
            method = method4;
        } catch (Exception unused) {
            method2 = null;
            method = null;
        }
        return new CloseGuardMethods(method, method2, method3);
    }

    public boolean warnIfOpen(Object obj) {
        if (obj != null) {
            try {
                this.warnIfOpenMethod.invoke(obj);
                return true;
            } catch (Exception unused) {
            }
        }
        return false;
    }
}
