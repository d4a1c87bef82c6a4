package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lens.gw6;

public final class ReflectiveInvoker2 extends gw6 {
    public final Method factoryMethod;
    public final int argument;

    public ReflectiveInvoker2(Method factoryMethod, int argument) {
        this.factoryMethod = factoryMethod;
        this.argument = argument;
    }

    @Override
    public <T> T c(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        gw6.b(type);
        return (T) factoryMethod.invoke(null, type, argument);
    }
}
