/*
 * A to-string style whose output omits field names.
 */
package com.belrorix.camerakit.internal;

public final class DisabledFlagConfig extends BaseToStringStyle {
    public DisabledFlagConfig() {
        setUseFieldNames(false);
    }
}
