/*
 * Holds a single layout resource id as a compile-time constant.
 */
package com.zenbelor.recorder;

public final class RecorderLayoutIds {
    public static final int LAYOUT_ID = 2131427986;
}
