package app.lens;

import com.belrorix.camerakit.internal.lr;

import java.math.BigInteger;

public final class ScalarValue extends mj7 {

    public static final Class<?>[] PRIMITIVE_TYPES =
            new Class<?>[] {
                int.class, long.class, short.class,
                float.class, double.class, byte.class,
                boolean.class, char.class, Integer.class,
                Long.class, Short.class, Float.class,
                Double.class, Byte.class, Boolean.class,
                Character.class
            };

    public Object value;

    public ScalarValue(Boolean bool) {
        setValue(bool);
    }

    public ScalarValue(Number number) {
        setValue(number);
    }

    public ScalarValue(String string) {
        setValue(string);
    }

    public ScalarValue(Object primitive) {
        setValue(primitive);
    }

    public void setValue(Object primitive) {
        if (primitive instanceof Character) {
            char c = ((Character) primitive).charValue();
            value = String.valueOf(c);
        } else {
            boolean isPrimitive = primitive instanceof Number || primitive instanceof String;
            if (!isPrimitive) {
                Class<?> type = primitive.getClass();
                for (Class<?> primitiveType : PRIMITIVE_TYPES) {
                    if (primitiveType.isAssignableFrom(type)) {
                        isPrimitive = true;
                        break;
                    }
                }
            }
            hv3.b(isPrimitive);

            value = primitive;
        }
    }

    public String asString() {
        if (value instanceof Number) {
            return asNumber().toString();
        }

        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }

        return (String) value;
    }

    public static boolean isIntegral(ScalarValue primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte;
        }
        return false;
    }

    public Number asNumber() {
        if (value instanceof String) {
            return new lr((String) value);
        } else {
            return (Number) value;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || ScalarValue.class != other.getClass()) {
            return false;
        }

        ScalarValue otherPrimitive = (ScalarValue) other;

        if (value == null) {
            return otherPrimitive.value == null;
        }

        // Special case integrals to support 64 bit precision
        if (isIntegral(this) && isIntegral(otherPrimitive)) {
            return asNumber().longValue() == otherPrimitive.asNumber().longValue();
        }

        if (value instanceof Number && otherPrimitive.value instanceof Number) {
            double a = asNumber().doubleValue();
            double b = otherPrimitive.asNumber().doubleValue();
            return a == b || Double.isNaN(a) && Double.isNaN(b);
        }

        return value.equals(otherPrimitive.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long value = asNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }

        if (value instanceof Number) {
            long value = Double.doubleToLongBits(asNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }

        return value.hashCode();
    }
}
