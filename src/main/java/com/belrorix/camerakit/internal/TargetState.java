/*
 * Mutable record of a target's identity, index range, left and right states and size. `reset`
 * returns most fields to an unset baseline, and the constructor calls it so new instances start
 * there. Two helpers derive values: `getFlags` packs the left and right states into bits, and
 * `matchOffset` adjusts a string-match offset.
 */
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class TargetState {
    public String lensName;
    public boolean enabled;
    public boolean active;
    public List<String> targetClasses;
    public int leftState;
    public int rightState;
    public int currentIndex;
    public int maxIndex;
    /**
     * `reset` does not touch `width` and `height`. They start at 0 and keep their values across
     * later resets.
     */
    public int width;
    public int height;
    public int minIndex;
    public String targetId;
    public String targetVoice;
    public String targetTag;

    public TargetState() {
        reset();
    }

    /**
     * Returns `offset` unchanged when `str1` is empty or `offset` is -1. Otherwise it returns
     * `offset + offset2` when the strings are equal and -1 when they differ. Examples: (3, "a",
     * "a", 2) gives 5, (3, "a", "b", 2) gives -1, and (3, "", x, 2) gives 3. `str1` must not be
     * null.
     */
    public static int matchOffset(int offset, String str1, String str2, int offset2) {
        return str1.isEmpty() || offset == -1 ? offset : str1.equals(str2) ? offset + offset2 : -1;
    }

    /**
     * Returns -1 only when both states are unset. Otherwise bit 0 means `leftState` is 1 and bit 1
     * means `rightState` is 1. For example, left 1 with right 0 gives 1, and left -1 with right 1
     * gives 2.
     */
    public int getFlags() {
        if (this.leftState == -1 && this.rightState == -1) {
            return -1;
        }
        return (this.leftState == 1 ? 1 : 0) | (this.rightState == 1 ? 2 : 0);
    }

    @EnsuresNonNull({"targetId", "targetTag", "targetClasses", "targetVoice"})
    public void reset() {
        this.targetId = "";
        this.targetTag = "";
        this.targetClasses = Collections.emptyList();
        this.targetVoice = "";
        this.lensName = null;
        this.enabled = false;
        this.active = false;
        this.minIndex = -1;
        this.maxIndex = -1;
        this.leftState = -1;
        this.rightState = -1;
        this.currentIndex = -1;
    }
}
