package app.lens;

public final class TrackSelectionState {
   public Object tag;
   public int groupIndex;
   public long durationUs;
   public long positionUs;
   public SegmentTimeline trackGroups = SegmentTimeline.EMPTY;

   public int getRendererIndex(int index) {
      return this.trackGroups.states[index].nextIndexAfter(-1);
   }

   public int indexOfTimeUs(long timeUs) {
      SegmentTimeline timeline = this.trackGroups;
      long durationUs = this.durationUs;
      if (timeUs != Long.MIN_VALUE && (durationUs == -9223372036854775807L || timeUs < durationUs)) {
         int index;
         for (index = 0; index < timeline.values.length; ++index) {
            if (timeline.values[index] == Long.MIN_VALUE || timeUs < timeline.values[index] && timeline.states[index].hasPending()) {
               break;
            }
         }

         if (index < timeline.values.length) {
            return index;
         }
      }

      return -1;
   }

   public int lastIndexBefore(long timeUs) {
      SegmentTimeline timeline = this.trackGroups;
      int index;
      for (index = timeline.values.length - 1; index >= 0; --index) {
         boolean reached;
         if (timeUs != Long.MIN_VALUE) {
            long groupTimeUs = timeline.values[index];
            if (groupTimeUs == Long.MIN_VALUE) {
               reached = timeline.durationUs != -9223372036854775807L && timeUs >= timeline.durationUs;
            } else {
               reached = timeUs >= groupTimeUs;
            }
         } else {
            reached = true;
         }

         if (reached) {
            break;
         }
      }

      if (index >= 0 && timeline.states[index].hasPending()) {
         return index;
      } else {
         return -1;
      }
   }

   public long getSampleDurationUs(int index, int sampleIndex) {
      SegmentState state = this.trackGroups.states[index];
      long duration;
      if (state.count != -1) {
         duration = state.durationsUs[sampleIndex];
      } else {
         duration = -9223372036854775807L;
      }

      return duration;
   }

   public boolean isSampleSupported(int index, int sampleIndex) {
      SegmentState state = this.trackGroups.states[index];
      if (state.count != -1 && state.flags[sampleIndex] != 0) {
         return true;
      } else {
         return false;
      }
   }
}
