package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.BaseLensEvent;

/**
 * Abstract lens event base that is also Serializable.
 */
public abstract class SerializedBase extends BaseLensEvent implements Serializable {
}
