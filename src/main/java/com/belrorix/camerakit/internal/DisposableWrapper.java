/*
 * Holds a disposable as a serializable value. toString prints the wrapped disposable inside a
 * fixed bracketed label.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Disposable;

public final class DisposableWrapper implements Serializable {
  public final Disposable disposable;

  public DisposableWrapper(Disposable disposable) {
    this.disposable = disposable;
  }

  @Override
  public String toString() {
    String str = "NotificationLite.Disposable[";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(str);
    stringBuilder.append(this.disposable);
    stringBuilder.append(']');
    return stringBuilder.toString();
  }
}
