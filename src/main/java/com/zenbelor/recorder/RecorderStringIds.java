/*
 * Holds a single string resource id as a compile-time constant.
 */
package com.zenbelor.recorder;

public final class RecorderStringIds {
    public static final int STRING_ID = 2132083259;
}
