/*
 * Forwards playback calls to a wrapped PlaybackSource while keeping reported positions within
 * endUs, where Long.MIN_VALUE means no end. prepare must run first: it stores the caller's
 * callback and registers this object with the wrapped period, so onPrepared and onLoadingRequested
 * reach the caller with this wrapper as their source. startUs holds a pending start until
 * getBufferedPositionUs, selectTracks or readDiscontinuityUs set it to Long.MIN_VALUE + 1, the
 * value isPendingSeek treats as none. selectTracks trades ClippedStream wrappers for their child
 * streams on the way in and rewraps the child streams on the way out.
 */
package app.lens;

/**
 * Wraps a {@link PlaybackSource} and clips the positions it reports to an end position.
 */
public final class ClippingMediaPeriod implements PlaybackSource,
    PeriodCallback {

  /**
   * The wrapped {@link PlaybackSource}.
   */
  public final PlaybackSource mediaPeriod;

  /**
   * Set by prepare; null until then, so a callback arriving earlier throws NullPointerException.
   */
  public PeriodCallback pendingSource;
  public long startUs;
  /**
   * Long.MIN_VALUE disables every end check below.
   */
  public long endUs;
  /**
   * Indexes match the streams array last passed to selectTracks; empty before the first call.
   */
  public ClippedStream[] sampleStreams;

  /**
   * Clips the given tolerances so the adjusted position stays inside the clipped range.
   */
  @Override
  public long adjustSeekPosition(long positionUs, TimeRange timeRange) {
    // For positionUs 1000, endUs 1500 and a range of (2000, 2000), the tolerances become min(2000,
    // 1000) = 1000 and min(2000, 500) = 500, so a new TimeRange(1000, 500) is passed on.
    if (positionUs == 0L) {
      return 0L;
    }
    long startMillis = timeRange.startMillis;
    int unused = com.belrorix.camerakit.internal.b_2.a;
    // Clamps the before tolerance into [0, positionUs] so it cannot reach below position 0.
    long toleranceBefore = Math.max(0L, Math.min(startMillis, positionUs - 0L));
    long endMillis = timeRange.endMillis;
    long endUs = this.endUs;
    // Clamps the after tolerance so position plus tolerance never passes endUs; with no end it is
    // left unbounded.
    long toleranceAfter =
        Math.max(0L, Math.min(endMillis, endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs));
    // The original range is reused when neither tolerance changed, avoiding an allocation.
    TimeRange clipped =
        toleranceBefore != timeRange.startMillis || toleranceAfter != timeRange.endMillis
            ? new TimeRange(toleranceBefore, toleranceAfter)
            : timeRange;
    return this.mediaPeriod.adjustSeekPosition(positionUs, clipped);
  }

  /**
   * Creates a period that clips the given one.
   *
   * @param enableClipping Whether {@code timeUs} is kept as the pending start position.
   * @param timeUs         The pending start position.
   * @param endPositionUs  The clipping end position, or {@link Long#MIN_VALUE} for no end.
   */
  public ClippingMediaPeriod(PlaybackSource mediaPeriod, boolean enableClipping, long timeUs, long endPositionUs) {
    this.mediaPeriod = mediaPeriod;
    this.sampleStreams = new ClippedStream[0];
    // Without clipping, startUs takes the value isPendingSeek reads as no pending start.
    this.startUs = enableClipping ? timeUs : -9223372036854775807L;
    this.endUs = endPositionUs;
  }

  /**
   * Reports this wrapper, not the wrapped period, to the stored callback.
   */
  @Override
  public void onPrepared(PlaybackSource mediaPeriod) {
    PeriodCallback callback = this.pendingSource;
    callback.onPrepared(this);
  }

  @Override
  public void onLoadingRequested(SequenceableSource sequenceable) {
    SequenceableCallback callback = this.pendingSource;
    callback.onLoadingRequested(this);
  }

  @Override
  public void maybeThrowError() throws com.belrorix.camerakit.internal.j0_2 {
    this.mediaPeriod.maybeThrowError();
  }

  @Override
  public com.belrorix.camerakit.internal.hd_2 getTrackGroups() {
    return this.mediaPeriod.getTrackGroups();
  }

  /**
   * Clears the pending start and each stream's reachedEnd flag before asking the wrapped period.
   */
  @Override
  public long getBufferedPositionUs(long timeUs) {
    this.startUs = -9223372036854775807L;
    ClippedStream[] streams = this.sampleStreams;
    boolean positionValid = false;
    for (ClippedStream stream : streams) {
      if (stream != null) {
        stream.reachedEnd = false;
      }
    }
    long newPositionUs = this.mediaPeriod.getBufferedPositionUs(timeUs);
    // The flag given to b1_2.g is true when the wrapped period returned the requested time, or a
    // time from 0 up to endUs.
    if (newPositionUs != timeUs) {
      if (newPositionUs >= 0L) {
        long endUs = this.endUs;
        if (endUs == Long.MIN_VALUE || newPositionUs <= endUs) {
          positionValid = true;
        }
      }
    } else {
      positionValid = true;
    }
    com.belrorix.camerakit.internal.b1_2.g(positionValid);
    return newPositionUs;
  }

  /**
   * Returns Long.MIN_VALUE once the wrapped position reaches endUs; with endUs 5000, 4999 passes
   * and 5000 does not.
   */
  @Override
  public long getNextLoadPositionUs() {
    long positionUs = this.mediaPeriod.getNextLoadPositionUs();
    if (positionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      if (endUs == Long.MIN_VALUE || positionUs < endUs) {
        return positionUs;
      }
    }

    return Long.MIN_VALUE;
  }

  /**
   * Same end rule as getNextLoadPositionUs, applied to the loaded position.
   */
  @Override
  public long getLoadedPositionUs() {
    long positionUs = this.mediaPeriod.getLoadedPositionUs();
    if (positionUs != Long.MIN_VALUE) {
      long endUs = this.endUs;
      if (endUs == Long.MIN_VALUE || positionUs < endUs) {
        return positionUs;
      }
    }

    return Long.MIN_VALUE;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    this.mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean isLoading() {
    return this.mediaPeriod.isLoading();
  }

  @Override
  public void prepare(PeriodCallback callback, long positionUs) {
    // Save callback.
    this.pendingSource = callback;
    // Prepare the wrapped period with this period as its callback.
    this.mediaPeriod.prepare(this, positionUs);
  }

  @Override
  public long selectTracks(
      AudioLevelSink[] selections,
      boolean[] mayRetainStreamFlags,
      StreamSource[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // Replaces the wrapper array on every call, sized to the new streams array.
    this.sampleStreams = new ClippedStream[streams.length];
    StreamSource[] childStreams = new StreamSource[streams.length];
    for (int i = 0; i < streams.length; i++) {
      // Each incoming stream must be a ClippedStream or null, otherwise this cast throws
      // ClassCastException.
      sampleStreams[i] = (ClippedStream) streams[i];
      childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].childStream : null;
    }

    // The wrapped period sees only the child streams and may replace entries of childStreams.
    long selectedUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    isPendingSeek();
    this.startUs = -9223372036854775807L;
    boolean positionValid;
    // The flag is true when the wrapped period kept positionUs, or moved to a time from 0 up to
    // endUs.
    if (selectedUs != positionUs) {
      if (selectedUs >= 0L) {
        long endUs = this.endUs;
        positionValid = endUs == Long.MIN_VALUE || selectedUs <= endUs;
      } else {
        positionValid = false;
      }
    } else {
      positionValid = true;
    }

    com.belrorix.camerakit.internal.b1_2.g(positionValid);

    // A null child clears its slot, a new or changed child gets a fresh ClippedStream, and an
    // unchanged child keeps its existing wrapper; the caller's array then receives the wrappers.
    for (int i = 0; i < streams.length; i++) {
      if (childStreams[i] == null) {
        sampleStreams[i] = null;
      } else if (sampleStreams[i] == null || sampleStreams[i].childStream != childStreams[i]) {
        sampleStreams[i] = new ClippedStream(this, childStreams[i]);
      }

      streams[i] = sampleStreams[i];
    }

    return selectedUs;
  }

  /**
   * With startUs 2000 pending and the wrapped period reporting no discontinuity, this returns 2000
   * once and later calls go straight to the wrapped period.
   */
  @Override
  public long readDiscontinuityUs() {
    if (isPendingSeek()) {
      long pendingUs = this.startUs;
      this.startUs = -9223372036854775807L;
      // startUs was cleared on the line above, so this recursive call takes the non-pending branch
      // and recurses only once.
      long discontinuityUs = readDiscontinuityUs();
      return discontinuityUs != -9223372036854775807L ? discontinuityUs : pendingUs;
    }
    long discontinuityUs = this.mediaPeriod.readDiscontinuityUs();
    if (discontinuityUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // The flags given to b1_2.g check that a reported discontinuity lies from 0 up to endUs.
    com.belrorix.camerakit.internal.b1_2.g(discontinuityUs >= 0L);
    long endUs = this.endUs;
    com.belrorix.camerakit.internal.b1_2.g(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
    return discontinuityUs;
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return this.mediaPeriod.continueLoading(positionUs);
  }

  /**
   * True only while startUs holds a value other than Long.MIN_VALUE + 1.
   */
  public boolean isPendingSeek() {
    return this.startUs != -9223372036854775807L;
  }

}
