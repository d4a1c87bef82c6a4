/*
 * Concrete subclass that passes its key straight to NamedBase and adds no behavior.
 */
package com.belrorix.camerakit.internal;

public class NamedWrapper extends NamedBase {
    public NamedWrapper(String key) {
        super(key);
    }
}
