package app.lens;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements TimeListener {

    public static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());

    // Reflection results are looked up once, LongAdder is missing on JDK7 and below
    public static final RuntimeException INIT_ERROR;
    public static Constructor<?> ADDER_CONSTRUCTOR;
    public static Method ADD_METHOD;

    static {
        Method add = null;
        Constructor<?> ctor = null;
        Throwable error = null;
        try {
            Class<?> adderClass = Class.forName("java.util.concurrent.atomic.LongAdder");
            add = adderClass.getMethod("add", Long.TYPE);
            adderClass.getMethod("sum");
            for (Constructor<?> c : adderClass.getConstructors()) {
                if (c.getParameterTypes().length == 0) {
                    ctor = c;
                    break;
                }
            }
        } catch (Throwable e) {
            error = e;
            LOGGER.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", e);
        }
        if (error != null || ctor == null) {
            ADDER_CONSTRUCTOR = null;
            ADD_METHOD = null;
            INIT_ERROR = new RuntimeException(error);
        } else {
            ADDER_CONSTRUCTOR = ctor;
            ADD_METHOD = add;
            INIT_ERROR = null;
        }
    }

    public final Object adder;

    public LongAdderCounter() {
        // throw if we could not init via reflection
        if (INIT_ERROR != null) {
            throw INIT_ERROR;
        }
        try {
            adder = ADDER_CONSTRUCTOR.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onTick(long tick) {
        try {
            ADD_METHOD.invoke(adder, tick);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
