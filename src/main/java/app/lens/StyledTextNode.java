package app.lens;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import com.belrorix.camerakit.internal.Checks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * A timed text node with optional text, style and children.
 */
public final class StyledTextNode {

    public final String tag;
    public final String text;

    public final String id;
    public final TextStyle style;
    public final String[] fontFamilies;
    public final boolean hasText;
    public final long startMs;
    public final long endMs;

    // When not empty, the output target id used for this node and its children.
    public final String textContent;

    /**
     * Both maps are keyed by region target id. Each holds a builder length recorded by buildText
     * before and after this node's children.
     */
    public final HashMap<String, Integer> openedSpans;
    public final HashMap<String, Integer> closedSpans;

    public List<StyledTextNode> children;

    /**
     * Creates a new node.
     *
     * @param tag     The tag of the node.
     * @param text    Optional text to associate with the node.
     * @param startMs The start time of the node, or -9223372036854775807L if unset.
     * @param endMs   The end time of the node, or -9223372036854775807L if unset.
     * @param style   Optional style to apply to the node. May be null.
     * @param fontFamilies Optional keys of styles that are merged into the node's style.
     * @param textContent The output target id, or an empty string to keep the parent's.
     */
    public StyledTextNode(
            String tag, String text, long startMs, long endMs, TextStyle style, String[] fontFamilies, String textContent, String id) {
        this.tag = tag;
        this.text = text;
        this.id = id;
        this.style = style;
        this.fontFamilies = fontFamilies;
        // True even for an empty string; only null counts as no text.
        hasText = text != null;
        this.startMs = startMs;
        this.endMs = endMs;
        // A null target id is rejected, so the empty-string checks later never see null.
        this.textContent = Checks.requireNonNull(textContent);
        openedSpans = new HashMap<>();
        closedSpans = new HashMap<>();
    }

    /** Returns the number of children of the node. */
    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    /** Returns the child at the given index. */
    public StyledTextNode getChild(int index) {
        if (children == null) {
            throw new IndexOutOfBoundsException();
        }
        return children.get(index);
    }

