/*
 * Zero-argument creator that returns a File named "camera_kit_session" inside the app's internal
 * files directory on every call.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

import app.lens.Creator;

public final class SessionDirectoryProvider extends Lambda2 implements Creator {
  public final Context context;

  public SessionDirectoryProvider(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public Object create() {
    // Constructing the File does not create the directory on disk; callers must create it if they
    // need it.
    return new File(this.context.getFilesDir(), "camera_kit_session");
  }
}
