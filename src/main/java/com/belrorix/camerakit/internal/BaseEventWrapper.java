/*
 * Builds an AbstractFeature from text and attributes, passing fixed values for the other
 * constructor arguments.
 */
package com.belrorix.camerakit.internal;

public final class BaseEventWrapper extends AbstractFeature {
    public BaseEventWrapper(String text, Attributes impressions) {
        super(text, impressions, null, false, null, 28, null);
    }
}
