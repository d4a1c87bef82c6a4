/*
 * Base for date-time fields of one type whose values are plain integers. Text forms are the
 * decimal value, parsing uses Integer.parseInt, add goes through the duration field, and remainder
 * comes from roundFloor. Subclasses supply get, set, roundFloor, the maximum value and the
 * duration field, and the base builds on those. Leap handling is off: isLeap is false and there is
 * no leap duration.
 */
package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.y49;

import java.util.Locale;

public abstract class DateTimeField extends DateTimeFieldType {

    /** The type of the field */
    public final n49 type;

    /**
     * A null type is rejected here, so every later use of type can rely on it being set.
     */
    public DateTimeField(n49 type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override
    public final n49 getType() {
        return type;
    }

    @Override
    public boolean isLeap(long instant) {
        return false;
    }

    @Override
    public Duration getLeapDuration() {
        return null;
    }

    public int getMaximumValue(long instant) {
        return getMaximumValue();
    }

    @Override
    public final String getAsText(Priority2 partial, Locale locale) {
        // The partial must be a b59; its value for this field's type is formatted with the int
        // overload.
        return getAsText(((b59) partial).a(type), locale);
    }

    @Override
    public final String getAsShortText(Priority2 partial, Locale locale) {
        return getAsShortText(((b59) partial).a(type), locale);
    }

    /**
     * The locale is ignored; any text that is not a decimal integer, such as "3a", becomes y49
     * carrying the type and the text.
     */
    public int parseValue(String text, Locale locale) {
        try {
            return Integer.parseInt(text);

        } catch (NumberFormatException e) {
            throw new y49(type, text);
        }
    }

    @Override
    public String toString() {
        return "DateTimeField[" + type.I + "]";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * Width of the largest value: a maximum of 59 gives 2 and 999 gives 3; 1000 or more, or a
     * negative maximum, falls back to the length of its decimal string, minus sign included.
     */
    @Override
    public int getMaximumTextLength(Locale locale) {
        int max = getMaximumValue();
        if (max >= 0) {
            if (max < 10) {
                return 1;
            } else if (max < 100) {
                return 2;
            } else if (max < 1000) {
                return 3;
            }
        }
        return Integer.toString(max).length();
    }

    @Override
    public long add(long instant, int value) {
        return getDurationField().add(instant, value);
    }

    @Override
    public long set(long instant, String text, Locale locale) {
        int value = parseValue(text, locale);
        return set(instant, value);
    }

    /**
     * Full and short text are the same decimal string unless a subclass overrides getAsShortText.
     */
    @Override
    public String getAsText(int value, Locale locale) {
        return getAsShortText(value, locale);
    }

    @Override
    public String getAsText(long instant, Locale locale) {
        int value = get(instant);
        return getAsText(value, locale);
    }

    @Override
    public String getAsShortText(int value, Locale locale) {
        return Integer.toString(value);
    }

    @Override
    public String getAsShortText(long instant, Locale locale) {
        int value = get(instant);
        return getAsShortText(value, locale);
    }

    @Override
    public long remainder(long instant) {
        // Part of the instant below the field boundary; if roundFloor(1234) is 1000, the remainder
        // is 234.
        return instant - roundFloor(instant);
    }
}
