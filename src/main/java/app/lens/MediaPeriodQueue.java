package app.lens;

import android.util.Pair;

/**
 * Holds the queue of media period holders, from the playing one at the front to the loading one
 * at the back.
 */
public final class MediaPeriodQueue {

  /** Marker for an unset time. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /** Scratch period reused for timeline lookups. */
  public final BaseSettings period = new BaseSettings();

  /** Scratch window reused for timeline lookups. */
  public final MediaSlot loading = new MediaSlot();

  public int repeatMode;

  public boolean shuffleEnabled;

  /** The holder at the back of the queue, which is loading. */
  public BaseSettings2 next;

  public Timeline destroyed = Timeline.EMPTY;

  /** The holder that is being read. */
  public BaseSettings2 reading;

  /**
   * The length of the queue
   */
  public int distance;

  /** Uid of a former front period, kept to resolve its window sequence number again. */
  public Object pullOnly;

  /**
   * The sequence number to be assigned to the next period holder.
   */
  public long position;

  /** The window sequence number belonging to {@link #pullOnly}. */
  public long assignment;

  /** The holder at the front of the queue, which is playing. */
  public BaseSettings2 playing;

  /**
   * Clears the queue.
   *
   * @param keepFrontPeriodUid whether to remember the uid of the front period
   */
  public void clear(boolean keepFrontPeriodUid) {
    BaseSettings2 front = playing;
    if (front != null) {
      pullOnly = keepFrontPeriodUid ? front.uid : null;
      assignment = front.info.id.windowSequenceNumber;
      removeAfter(front);
      front.release();
    } else if (!keepFrontPeriodUid) {
      pullOnly = null;
    }
    playing = null;
    next = null;
    reading = null;
    distance = 0;
  }

  /**
   * Removes the front period holder and returns the new front.
   */
  public BaseSettings2 dequeue() {
    BaseSettings2 front = playing;
    if (front == null) {
      return null;
    }
    if (front == reading) {
      reading = front.nextHolder;
    }
    front.release();
    if (--distance == 0) {
      next = null;
      // The queue is now empty, so remember the front period for later lookups.
      BaseSettings2 last = playing;
      pullOnly = last.uid;
      assignment = last.info.id.windowSequenceNumber;
    }
    return playing = playing.nextHolder;
  }

  /**
   * Updates the queued periods against the current timeline.
   *
   * @return {@code false} if the reading period was removed
   */
  public final boolean updateQueuedPeriods() {
    BaseSettings2 holder = playing;
    if (holder == null) {
      return true;
    }
    int currentPeriodIndex = destroyed.getIndexOfPeriod(holder.uid);
    while (true) {
      currentPeriodIndex = destroyed.getNextPeriodIndex(
          currentPeriodIndex, period, loading, repeatMode, shuffleEnabled);

      BaseSettings2 following;
      while (true) {
        following = holder.nextHolder;
        if (following == null || holder.info.isLastInTimelinePeriod) {
          break;
        }
        holder = following;
      }

      if (currentPeriodIndex == -1
          || following == null
          || destroyed.getIndexOfPeriod(following.uid) != currentPeriodIndex) {
        boolean removedReading = removeAfter(holder);
        holder.info = getUpdatedMediaPeriodInfo(holder.info);
        return !removedReading;
      }
      holder = following;
    }
  }

  /**
   * Returns the info with its duration and last-period flags updated from the timeline.
   */
  public MediaPeriodInfo getUpdatedMediaPeriodInfo(MediaPeriodInfo info) {
    MediaPeriodId id = info.id;
    boolean isLastInTimelinePeriod = !id.isAd() && id.nextAdGroupIndex == -1;

    boolean isLastInTimelineWindow = isLastPeriod(id, isLastInTimelinePeriod);
    destroyed.getPeriodByUid(info.id.periodUid, period);
    long endPositionUs;
    if (id.isAd()) {
      endPositionUs = period.getSampleDurationUs(id.adGroupIndex, id.adIndexInAdGroup);
    } else {
      endPositionUs = info.endPositionUs;
      if (endPositionUs == TIME_UNSET || endPositionUs == Long.MIN_VALUE) {
        endPositionUs = period.durationUs;
      }
    }
    return new MediaPeriodInfo(id,
        info.startPositionUs, info.requestedContentPositionUs,
        info.endPositionUs, endPositionUs, isLastInTimelinePeriod, isLastInTimelineWindow);
  }

