/*
 * Value object for the tracking data of a lens event; both session ids are required, and
 * hasScanSession is derived from scanSessionId at construction. EMPTY is the shared instance with
 * NoOrigin for both sessions and null strings. Equality, hashing and the string form cover the
 * five stored values.
 */
package app.lens;

/**
 * Tracking info for lens events.
 *
 * @property encryptedGeoData encrypted geo data
 * @property lensLink link to the lens
 * @property scanSessionId scan session id
 * @property sourceSessionId source session id
 * @property snapInfo snap info payload
 */
public final class TrackingInfo2 {
  public final String encryptedGeoData;
  public final String lensLink;
  public final OriginType scanSessionId;
  public final OriginType sourceSessionId;
  public final String snapInfo;
  /**
   * True unless scanSessionId equals NoOrigin.INSTANCE; set once in the constructor, so it always
   * matches scanSessionId.
   */
  public final boolean hasScanSession;

  public static final TrackingInfo2 EMPTY;
  public static final ThemeProvider helper =
      new ThemeProvider();

  public TrackingInfo2(
      ActionBase2 adTrackInfo,
      String encryptedGeoData,
      String lensLink,
      OriginType scanSessionId,
      OriginType sourceSessionId,
      String snapInfo
  ) {
    // Only the two session ids are checked; the three strings may be null, as EMPTY shows.
    Preconditions6.checkParameterNotNull(scanSessionId, "scanSessionId");
    Preconditions6.checkParameterNotNull(sourceSessionId, "sourceSessionId");
    this.encryptedGeoData = encryptedGeoData;
    this.lensLink = lensLink;
    this.scanSessionId = scanSessionId;
    this.sourceSessionId = sourceSessionId;
    this.snapInfo = snapInfo;
    this.hasScanSession = !Preconditions6.areEqual(scanSessionId, NoOrigin.INSTANCE);
  }

  static {
    // Both sessions are NoOrigin.INSTANCE here, so EMPTY.hasScanSession is false.
    TrackingInfo2 empty = new TrackingInfo2(null, null, null,
        NoOrigin.INSTANCE, NoOrigin.INSTANCE, null);
    EMPTY = empty;
  }

  @Override
  public boolean equals(Object obj) {
    // hasScanSession is not compared because it follows from scanSessionId, which is.
    if (this != obj) {
      if (obj instanceof TrackingInfo2) {
        TrackingInfo2 trackingInfo2 = (TrackingInfo2) obj;
        if (Preconditions6.areEqual(null, null)
            && Preconditions6
            .areEqual(encryptedGeoData, trackingInfo2.encryptedGeoData)
            && Preconditions6.areEqual(lensLink, trackingInfo2.lensLink)
            && Preconditions6.areEqual(scanSessionId, trackingInfo2.scanSessionId)
            && Preconditions6.areEqual(sourceSessionId, trackingInfo2.sourceSessionId)
            && Preconditions6.areEqual(snapInfo, trackingInfo2.snapInfo)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Uses the same 31-based scheme over the fields equals compares; for EMPTY, with NoOrigin hash
    // h and null strings as 0, the steps give 0, 0, h, 32h and finally 32h * 31 = 992h.
    int hash = encryptedGeoData != null ? encryptedGeoData.hashCode() : 0;
    hash = hash * 31 + (lensLink != null ? lensLink.hashCode() : 0);
    hash = hash * 31 + (scanSessionId != null ? scanSessionId.hashCode() : 0);
    hash = hash * 31 + (sourceSessionId != null ? sourceSessionId.hashCode() : 0);
    hash = hash * 31 + (snapInfo != null ? snapInfo.hashCode() : 0);
    return hash;
  }

  @Override
  public String toString() {
    return "TrackingInfo(adTrackInfo=" + (Object) null + ", encryptedGeoData="
        + encryptedGeoData + ", lensLink=" + lensLink + ", scanSessionId="
        + scanSessionId + ", sourceSessionId=" + sourceSessionId + ", snapInfo=" + snapInfo + ")";
  }
}
