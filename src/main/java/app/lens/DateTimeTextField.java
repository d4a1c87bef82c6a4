/*
 * Prints one date-time field as full or short text for a locale, and parses such text back.
 * Printing asks the field for its text and writes the replacement character U+FFFD when the field
 * is unsupported or fails. Parsing builds a table of every accepted spelling and the longest
 * spelling length once per locale and field, caches it in a shared static map, and then matches
 * the longest known spelling at the given position.
 */
package app.lens;

import com.belrorix.camerakit.internal.BaseInstant;
import com.belrorix.camerakit.internal.Chronology;
import com.belrorix.camerakit.internal.DateTimeParserBucket;
import com.belrorix.camerakit.internal.FieldKind;
import com.belrorix.camerakit.internal.MutableInstant;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DateTimeTextField implements DateTimePrinter, DateTimeParser {
    /**
     * Maps a locale to a field kind to a two-slot array: the set of accepted spellings and the
     * maximum spelling length to try.
     */
    public static Map<Locale, Map<FieldKind, Object[]>> cacheByLocale = new ConcurrentHashMap();
    public final FieldKind fieldType;
    public final boolean shortText;

    public DateTimeTextField(FieldKind fieldType, boolean shortText) {
        this.fieldType = fieldType;
        this.shortText = shortText;
    }

    @Override
    public int estimatePrintedLength() {
        // Only a size hint: six characters for short text, twenty for full text.
        return this.shortText ? 6 : 20;
    }

    @Override
    public int estimatePrintedLength2() {
        return estimatePrintedLength();
    }

    @Override
    public void printTo(Appendable buf, long instant, MediaSettings chrono, int displayOffset, Chronology cronology, Locale locale) throws IOException {
        try {
            DateTimeFieldType field = this.fieldType.getField(chrono);
            buf.append(this.shortText ? field.getAsShortText(instant, locale) : field.getAsText(instant, locale));
        } catch (RuntimeException e) {
            // Any runtime failure still writes one character, so the output keeps a placeholder at
            // this position.
            buf.append('\ufffd');
        }
    }

    @Override
    public void printTo(Appendable buf, Priority2 instant, Locale locale) throws IOException {
        String text;
        try {
            BaseInstant readable = (BaseInstant) instant;
            // A field the value does not carry prints the replacement character instead of
            // throwing.
            if (readable.isSupported(this.fieldType)) {
                DateTimeFieldType field = this.fieldType.getField(readable.chronology);
                text = this.shortText ? field.getAsShortText(readable, locale) : field.getAsText(readable, locale);
            } else {
                text = "\ufffd";
            }
            buf.append(text);
        } catch (RuntimeException e) {
            buf.append('\ufffd');
        }
    }

    @Override
    public int parseInto(DateTimeParserBucket bucket, CharSequence text, int position) {
        Locale locale = bucket.locale;
        Map<FieldKind, Object[]> cache = cacheByLocale.get(locale);
        if (cache == null) {
            cache = new ConcurrentHashMap();
            cacheByLocale.put(locale, cache);
        }
        Object[] array = (Object[]) cache.get(this.fieldType);
        int maxLength = 0;
        Map<String, Boolean> textTable;
        if (array == null) {
            textTable = new ConcurrentHashMap(32);
            // A scratch instant at epoch millisecond 0; the loop below moves it to each field
            // value to read that value's text.
            MutableInstant dt = new MutableInstant((long) 0, Chronology.DEFAULT);
            FieldKind fieldType = this.fieldType;
            if (fieldType == null) {
                throw new IllegalArgumentException("The DateTimeFieldType must not be null");
            }
            DateTimeFieldType field = fieldType.getField(dt.chronology);
            if (!field.isSupported()) {
                throw new IllegalArgumentException("Field '" + fieldType + "' is not supported");
            }
            int min = field.getMinimumValue();
            int max = field.getMaximumValue();
            // A field with more than 33 values, for example one ranging from 1 to 366, is not
            // text-parsed: the call fails at position and nothing is cached, so every later call
            // repeats this check.
            if (max - min > 32) {
                return ~position;
            }
            maxLength = field.getMaximumTextLength(locale);
            // Each value adds its short and full text as given, lower-cased and upper-cased.
            for (int i = min; i <= max; i++) {
                dt.millis = field.set(dt.millis, i);
                textTable.put(field.getAsShortText(dt.millis, locale), Boolean.TRUE);
                textTable.put(field.getAsShortText(dt.millis, locale).toLowerCase(locale), Boolean.TRUE);
                textTable.put(field.getAsShortText(dt.millis, locale).toUpperCase(locale), Boolean.TRUE);
                textTable.put(field.getAsText(dt.millis, locale), Boolean.TRUE);
                textTable.put(field.getAsText(dt.millis, locale).toLowerCase(locale), Boolean.TRUE);
                textTable.put(field.getAsText(dt.millis, locale).toUpperCase(locale), Boolean.TRUE);
            }
            // For English eras the table also accepts BCE and CE in upper and lower case, and the
            // scan width becomes three characters.
            if ("en".equals(locale.getLanguage()) && this.fieldType == FieldKind.ERA) {
                textTable.put("BCE", Boolean.TRUE);
                textTable.put("bce", Boolean.TRUE);
                textTable.put("CE", Boolean.TRUE);
                textTable.put("ce", Boolean.TRUE);
                maxLength = 3;
            }
            array = new Object[]{ textTable, maxLength};
            cache.put(this.fieldType, array);
        } else {
            textTable = (Map) array[0];
            maxLength = (Integer) array[1];
        }
        // Longest match first: with position 2, maxLength 5 and text length 6, the loop tries the
        // substrings ending at 6, 5, 4 and 3, and stops at the first one found in the table.
        int limit = Math.min( text.length(), position + maxLength);
        for (int i = limit; i > position; i--) {
            String sub = text.subSequence(position, i).toString();
            if (textTable.containsKey(sub)) {
                FieldKind fieldType = this.fieldType;
                SavedField saved = bucket.obtainSavedField();
                saved.field = fieldType.getField(bucket.chronology);
                // The match is saved as text together with its locale, and the numeric value stays
                // 0; the returned index points just past the match.
                saved.value = 0;
                saved.text = sub;
                saved.locale = locale;
                return i;
            }
        }
        // The bitwise complement of position is negative, which signals failure while still
        // encoding where it happened.
        return ~position;
    }
}