  /**
   * Resolves the period id for the uid and position, reusing a known window sequence number where
   * possible.
   */
  public MediaPeriodId resolveMediaPeriodId(Object uid, long positionUs) {
    int windowIndex = destroyed.getPeriodByUid(uid, period).windowIndex;
    Object oldFrontPeriodUid = pullOnly;
    int oldFrontPeriodIndex;
    long windowSequenceNumber;
    if (oldFrontPeriodUid != null
        && (oldFrontPeriodIndex = destroyed.getIndexOfPeriod(oldFrontPeriodUid)) != -1
        && destroyed.getPeriod(oldFrontPeriodIndex, period, false).windowIndex == windowIndex) {
      // Use window sequence number for old uid.
      windowSequenceNumber = assignment;
    } else {
      // Look for a holder with the same uid first, then for one in the same window.
      BaseSettings2 match = playing;
      while (match != null && !match.uid.equals(uid)) {
        match = match.nextHolder;
      }
      if (match == null) {
        match = playing;
        while (match != null) {
          int periodIndex = destroyed.getIndexOfPeriod(match.uid);
          if (periodIndex != -1
              && destroyed.getPeriod(periodIndex, period, false).windowIndex == windowIndex) {
            break;
          }
          match = match.nextHolder;
        }
      }
      if (match != null) {
        windowSequenceNumber = match.info.id.windowSequenceNumber;
      } else {
        windowSequenceNumber = position++;
        // Nothing is queued yet, so remember the uid to resolve it to the same number later.
        if (playing == null) {
          pullOnly = uid;
          assignment = windowSequenceNumber;
        }
      }
    }
    return createMediaPeriodId(uid, positionUs, windowSequenceNumber);
  }

  /**
   * Whether the period is the last one of a non-live window that has no following period.
   */
  public final boolean isLastPeriod(MediaPeriodId id, boolean isLastInTimelinePeriod) {
    int periodIndex = destroyed.getIndexOfPeriod(id.periodUid);

    int windowIndex = destroyed.getPeriod(periodIndex, period, false).windowIndex;
    return !destroyed.getWindow(windowIndex, loading, 0L).isLive
        && destroyed.getNextPeriodIndex(periodIndex, period, loading, repeatMode, shuffleEnabled) == -1
        && isLastInTimelinePeriod;
  }

