/*
 * Zero-argument function that returns the ID of the JVM's default time zone, read again on every
 * call so a changed default is seen.
 */
package com.belrorix.camerakit.internal;

import java.util.TimeZone;

import app.lens.NoArgFunction;
import app.lens.Preconditions6;

public final class TimeZoneIdProvider
  extends AbstractLambda
  implements NoArgFunction
{
  public static final TimeZoneIdProvider instance = new TimeZoneIdProvider();
  
  public TimeZoneIdProvider()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    TimeZone zone = TimeZone.getDefault();
    Preconditions6.checkValueNotNull(zone, "TimeZone.getDefault()");
    return zone.getID();
  }
}
