/*
 * Abstract base for Android Parcelable types; it adds no members of its own.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
}