  /**
   * Creates the period id for the uid at the given position.
   */
  public final MediaPeriodId createMediaPeriodId(Object uid, long positionUs, long windowSequenceNumber) {
    destroyed.getPeriodByUid(uid, period);
    int adGroupIndex = period.getAdGroupIndexForPositionUs(positionUs);
    if (adGroupIndex == -1) {
      int nextAdGroupIndex = period.indexOfTimeUs(positionUs);
      return new MediaPeriodId(uid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }
    int adIndexInAdGroup = period.getFirstAdIndexToPlay(adGroupIndex);
    return new MediaPeriodId(uid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
  }

  /**
   * Releases every period holder after the given one, which becomes the loading holder.
   *
   * @return whether the reading period was removed
   */
  public boolean removeAfter(BaseSettings2 holder) {
    boolean removedReading = false;
    com.belrorix.camerakit.internal.b1_2.g(holder != null);
    next = holder;
    while (true) {
      holder = holder.nextHolder;
      if (holder == null) {
        break;
      }
      if (holder == reading) {
        reading = playing;
        removedReading = true;
      }

      holder.release();

      distance--;
    }
    BaseSettings2 last = next;
    if (last.nextHolder != null) {
      last.beforeNextChange();
      last.nextHolder = null;
      last.afterNextChange();
    }
    return removedReading;
  }

  /**
   * Lets the loading period reevaluate its buffer.
   */
  public void reevaluateBuffer(long rendererPositionUs) {
    BaseSettings2 seat = next;
    if (seat != null) {
      com.belrorix.camerakit.internal.b1_2.g(seat.isLoadingPossible());
      if (seat.prepared) {
        seat.mediaPeriod.reevaluateBuffer(rendererPositionUs - seat.rendererPositionOffsetUs);
      }
    }
  }

  public final MediaPeriodInfo getFollowingMediaPeriodInfo(
      BaseSettings2 mediaPeriodHolder, long rendererPositionUs) {
    MediaPeriodInfo info = mediaPeriodHolder.info;
    long bufferedDurationUs = mediaPeriodHolder.rendererPositionOffsetUs + info.durationUs - rendererPositionUs;
    if (info.isLastInTimelinePeriod) {
      int currentPeriodIndex = destroyed.getIndexOfPeriod(info.id.periodUid);
      int nextPeriodIndex = destroyed.getNextPeriodIndex(
          currentPeriodIndex, period, loading, repeatMode, shuffleEnabled);
      if (nextPeriodIndex == -1) {
        return null;
      }

      long requestedContentPositionUs = 0L;
      int windowIndex = destroyed.getPeriod(nextPeriodIndex, period, true).windowIndex;
      Object nextPeriodUid = period.uid;
      long windowSequenceNumber = info.id.windowSequenceNumber;

      long startPositionUs;
      // If the next period starts a window, start from the window's default position.
      if (destroyed.getWindow(windowIndex, loading, 0L).firstPeriodIndex == nextPeriodIndex) {
        Pair defaultPositionUs =
            destroyed.getPeriodPositionUs(
                loading,
                period,
                windowIndex,
                TIME_UNSET,
                Math.max(0L, bufferedDurationUs));
        if (defaultPositionUs == null) {
          return null;
        }
        nextPeriodUid = defaultPositionUs.first;
        startPositionUs = (Long) defaultPositionUs.second;
        BaseSettings2 nextMediaPeriodHolder = mediaPeriodHolder.nextHolder;
        if (nextMediaPeriodHolder != null && nextMediaPeriodHolder.uid.equals(nextPeriodUid)) {
          windowSequenceNumber = nextMediaPeriodHolder.info.id.windowSequenceNumber;
        } else {
          windowSequenceNumber = position++;
        }
        requestedContentPositionUs = TIME_UNSET;
      } else {
        startPositionUs = 0L;
      }

      MediaPeriodId followingMediaPeriodId =
          createMediaPeriodId(
              nextPeriodUid,
              startPositionUs,
              windowSequenceNumber);
      return createPeriodInfo(followingMediaPeriodId, requestedContentPositionUs, startPositionUs);
    }
    MediaPeriodId currentPeriodId = info.id;

    destroyed.getPeriodByUid(currentPeriodId.periodUid, period);
    if (currentPeriodId.isAd()) {
      int adGroupIndex = currentPeriodId.adGroupIndex;
      AdGroup[] adGroups = period.adPlaybackState.adGroups;
      int adCountInCurrentAdGroup = adGroups[adGroupIndex].count;
      if (adCountInCurrentAdGroup == -1) {
        return null;
      }
      int nextAdIndexInAdGroup =
          adGroups[adGroupIndex].getNextAdIndexToPlay(currentPeriodId.adIndexInAdGroup);
      if (nextAdIndexInAdGroup < adCountInCurrentAdGroup) {
        return period.isSampleSupported(adGroupIndex, nextAdIndexInAdGroup)
            ? createPeriodInfoForAd(
                currentPeriodId.periodUid,
                adGroupIndex,
                nextAdIndexInAdGroup,
                info.requestedContentPositionUs,
                currentPeriodId.windowSequenceNumber)
            : null;
      }
      // Play content from the ad group position.
      long startPositionUs = info.requestedContentPositionUs;
      if (startPositionUs == TIME_UNSET) {
        Pair defaultPositionUs =
            destroyed.getPeriodPositionUs(
                loading,
                period,
                period.windowIndex,
                TIME_UNSET,
                Math.max(0L, bufferedDurationUs));
        if (defaultPositionUs == null) {
          return null;
        }
        startPositionUs = (Long) defaultPositionUs.second;
      }
      return createPeriodInfoForContent(
          currentPeriodId.periodUid, startPositionUs, currentPeriodId.windowSequenceNumber);
    }
    int nextAdGroupIndex = period.getAdGroupIndexForPositionUs(info.endPositionUs);
    if (nextAdGroupIndex == -1) {
      return createPeriodInfoForContent(
          currentPeriodId.periodUid, info.durationUs, currentPeriodId.windowSequenceNumber);
    }
    int adIndexInAdGroup = period.getFirstAdIndexToPlay(nextAdGroupIndex);
    return period.isSampleSupported(nextAdGroupIndex, adIndexInAdGroup)
        ? createPeriodInfoForAd(
            currentPeriodId.periodUid,
            nextAdGroupIndex,
            adIndexInAdGroup,
            info.durationUs,
            currentPeriodId.windowSequenceNumber)
        : null;
  }

  /**
   * Creates a {@link MediaPeriodInfo} for the period id.
   */
  public final MediaPeriodInfo createPeriodInfo(
      MediaPeriodId id, long requestedContentPositionUs, long startPositionUs) {
    destroyed.getPeriodByUid(id.periodUid, period);
    if (id.isAd()) {
      if (!period.isSampleSupported(id.adGroupIndex, id.adIndexInAdGroup)) {
        return null;
      }
      return createPeriodInfoForAd(
          id.periodUid,
          id.adGroupIndex,
          id.adIndexInAdGroup,
          requestedContentPositionUs,
          id.windowSequenceNumber);
    }
    return createPeriodInfoForContent(
        id.periodUid, startPositionUs, id.windowSequenceNumber);
  }

  /**
   * Creates a {@link MediaPeriodInfo} for content.
   */
  public final MediaPeriodInfo createPeriodInfoForContent(
      Object periodUid, long startPositionUs, long windowSequenceNumber) {
    int nextAdGroupIndex = period.indexOfTimeUs(startPositionUs);
    MediaPeriodId id =
        new MediaPeriodId(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);

    boolean isLastInTimelinePeriod =
        !id.isAd() && nextAdGroupIndex == -1;
    boolean isLastInTimelineWindow = isLastPeriod(id, isLastInTimelinePeriod);
    long endPositionUs = nextAdGroupIndex != -1
        ? period.adPlaybackState.adGroupTimesUs[nextAdGroupIndex]
        : TIME_UNSET;
    long durationUs =
        endPositionUs != TIME_UNSET && endPositionUs != Long.MIN_VALUE
            ? endPositionUs
            : period.durationUs;
    return new MediaPeriodInfo(
        id,
        startPositionUs,
        TIME_UNSET,
        endPositionUs,
        durationUs,
        isLastInTimelinePeriod,
        isLastInTimelineWindow);
  }

  /**
   * Creates a {@link MediaPeriodInfo} for an ad.
   */
  public final MediaPeriodInfo createPeriodInfoForAd(
      Object periodUid, int adGroupIndex, int adIndexInAdGroup, long contentPositionUs,
      long windowSequenceNumber) {
    MediaPeriodId id =
        new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    long durationUs = destroyed.getPeriodByUid(periodUid, period)
        .getSampleDurationUs(adGroupIndex, adIndexInAdGroup);
    // The ad group is still looked up; the start position is 0 in every case.
    period.adPlaybackState.adGroups[adGroupIndex].getNextAdIndexToPlay(-1);
    return new MediaPeriodInfo(
        id,
        0L,
        contentPositionUs,
        TIME_UNSET,
        durationUs,
        false /* isLastInTimelinePeriod */,
        false /* isLastInTimelineWindow */);
  }
}
