package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class pk5 extends gw6 {
    public final Method a;
    public final Object b;

    public pk5(Method method, Object obj) {
        super();
        this.a = method;
        this.b = obj;
    }

    @Override
    public <T> T c(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        b(cls);
        return (T) this.a.invoke(this.b, new Object[]{cls});
    }
}
