/*
 * Gson adapter that converts Date values to strings and back through one injected DateFormat. Both
 * methods are synchronized on the adapter because DateFormat instances are not thread-safe, which
 * lets a single adapter be registered once and used from several threads.
 */
package com.zenbelor.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class GsonDateFormatAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private final DateFormat dateFormat;

    public GsonDateFormatAdapter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override public synchronized Date deserialize(JsonElement jsonElement, Type type,
                                                   JsonDeserializationContext jsonDeserializationContext) {
        try {
            // Text that does not match the format raises ParseException, which is rethrown as
            // JsonParseException so Gson reports it as malformed input. getAsString itself throws
            // for elements that are not primitives.
            return dateFormat.parse(jsonElement.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override public synchronized JsonElement serialize(Date date, Type type,
                                                        JsonSerializationContext jsonSerializationContext) {
        // Uses the same DateFormat pattern as deserialize, so serialized values parse back with
        // this adapter.
        return new JsonPrimitive(dateFormat.format(date));
    }
}
