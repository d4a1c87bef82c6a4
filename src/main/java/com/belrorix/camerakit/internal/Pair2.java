/*
 * Immutable serializable pair of two nullable values with value-based equality and hashing.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    /**
     * Equal when it is the same object, or another Pair2 whose first and second both compare
     * equal, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Pair2) {
                Pair2 pair2 = (Pair2) obj;
                if (!app.lens.Preconditions6.areEqual(this.first, pair2.first) || !app.lens.Preconditions6.areEqual(this.second, pair2.second)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        A a = this.first;
        int i = 0;
        // Hash is 31 times the first hash plus the second, with null counted as 0; for example,
        // hashes 2 and 5 give 67.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Formats as (first, second), for example (a, 1).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }
}
