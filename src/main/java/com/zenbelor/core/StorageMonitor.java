/*
 * Defines five public int arrays, each followed by int constants that name positions inside it,
 * and has no methods. A value is read by pairing an array with one of its own index names, so
 * colorAttrs[colorIndex1] gives 2130968863. The arrays are public, so any caller can reach their
 * elements directly.
 */
package com.zenbelor.core;

public final class StorageMonitor {

    /**
     * The three index constants below are valid only for this three-element array; colorIndex2
     * picks its last element, 2130969583.
     */
    public final static int[] colorAttrs = new int[]{2130968697, 2130968863, 2130969583};

    public final static int colorIndex0 = 0;
    public final static int colorIndex1 = 1;
    public final static int colorIndex2 = 2;

    /**
     * Element values rise with position, from 2130968696 to 2130969206, and marginIndex0 to
     * marginIndex2 address them in that order.
     */
    public final static int[] marginAttrs = new int[]{2130968696, 2130969171, 2130969206};

    public final static int marginIndex0 = 0;
    public final static int marginIndex1 = 1;
    public final static int marginIndex2 = 2;

    public final static int[] paddingAttrs = new int[]{2130969979, 2130969980, 2130969981};

    public final static int paddingIndex0 = 0;
    public final static int paddingIndex1 = 1;
    public final static int paddingIndex2 = 2;

    /**
     * This array has two elements, so only indices 0 and 1 exist; an index of 2 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public final static int[] shapeAttrs = new int[]{2130969187, 2130969264};

    public final static int shapeIndex0 = 0;
    public final static int shapeIndex1 = 1;

    /**
     * sizeIndex1 picks 2130969504, the second and last element.
     */
    public final static int[] sizeAttrs = new int[]{2130969497, 2130969504};

    public final static int sizeIndex0 = 0;

    public final static int sizeIndex1 = 1;

}
