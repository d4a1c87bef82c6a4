package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.Collections;

import app.lens.HeadersBuilder;

public final class Headers2 {
    public final String[] namesAndValues;

    public Headers2(HeadersBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public Headers2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public static Headers2 of(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }

        // Make a defensive copy and clean it up.
        namesAndValues = namesAndValues.clone();
        for (int i = 0; i < namesAndValues.length; i++) {
            if (namesAndValues[i] == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }
            namesAndValues[i] = namesAndValues[i].trim();
        }

        // Check for malformed headers.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = namesAndValues[i];
            String value = namesAndValues[i + 1];
            if (name.length() == 0
                    || name.indexOf('\u0000') != -1
                    || value.indexOf('\u0000') != -1) {
                throw new IllegalArgumentException("Unexpected header: " + name + ": " + value);

            }
        }

        return new Headers2(namesAndValues);
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }


    public HeadersBuilder newBuilder() {
        HeadersBuilder result = new HeadersBuilder();
        Collections.addAll(result.namesAndValues, namesAndValues);
        return result;
    }

    @Override public boolean equals(Object other) {
        return other instanceof Headers2
                && Arrays.equals(((Headers2) other).namesAndValues, namesAndValues);
    }

    @Override public int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }

    @Override public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0, size = size(); i < size; i++) {
            result.append(name(i)).append(": ").append(value(i)).append("\n");
        }
        return result.toString();
    }
}
