/*
 * Three horizontal alignments, ordered left, center and right.
 */
package com.belrorix.camerakit.internal;

public enum Alignment2 {
    LEFT,
    CENTER,
    RIGHT;

    private Alignment2() {
    }
}
