/*
 * Holds an instant as epoch milliseconds together with the MediaSettings chronology that goes with
 * it, and resolves both in the constructor that takes millis and a chronology, which every other
 * constructor reaches by delegation. Subclasses may override the two hook methods to change the
 * chronology or the millis before they are stored.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.DateTimeUtils;
import app.lens.MediaSettings;

public abstract class BaseInstant
  extends AbstractSnapshot
  implements Serializable
{
  public volatile MediaSettings chronology;
  public volatile long iMillis;
  
  public BaseInstant()
  {
    this(DateTimeUtils.currentTimeMillis(), IsoDateSystem.getDefaultInstance());
  }
  
  public BaseInstant(long instant)
  {
    this(instant, IsoDateSystem.getDefaultInstance());
  }
  
  public BaseInstant(long instant, ZoneInfo zone)
  {
    this(instant, IsoDateSystem.getInstance(zone));
  }
  
  /**
   * The chronology is resolved first because adjustMillis receives the resolved value, and
   * normalizeLimits runs last because it reads the stored iMillis.
   */
  public BaseInstant(long instant, MediaSettings chronology)
  {
    this.chronology = assembleChronology(chronology);
    iMillis = adjustMillis(instant, this.chronology);
    normalizeLimits();
  }
  
  /**
   * Hook that returns millis unchanged here; the value it returns is what gets stored in iMillis.
   */
  public long adjustMillis(long millis, MediaSettings chronology)
  {
    return millis;
  }
  
  public MediaSettings assembleChronology(MediaSettings chronology)
  {
    return DateTimeUtils.orDefaultZone(chronology);
  }
  
  @Override
  public MediaSettings getChronology()
  {
    return chronology;
  }
  
  @Override
  public long getMillis()
  {
    return iMillis;
  }
  
  /**
   * Only Long.MIN_VALUE or Long.MAX_VALUE swaps the chronology for the result of getAudioTrackJ;
   * any other value leaves it as it is.
   */
  public final void normalizeLimits()
  {
    long l = iMillis;
    if ((l == Long.MIN_VALUE) || (l == Long.MAX_VALUE)) {
      chronology = chronology.getAudioTrackJ();
    }
  }
}
