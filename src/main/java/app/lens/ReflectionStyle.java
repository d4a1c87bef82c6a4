package app.lens;

import com.belrorix.camerakit.internal.i49;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionStyle extends ReflectionBuilderBase {
    public boolean showStatic = false;
    public boolean showTransient = false;
    public Class<?> stopClass = null;

    public void appendFields(Class<?> cls) {
        if (cls.isArray()) {
            Object obj = this.object;
            i49 style = this.style;
            StringBuffer buffer = this.buffer;
            buffer.append("{");
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                Object item = Array.get(obj, i);
                if (i > 0) {
                    buffer.append(",");
                }
                if (item == null) {
                    buffer.append("<null>");
                } else {
                    style.a(buffer, null, item, true);
                }
            }
            buffer.append("}");
            return;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        AccessibleObject.setAccessible(declaredFields, true);
        for (Field field : declaredFields) {
            String name = field.getName();
            // Skips synthetic ('$') fields, and transient or static ones unless enabled
            boolean accept = !(field.getName().indexOf(36) != -1
                    || Modifier.isTransient(field.getModifiers()) && !this.showTransient
                    || Modifier.isStatic(field.getModifiers()) && !this.showStatic);
            if (accept) {
                try {
                    Object value = field.get(this.object);
                    i49 style = this.style;
                    StringBuffer buffer = this.buffer;
                    if (style.n && name != null) {
                        buffer.append(name);
                        buffer.append("=");
                    }
                    if (value == null) {
                        buffer.append("<null>");
                    } else {
                        style.a(buffer, name, value, true);
                    }
                    buffer.append(style.u);
                } catch (IllegalAccessException e) {
                    throw new InternalError("Unexpected IllegalAccessException: " + e.getMessage());
                }
            }
        }
    }

    public void setShowStatic(boolean showStatic2) {
        this.showStatic = showStatic2;
    }

    public void setShowTransient(boolean showTransient2) {
        this.showTransient = showTransient2;
    }

    public void setStopClass(Class<?> cls) {
        if (cls != null) {
            Object obj = this.object;
            if (obj != null && !cls.isInstance(obj)) {
                throw new IllegalArgumentException("Specified class is not a superclass of the object");
            }
        }
        this.stopClass = cls;
    }

    @Override
    public String toString() {
        Object obj = this.object;
        if (obj == null) {
            return "<null>";
        }
        Class cls = obj.getClass();
        appendFields(cls);
        while (cls.getSuperclass() != null && cls != this.stopClass) {
            cls = cls.getSuperclass();
            appendFields(cls);
        }
        return super.toString();
    }

    public <T> ReflectionStyle(T object, i49 style, StringBuffer buffer, Class<? super T> cls, boolean showTransient, boolean showStatic) {
        super(object, style, null);
        setStopClass(cls);
        setShowTransient(showTransient);
        setShowStatic(showStatic);
    }
}