    /**
     * Adds the start and end times of the node and any of its children to {@code out}.
     *
     * @param out A sorted set to which the times should be added.
     * @param descendsPNode True if the node descends from a p node. False otherwise.
     */
    public final void collectTimes(TreeSet<Long> out, boolean descendsPNode) {
        // Times count only for p nodes, nodes inside a p, and divs that have an id. Only p passes
        // the inside-p flag on to children.
        boolean isPNode = "p".equals(tag);
        boolean isDivNode = "div".equals(tag);
        if (descendsPNode || isPNode || (isDivNode && id != null)) {
            // The unset sentinel is never added as a time.
            if (startMs != -9223372036854775807L) {
                out.add(startMs);
            }
            if (endMs != -9223372036854775807L) {
                out.add(endMs);
            }
        }

        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).collectTimes(out, descendsPNode || isPNode);
            }
        }
    }

    public void addChild(StyledTextNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    /** Returns whether the node is active at the given time. */
    public boolean isActive(long timeUs) {
        // The start is inclusive and the end exclusive. An unset bound leaves that side open.
        // Example: with start 1000 and end 2000, the node is active at 1000 but not at 2000.
        return (startMs == -9223372036854775807L && endMs == -9223372036854775807L)
                || (startMs <= timeUs && endMs == -9223372036854775807L)
                || (startMs == -9223372036854775807L && timeUs < endMs)
                || (startMs <= timeUs && timeUs < endMs);
    }

    /**
     * Returns distinct times in ascending order. Example: a p spanning 0 to 2000 with a child
     * spanning 1000 to 2000 gives {0, 1000, 2000}.
     */
    public long[] getTimesUs() {
        TreeSet<Long> result = new TreeSet<>();
        collectTimes(result, false);
        long[] timesUs = new long[result.size()];
        int i = 0;
        for (long timeUs : result) {
            timesUs[i++] = timeUs;
        }
        return timesUs;
    }

    public final void applyStyles(
            long timeUs,
            Map<String, TextStyle> styles,
            Map<String, SpannableStringBuilder> regionOutputs) {
        // An inactive node styles neither itself nor any descendant.
        if (!isActive(timeUs)) {
            return;
        }
        // Uses the spans from the last buildText call, so buildText must run first for the same
        // time.
        for (Map.Entry<String, Integer> closedSpanEntry : closedSpans.entrySet()) {
            String currentTargetId = closedSpanEntry.getKey();
            int closed = closedSpanEntry.getValue();
            int opened;

            if (openedSpans.containsKey(currentTargetId)) {
                opened = openedSpans.get(currentTargetId);
            } else {
                // A region that only appeared while children were built started empty, so its span
                // begins at 0.
                opened = 0;
            }

            // catch scenario where opening and closing tag are right next to one another.
            if (opened != closed) {
                SpannableStringBuilder builder = regionOutputs.get(currentTargetId);
                // get computed styles.
                TextStyle mergedStyle = this.style;
                String[] inheritedStyleKeys = this.fontFamilies;
                // Named styles are looked up in styles and chained onto the node's own style. With
                // a single key and no own style, the looked-up style is used directly and may be
                // null.
                if (mergedStyle == null && inheritedStyleKeys == null) {
                    mergedStyle = null;
                } else if (mergedStyle == null && inheritedStyleKeys.length == 1) {
                    mergedStyle = styles.get(inheritedStyleKeys[0]);
                } else if (mergedStyle == null && inheritedStyleKeys.length > 1) {
                    mergedStyle = new TextStyle();
                    for (String familyName : inheritedStyleKeys) {
                        mergedStyle.chain(styles.get(familyName));
                    }
                } else if (mergedStyle != null && inheritedStyleKeys != null && inheritedStyleKeys.length == 1) {
                    mergedStyle = mergedStyle.chain(styles.get(inheritedStyleKeys[0]));
                } else if (mergedStyle != null && inheritedStyleKeys != null && inheritedStyleKeys.length > 1) {
                    for (String familyName : inheritedStyleKeys) {
                        mergedStyle.chain(styles.get(familyName));
                    }
                }

                if (mergedStyle != null) {
                    if (mergedStyle.getStyle() != -1) {
                        builder.setSpan(
                                new StyleSpan(mergedStyle.getStyle()), opened, closed,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.linethrough == 1) {
                        builder.setSpan(new StrikethroughSpan(), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.underline == 1) {
                        builder.setSpan(new UnderlineSpan(), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.hasFontColor) {
                        if (!mergedStyle.hasFontColor) {
                            throw new IllegalStateException("Font color has not been defined.");
                        }
                        builder.setSpan(new ForegroundColorSpan(mergedStyle.fontColor), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.hasBackgroundColor) {
                        if (!mergedStyle.hasBackgroundColor) {
                            throw new IllegalStateException("Background color has not been defined.");
                        }
                        builder.setSpan(new BackgroundColorSpan(mergedStyle.backgroundColor), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.fontFamily != null) {
                        builder.setSpan(new TypefaceSpan(mergedStyle.fontFamily), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (mergedStyle.textAlign != null) {
                        builder.setSpan(new AlignmentSpan.Standard(mergedStyle.textAlign), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Unit 1 is an absolute size in dip, 2 a relative factor, and 3 a percentage.
                    // Any other unit sets no size.
                    switch (mergedStyle.fontSizeUnit) {
                        case 1:
                            // The cast drops the fraction, so 12.7 becomes 12.
                            builder.setSpan(new AbsoluteSizeSpan((int) mergedStyle.fontSize, true), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 2:
                            builder.setSpan(new RelativeSizeSpan(mergedStyle.fontSize), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case 3:
                            // Example: 150 becomes a factor of 1.5.
                            builder.setSpan(new RelativeSizeSpan(mergedStyle.fontSize / 100.0F), opened, closed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case -1:
                        default:
                            // do nothing
                            break;
                    }
                }
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).applyStyles(timeUs, styles, regionOutputs);
        }
    }

    public final void collectDivs(long timeUs, String currentTargetId, List<Pair<String, String>> outputs) {
        // A non-empty target id replaces the inherited one for this subtree.
        if (!"".equals(textContent)) {
            // set to the node's target id if specified;
            currentTargetId = textContent;
        }
        // The first active div with an id is reported, and its descendants are not searched.
        // Inactive divs still pass the search to their children.
        if (isActive(timeUs) && "div".equals(tag) && id != null) {
            outputs.add(new Pair(currentTargetId, id));
            return;
        }
        int i;
        for (i = 0; i < getChildCount(); i++) {
            getChild(i).collectDivs(timeUs, currentTargetId, outputs);
        }
    }

    /**
     * Creates an empty builder on the first use of a target id.
     */
    public static SpannableStringBuilder getOrCreateBuilder(
            String targetId, Map<String, SpannableStringBuilder> regionOutputs) {
        if (!regionOutputs.containsKey(targetId)) {
            regionOutputs.put(targetId, new SpannableStringBuilder());
        }
        return regionOutputs.get(targetId);
    }

    public final void buildText(
            long timeUs,
            boolean descendsPNode,
            String currentTargetId,
            Map<String, SpannableStringBuilder> regionOutputs) {
        // Cleared on every call, so spans from an earlier time never reach applyStyles, including
        // for metadata nodes.
        openedSpans.clear();
        closedSpans.clear();
        if ("metadata".equals(tag)) {
            // Do not add anything in metadata node ever.
            return;
        }
        if (!"".equals(textContent)) {
            // set to the node's target id if specified;
            currentTargetId = textContent;
        }
        // Text and line breaks are only emitted inside a p. Text nodes and br nodes record no
        // spans and build no children.
        if (hasText && descendsPNode) {
            getOrCreateBuilder(currentTargetId, regionOutputs).append(text);
        } else if ("br".equals(tag) && descendsPNode) {
            getOrCreateBuilder(currentTargetId, regionOutputs).append('\n');
        } else if (isActive(timeUs)) {
            // Offsets are recorded only for regions that already exist; later regions get 0 in
            // applyStyles.
            for (Map.Entry<String, SpannableStringBuilder> entry : regionOutputs.entrySet()) {
                openedSpans.put(entry.getKey(), entry.getValue().length());
            }
            boolean isPNode = "p".equals(tag);
            for (int i = 0; i < getChildCount(); i++) {
                getChild(i).buildText(timeUs, descendsPNode || isPNode, currentTargetId, regionOutputs);
            }
            // Example: "a b  " gets a newline after the spaces, "a\n  " gets none, and an empty
            // builder gets none.
            if (isPNode) {
                // End the paragraph with a newline unless, ignoring trailing spaces, it already ends with one.
                SpannableStringBuilder builder = getOrCreateBuilder(currentTargetId, regionOutputs);
                int i = builder.length() - 1;
                while (i >= 0 && builder.charAt(i) == ' ') {
                    i--;
                }

                if (i >= 0 && builder.charAt(i) != '\n') {
                    builder.append('\n');
                }
            }
            // Recorded after the paragraph newline, so the node's span also covers that newline.
            for (Map.Entry<String, SpannableStringBuilder> entry : regionOutputs.entrySet()) {
                closedSpans.put(entry.getKey(), entry.getValue().length());
            }
        }
    }
}
