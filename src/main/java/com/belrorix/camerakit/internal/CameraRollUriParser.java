/*
 * Shared single-argument function that takes a DefaultsHolder, converts it to an Android Uri, and
 * parses the value of its "uri" query parameter into a new Uri.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import app.lens.DefaultsHolder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UriConversionsKt;

public final class CameraRollUriParser
  extends AbstractLambda
  implements ParamFunction
{
  public static final CameraRollUriParser instance = new CameraRollUriParser();
  
  public CameraRollUriParser()
  {
    super(1);
  }
  
  @Override
  public Object invoke(Object o)
  {
    DefaultsHolder preference = (DefaultsHolder) o;
    Preconditions6.checkParameterNotNull(preference, "uri");
    Uri androidUri = UriConversionsKt.toAndroidUri(preference);
    Uri uri = Uri.parse(androidUri.getQueryParameter("uri"));
    Preconditions6.checkValueNotNull(uri, "android.net.Uri.parse(ur\u2026rameter(CAMERA_ROLL_URI))");
    return uri;
  }
}
