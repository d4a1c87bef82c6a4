package app.lens;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

public class CaptionCueBuilder {

  public final List<LoadState> cues;

  public final List<SpannableString> styledLines;

  public final StringBuilder buffer;

  public int indent;
  public int row;
  public int tabOffset;

  public int alignmentMode;

  public int captionMode;

  /**
   * Construct a builder for cues with the given alignment and caption modes
   */
  public CaptionCueBuilder(int alignmentMode, int captionMode) {
    cues = new ArrayList<>();
    styledLines = new ArrayList<>();
    buffer = new StringBuilder();
    reset(alignmentMode);
    setCaptionMode(captionMode);
  }

  /**
   * Constructs a cue from the current state of the builder
   *
   * @param cueAlignment {@link Integer#MIN_VALUE} to derive the alignment from the layout
   * @return a cue or null if there is no text
   */
  public TextCue buildCue(int cueAlignment) {
    SpannableStringBuilder finalTextBuilder = new SpannableStringBuilder();

    for (int i = 0; i < styledLines.size(); i++) {
      finalTextBuilder.append(styledLines.get(i));
      finalTextBuilder.append('\n');
    }
    finalTextBuilder.append(buildSpannedText());

    if (finalTextBuilder.length() == 0) {
      return null;
    }

    int line = this.row + this.tabOffset;
    int column = 32;
    int trailingEmptyCount = column - line - finalTextBuilder.length();
    int startPadding = line - trailingEmptyCount;
    if (cueAlignment == Integer.MIN_VALUE) {
      if (this.alignmentMode == 2
              && (Math.abs(startPadding) < 3 || trailingEmptyCount < 0)) {
        cueAlignment = 1;
      } else if (this.alignmentMode == 2
              && startPadding > 0) {
        cueAlignment = 2;
      } else {
        cueAlignment = 0;
      }
    }

    float position;
    if (cueAlignment == 1) {
      position = 0.5f;
    } else {
      if (cueAlignment == 2) {
        line = column - trailingEmptyCount;
      }
      position = line / ((float) column);
      position = position * 0.8f + 0.1f;
    }

    int lineAnchor;
    if (this.alignmentMode != 1 && this.indent <= 7) {
      line = this.indent;
      lineAnchor = 0;
    } else {
      line = this.indent - 15 - 2;
      lineAnchor = 2;
    }

    return new TextCue(finalTextBuilder, Layout.Alignment.ALIGN_NORMAL,
            line, 1, lineAnchor, position, cueAlignment,
            -3.4028235E38F, false, -16777216);
  }

  public void setCaptionMode(int captionMode) {
    this.captionMode = captionMode;
  }

  public final SpannableString buildSpannedText() {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(buffer);
    int length = spannableStringBuilder.length();

    int underlineStart = -1;
    int italicStart = -1;
    int colorStart = 0;
    // Applying all styles and colors in cues to the spannable string
    int color = -1;
    boolean italic = false;
    int nextColor = -1;
    for (int i = 0; i < cues.size(); i++) {
      LoadState currentCue = cues.get(i);
      boolean underline = currentCue.enabled;
      int style = currentCue.index;
      // Style 8 keeps the current style; style 7 is italic without a color change
      if (style != 8) {
        italic = style == 7;
        if (style != 7) {
          nextColor = CaptionDecoder.COLORS[style];
        }
      }

      int nextIndex = currentCue.offset;
      int spanRangeEnd = i + 1 < cues.size() ? cues.get(i + 1).offset : length;
      if (nextIndex == spanRangeEnd /* Empty Cue */) {
        continue;
      }
      if (underlineStart != -1 && !underline /* ranges over */) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, nextIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        underlineStart = -1;
      } else if (underlineStart == -1 && underline /* first range*/) {
        underlineStart = nextIndex;
      }
      if (italicStart != -1 && !italic /* ranges over */) {
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, nextIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        italicStart = -1;
      } else if (italicStart == -1 && italic /* first range*/) {
        italicStart = nextIndex;
      }
      if (nextColor != color) {
        if (color != -1) {
          spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                  colorStart, nextIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        colorStart = nextIndex;
        color = nextColor;
      }
    }

    if (underlineStart != -1 && underlineStart != length) {
      spannableStringBuilder
              .setSpan(new UnderlineSpan(), underlineStart, length,
                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );
    }
    if (italicStart != -1 && italicStart != length) {
      spannableStringBuilder
              .setSpan(new StyleSpan(Typeface.ITALIC), italicStart, length,
                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              );
    }
    if (colorStart != length && color != -1) {
      spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
              colorStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return new SpannableString(spannableStringBuilder);
  }

  /**
   * Whether the builder is empty
   *
   * @return true if empty; false otherwise
   */
  public boolean isEmpty() {
    return cues.isEmpty() && styledLines.isEmpty() && buffer.length() == 0;
  }

  /**
   * Resets the builder
   *
   * @param alignmentMode alignment for the builder
   */
  public void reset(int alignmentMode) {
    this.alignmentMode = alignmentMode;
    cues.clear();
    styledLines.clear();
    buffer.setLength(0);
    indent = 15;
    row = 0;
    tabOffset = 0;
  }

  /**
   * Deletes the last character in the buffer. Should be called when a backspace is received
   */
  public void deleteLastChar() {
    int length = buffer.length();
    if (length > 0) {
      buffer.delete(length - 1, length);
      for (int i = cues.size() - 1; i >= 0; i--) {
        LoadState cue = cues.get(i);
        if (cue.offset == length) {
          cue.offset--;
        } else {
          break;
        }
      }
    }
  }
}
