/*
 * Base for payloads that carry one string: toString returns that string as is, while the byte form
 * and the header both come from NullResponses applied to this object.
 */
package com.belrorix.camerakit.internal;

import app.lens.NullResponses;

public abstract class AbstractNamedResource implements ParcelablePayload {
    public final String text;

    public AbstractNamedResource(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        // Always 0: no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public byte[] toBytes() {
        return NullResponses.toByteArray(this);
    }

    @Override
    public TrackInfo getHeader() {
        return NullResponses.toResponse(this);
    }
}
