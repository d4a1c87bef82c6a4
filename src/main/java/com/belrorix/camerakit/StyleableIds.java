/*
 * Pairs int arrays with index constants: each ATTRS_ array starts with the value in its name and
 * lists its values in rising order. Each INDEX_ constant is the zero-based position, within the
 * array just above it, of the value in its name. Code that reads an entry by an INDEX constant
 * therefore depends on each array's order staying the same.
 */
package com.belrorix.camerakit;

/**
 * Attribute arrays, each followed by the index of its attributes within that array.
 */
public final class StyleableIds {

    /**
     * With two entries, positions run 0 and 1, so the first value maps to 0 and the second to 1.
     */
    public static final int[] ATTRS_2130969248 = new int[]{
            2130969248,
            2130969255,
    };
    public static final int INDEX_2130969248 = 0;
    public static final int INDEX_2130969255 = 1;

    /**
     * The INDEX constants hold positions 0, 1 and 2, not the attribute values themselves.
     */
    public static final int[] ATTRS_2130968638 = new int[]{
            2130968638,
            2130968639,
            2130968640,
    };
    public static final int INDEX_2130968638 = 0;
    public static final int INDEX_2130968639 = 1;
    public static final int INDEX_2130968640 = 2;

    public static final int[] ATTRS_2130968852 = new int[]{
            2130968852,
            2130969236,
    };
    public static final int INDEX_2130968852 = 0;
    public static final int INDEX_2130969236 = 1;

    public static final int[] ATTRS_2130969573 = new int[]{
            2130969573,
            2130969844,
    };
    public static final int INDEX_2130969573 = 0;
    public static final int INDEX_2130969844 = 1;

    /**
     * Largest array, with 11 entries at positions 0 to 10; an index is found by counting, e.g.
     * 2130969229 is the seventh entry, so its INDEX is 6.
     */
    public static final int[] ATTRS_2130968630 = new int[]{
            2130968630,
            2130968936,
            2130968945,
            2130969077,
            2130969145,
            2130969227,
            2130969229,
            2130969237,
            2130969496,
            2130969952,
            2130969953,
    };
    public static final int INDEX_2130968630 = 0;
    public static final int INDEX_2130968936 = 1;
    public static final int INDEX_2130969077 = 3;
    public static final int INDEX_2130969145 = 4;
    public static final int INDEX_2130969227 = 5;
    public static final int INDEX_2130969229 = 6;
    public static final int INDEX_2130969237 = 7;
    public static final int INDEX_2130969496 = 8;
    public static final int INDEX_2130969952 = 9;
    public static final int INDEX_2130969953 = 10;

    /**
     * Inserting a value ahead of 2130969350 would shift it and the two values after it, so
     * INDEX_2130969350, INDEX_2130969351 and INDEX_2130969492 would each have to rise by one.
     */
    public static final int[] ATTRS_2130968730 = new int[]{
            2130968730,
            2130969350,
            2130969351,
            2130969492,
    };
    public static final int INDEX_2130968730 = 0;
    public static final int INDEX_2130969350 = 1;
    public static final int INDEX_2130969351 = 2;
    public static final int INDEX_2130969492 = 3;

    public static final int[] ATTRS_2130968634 = new int[]{
            2130968634,
            2130969020,
            2130969184,
    };
    public static final int INDEX_2130968634 = 0;
    public static final int INDEX_2130969020 = 1;
    public static final int INDEX_2130969184 = 2;

    public static final int[] ATTRS_2130969634 = new int[]{
            2130969634,
            2130969960,
    };
    public static final int INDEX_2130969634 = 0;
    public static final int INDEX_2130969960 = 1;

    /**
     * One-entry arrays, like this one and ATTRS_2130969930, give their only value an index of 0.
     */
    public static final int[] ATTRS_2130969373 = new int[]{
            2130969373
    };
    public static final int INDEX_2130969373 = 0;

    public static final int[] ATTRS_2130969562 = new int[]{
            2130969562,
            2130969564,
            2130969565,
    };
    public static final int INDEX_2130969562 = 0;
    public static final int INDEX_2130969564 = 1;
    public static final int INDEX_2130969565 = 2;

    public static final int[] ATTRS_2130968970 = new int[]{
            2130968970,
            2130969574,
            2130969788,
    };
    public static final int INDEX_2130968970 = 0;
    public static final int INDEX_2130969574 = 1;
    public static final int INDEX_2130969788 = 2;

    /**
     * The four values run consecutively from 2130969638 to 2130969641, so here each index is the
     * value minus 2130969638, e.g. 2130969640 gives 2.
     */
    public static final int[] ATTRS_2130969638 = new int[]{
            2130969638,
            2130969639,
            2130969640,
            2130969641,
    };
    public static final int INDEX_2130969638 = 0;
    public static final int INDEX_2130969639 = 1;
    public static final int INDEX_2130969640 = 2;
    public static final int INDEX_2130969641 = 3;

    public static final int[] ATTRS_2130969930 = new int[]{
            2130969930,
    };
    public static final int INDEX_2130969930 = 0;

    /**
     * 2130968868 sits third, after 2130968699 and 2130968702, giving INDEX_2130968868 a value of
     * 2.
     */
    public static final int[] ATTRS_2130968699 = new int[]{
            2130968699,
            2130968702,
            2130968868,
    };
    public static final int INDEX_2130968699 = 0;
    public static final int INDEX_2130968702 = 1;
    public static final int INDEX_2130968868 = 2;
}
