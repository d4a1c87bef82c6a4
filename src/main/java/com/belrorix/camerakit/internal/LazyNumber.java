/*
 * Number that keeps its original text and parses it only when a numeric value is requested.
 * Equality and hashing use the text, so "1" and "1.0" are different LazyNumbers.
 */
package com.belrorix.camerakit.internal;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
  public final String value;

    public LazyNumber(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public int intValue() {
        try {
            // Tries int first, then long narrowed to int, then BigDecimal. For example,
            // "3000000000" fails as an int, parses as a long and casts to -1294967296. "1.9" needs
            // BigDecimal and yields 1. Text that is not a number throws NumberFormatException from
            // the BigDecimal constructor.
            return Integer.parseInt(this.value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            // A fraction or exponent such as "2.5e3" fails Long.parseLong and falls back to
            // BigDecimal, which gives 2500.
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public float floatValue() {
        // Parsed directly with no fallback, so non-numeric text throws NumberFormatException.
        return Float.parseFloat(this.value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyNumber)) {
            return false;
        }
        LazyNumber lazyNumber = (LazyNumber) obj;
        // Identical string references short-circuit. Otherwise the text is compared character for
        // character.
        if (this.value != lazyNumber.value && !this.value.equals(lazyNumber.value)) {
            z = false;
        }
        return z;
    }
}
