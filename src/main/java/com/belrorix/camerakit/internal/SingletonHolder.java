/*
 * An enum with one instance that implements the lens component interface and adds no members of
 * its own.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensComponent3;

public enum SingletonHolder implements LensComponent3 {

    INSTANCE;
}
