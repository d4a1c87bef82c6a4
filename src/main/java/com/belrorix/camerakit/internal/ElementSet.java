/*
 * Immutable set whose factories deduplicate input through an open-addressing hash table. Zero and
 * one elements map to dedicated instances. Larger inputs become a HashedElementSet holding the
 * compacted elements, the probe table, its mask and the precomputed hash sum. copyOf reuses an
 * existing non-sorted, non-partial-view set, asList is built once and cached, and equals uses
 * stored hashes as a quick mismatch test.
 */
package com.belrorix.camerakit.internal;

import app.lens.HashUtils;
import app.lens.ObjectChecks;
import app.lens.Preconditions3;
import app.lens.ReadOnlyListIterator;
import app.lens.SetHashes;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * A {@link Set} whose contents will never change.
 */
public abstract class ElementSet<E> extends AbstractImmutableCollection<E> implements Set<E> {
    /**
     * Delegates to the array builder with len 2; duplicates collapse, so of(a, a) yields a
     * single-element set.
     */
    public static <E> ElementSet<E> of(E e1, E e2) {
        return of(2, e1, e2);
    }

    public static <E> ElementSet<E> of(E e1, E e2, E e3, E e4, E e5) {
        return of(5, new Object[]{e1, e2, e3, e4, e5});
    }

    public static final int EMPTY_SIZE;

    static {
        EMPTY_SIZE = 0;
    }

    /**
     * Built lazily by asList and reused afterwards; transient, so it is not serialized with the
     * set.
     */
    public transient ElementList<E> asListCache;

    /**
     * Builds a set from the first {@code len} entries of {@code elements}, dropping duplicates.
     * The array is reused and its tail cleared.
     */
    @SuppressWarnings("unchecked")
    public static <E> ElementSet<E> of(int len, Object... elements) {
        switch(len) {
            case 0:
                // No elements: the shared empty instance is returned.
                return (ElementSet<E>) HashedElementSet.EMPTY;
            case 1:
                Object first = elements[0];
                return new SingleElementSet<E>((E) first);
            default:
                // Example: len 5 gives table size 8 (8 × 0.7 = 5.6, not below 5), so mask is 7.
                int tableSize = chooseTableSize(len);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                // Sum of the hashes of distinct elements, matching the Set hashCode rule, kept for
                // the resulting set.
                int hashCode = 0;
                int uniques = 0;
                int index = 0;

                for(; index < len; ++index) {
                    Object element = ObjectChecks.checkNotNullAt(elements[index], index);
                    int elementHash = element.hashCode();
                    int probe = HashUtils.mixHashCode(elementHash);

                    // linear probing until a free slot or an equal element is found
                    while(true) {
                        int slot = probe & mask;
                        Object value = table[slot];
                        if (value == null) {
                            // Unique elements are compacted to the front of the input array in
                            // first-seen order.
                            elements[uniques] = element;
                            table[slot] = element;
                            hashCode += elementHash;
                            ++uniques;
                            break;
                        }

                        if (value.equals(element)) {
                            break;
                        }

                        // Collision with an unequal element: the next slot is tried, the mask
                        // wraps the index, and free slots always remain because the load stays
                        // below 0.7.
                        ++probe;
                    }
                }

                // Clears the slots past the unique elements, which changes the caller's array.
                Arrays.fill(elements, uniques, len, (Object)null);
                // All inputs were equal, as in of(a, a, a): a single-element set keeps the
                // computed hash.
                if (uniques == 1) {
                    Object onlyElement = elements[0];
                    return new SingleElementSet<E>((E) onlyElement, hashCode);
                } else {
                    // many duplicates: rebuild with a smaller table
                    if (chooseTableSize(uniques) < tableSize / 2) {
                        return of(uniques, elements);
                    } else {
                        int length = elements.length;
                        // The array is trimmed only when under three quarters full: with length 8,
                        // 5 uniques are copied (5 < 6), while 6 uniques keep the array.
                        Object[] uniqueElements = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements;
                        return new HashedElementSet<E>(uniqueElements, hashCode, table, mask, uniques);
                    }
                }
        }
    }

    @SafeVarargs
    public static <E> ElementSet<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        // Keeps 6 + others.length within the int range, since 2147483641 + 6 is Integer.MAX_VALUE.
        Preconditions3.checkArgument(others.length <= 2147483641, "the total number of elements must fit in an int");
        Object[] array = new Object[6 + others.length];
        array[0] = e1;
        array[1] = e2;
        array[2] = e3;
        array[3] = e4;
        array[4] = e5;
        array[5] = e6;
        System.arraycopy(others, 0, array, 6, others.length);
        return of(array.length, array);
    }

    @SuppressWarnings("unchecked")
    public static <E> ElementSet<E> copyOf(Collection<? extends E> collection) {
        // An existing ElementSet is returned as-is unless it is sorted or a partial view;
        // otherwise its elements are copied and deduplicated.
        if (collection instanceof ElementSet && !(collection instanceof SortedSet)) {
            ElementSet<E> set = (ElementSet<E>)collection;
            if (!set.isPartialView()) {
                return set;
            }
        }

        Object[] array = collection.toArray();
        return of(array.length, array);
    }

    public ElementList<E> asList() {
        ElementList<E> list = this.asListCache;
        if(list == null) {
            list = this.createAsList();
            this.asListCache = list;
        }

        return list;
    }

    @SuppressWarnings("unchecked")
    public ElementList<E> createAsList() {
        Object[] array = this.toArray();
        ReadOnlyListIterator<Object> iterator = ElementList.ITERATOR;
        int length = array.length;
        return length == 0 ? (ElementList<E>) ArrayElementList.EMPTY : new ArrayElementList<E>(array, length);
    }

    /**
     * Only HashedElementSet counts, since it stores its hash.
     */
    public boolean hasFastHashCode() {
        return this instanceof HashedElementSet;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ElementSet && this.hasFastHashCode()) {
            ElementSet<?> isSet = (ElementSet<?>)other;
            if (isSet.hasFastHashCode() && (hashCode() != other.hashCode())) {
                return false;
            }
        }
        if (other instanceof Set) {
            Set<?> set = (Set<?>) other;
            try {
                return this.size() == set.size() && this.containsAll(set);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

  // Smallest power of two that keeps the load factor below 0.7.
  public static int chooseTableSize(int setSize) {
    // Sizes below 2 are raised to 2, so the smallest table is 4.
    setSize = Math.max(setSize, 2);
    if (setSize < 751619276) {
      int tableSize;
      // Starts at the power of two at or above setSize, then doubles while 0.7 of it is below
      // setSize: 12 starts at 16, 11.2 < 12, so the result is 32.
      for(tableSize = Integer.highestOneBit(setSize - 1) << 1; ((double)tableSize * 0.7D) < setSize; tableSize <<= 1) {
      }

      return tableSize;
    } else {
      // Above the loop's range the table is capped at 2^30, and sizes of 2^30 or more are
      // rejected.
      Preconditions3.checkArgument(setSize < 1073741824, "collection too large");
      return 1073741824;
    }
  }

    @Override
    public int hashCode() {
        return SetHashes.hashCodeImpl(this);
    }
}
