/*
 * Holds a single drawable resource id as a compile-time constant.
 */
package com.zenbelor.recorder;

public final class RecorderDrawableIds {
    public static final int DRAWABLE_ID = 2131623972;
}
