/*
 * Enum of three codec states tracking cleared and end-of-stream progress.
 */
package com.belrorix.camerakit.internal;

public enum CodecState {
    CLEARED,
    INPUT_EOS_MARKED,
    OUTPUT_EOS_RECEIVED,
}
