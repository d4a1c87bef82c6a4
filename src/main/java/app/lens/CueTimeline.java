package app.lens;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueTimeline implements TrackIndex {
    public final long[] cueTimes;
    public final long[] sortedTimes;
    public final int cueCount;
    public final List<TimedTextLine> cues;

    @Override
    public List<TextCue> cuesAt(long timeUs) {
        ArrayList<TextCue> textLineCues = new ArrayList();
        TextCue firstCueOnlyContent = null;
        SpannableStringBuilder firstCueOnlyContentBuilder = null;
        for (int i = 0; i < this.cueCount; i++) {
            if (this.cueTimes[i * 2] <= timeUs && timeUs < this.cueTimes[(i * 2) + 1]) {
                TextCue cue = (TextCue) this.cues.get(i);
                if (cue.position != -3.4028235E38f || cue.line != 0.5f) {
                    textLineCues.add(cue);
                } else if (firstCueOnlyContent == null) {
                    firstCueOnlyContent = cue;
                } else {
                    if (firstCueOnlyContentBuilder == null) {
                        firstCueOnlyContentBuilder = new SpannableStringBuilder();
                        firstCueOnlyContentBuilder.append(firstCueOnlyContent.text).append("\n").append(cue.text);
                    } else {
                        firstCueOnlyContentBuilder.append("\n").append(cue.text);
                    }
                }
            }
        }
        if (firstCueOnlyContentBuilder != null) {
            CueBuilder cueBuilder = new CueBuilder();
            cueBuilder.text = firstCueOnlyContentBuilder;
            firstCueOnlyContent = cueBuilder.build();
            textLineCues.add(firstCueOnlyContent);
        } else if (firstCueOnlyContent != null) {
            textLineCues.add(firstCueOnlyContent);
        }
        return textLineCues;
    }

    public CueTimeline(List<TimedTextLine> cues) {
        this.cues = cues;
        this.cueCount = cues.size();
        this.cueTimes = new long[(this.cueCount * 2)];
        for (int i = 0; i < this.cueCount; i++) {
            TimedTextLine c = (TimedTextLine) cues.get(i);
            this.cueTimes[i * 2] = c.startTimeUs;
            this.cueTimes[(i * 2) + 1] = c.endTimeUs;
        }
        this.sortedTimes = Arrays.copyOf(this.cueTimes, this.cueTimes.length);
        Arrays.sort(this.sortedTimes);
    }

    @Override
    public int size() {
        return this.sortedTimes.length;
    }

    @Override
    public int indexForTime(long timeUs) {
        int index = com.belrorix.camerakit.internal.b_2.d(this.sortedTimes, timeUs, false, false);
        if (index >= this.sortedTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public long timeForIndex(int index) {
        com.belrorix.camerakit.internal.b1_2.d(index >= 0);
        com.belrorix.camerakit.internal.b1_2.d(index < this.sortedTimes.length);
        return this.sortedTimes[index];
    }
}
