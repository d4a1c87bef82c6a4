package app.lens;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.belrorix.camerakit.internal.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Instrumented
public final class BitmapTextRenderer implements TrackIndex {
    public final StyledTextNode layout;
    public final long[] lineOffsets;
    public final Map<String, StyleSpec> styleByKey;
    public final Map<String, FontSpec> fontsByKey;
    public final Map<String, String> encodedBitmaps;

    public BitmapTextRenderer(StyledTextNode styledTextNode, Map<String, StyleSpec> styles, Map<String, FontSpec> fonts, Map<String, String> images) {
        this.layout = styledTextNode;
        this.fontsByKey = fonts;
        this.encodedBitmaps = images;
        this.styleByKey = Collections.unmodifiableMap(styles);
        this.lineOffsets = styledTextNode.getTimesUs();
    }

    @Override
    public long timeForIndex(int index) {
        return this.lineOffsets[index];
    }

    @Override
    public int size() {
        return this.lineOffsets.length;
    }

    @Override
    public int indexForTime(long timeUs) {
        int index = b_2.d(this.lineOffsets, timeUs, false, false);
        if (index >= this.lineOffsets.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<TextCue> cuesAt(long timeUs) {
        StyledTextNode styledTextNode = this.layout;
        Map<String, StyleSpec> styles = this.styleByKey;
        Map<String, FontSpec> fonts = this.fontsByKey;
        Map<String, String> images = this.encodedBitmaps;
        ArrayList<Pair<String, String>> regionImages = new ArrayList<>();
        styledTextNode.collectDivs(timeUs, styledTextNode.textContent, regionImages);
        TreeMap<String, SpannableStringBuilder> regionTexts = new TreeMap<>();
        styledTextNode.buildText(timeUs, false, styledTextNode.textContent, regionTexts);
        styledTextNode.applyStyles(timeUs, styles, regionTexts);
        ArrayList<TextCue> cues = new ArrayList<>();
        for (Pair<String, String> entry : regionImages) {
            String encoded = images.get((String) entry.second);
            // entries without image data are skipped
            if (encoded == null) {
                continue;
            }
            byte[] bytes = Base64.decode(encoded, 0);
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
            FontSpec fontSpec = fonts.get((String) entry.first);
            cues.add(new TextCue(bitmap, fontSpec.position, 0, fontSpec.line, fontSpec.lineAnchor, fontSpec.width, fontSpec.height));
        }
        Iterator<Map.Entry<String, SpannableStringBuilder>> it = regionTexts.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, SpannableStringBuilder> next = it.next();
            FontSpec font = fonts.get(next.getKey());
            SpannableStringBuilder value = next.getValue();
            int length = value.length();
            // collapse runs of spaces into a single space
            for (int i = 0; i < length; i++) {
                if (value.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < value.length() && value.charAt(end) == ' ') {
                        end++;
                    }
                    int count = end - start;
                    if (count > 0) {
                        value.delete(i, i + count);
                        length -= count;
                    }
                }
            }
            if (length > 0 && value.charAt(0) == ' ') {
                value.delete(0, 1);
                length--;
            }
            int j = 0;
            while (j < length - 1) {
                if (value.charAt(j) == '\n' && value.charAt(j + 1) == ' ') {
                    value.delete(j + 1, j + 2);
                    length--;
                }
                j++;
            }
            if (length > 0 && value.charAt(length - 1) == ' ') {
                value.delete(length - 1, length);
                length--;
            }
            int k = 0;
            while (k < length - 1) {
                if (value.charAt(k) == ' ' && value.charAt(k + 1) == '\n') {
                    value.delete(k, k + 1);
                    length--;
                }
                k++;
            }
            if (length > 0 && value.charAt(length - 1) == '\n') {
                value.delete(length - 1, length);
            }
            cues.add(new TextCue(value, null, null, font.line, font.lineType, font.lineAnchor, font.position, Integer.MIN_VALUE, font.textSizeType, font.textSize, font.width, -3.4028235E38f, false, -16777216));
        }
        return cues;
    }
}
