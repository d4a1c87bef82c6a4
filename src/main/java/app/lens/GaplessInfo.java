/*
 * Scans metadata entries in order for the first iTunSMPB value that carries an encoder delay or
 * padding, and stores both values. Comment frames with that description are checked, and so are
 * internal frames in the com.apple.iTunes domain. Both fields stay -1 until a match is parsed.
 */
package app.lens;

import com.belrorix.camerakit.internal.CommentFrame;
import com.belrorix.camerakit.internal.EntryList;
import com.belrorix.camerakit.internal.InternalFrame;
import com.belrorix.camerakit.internal.ParcelablePayload;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads encoder delay and padding from iTunSMPB metadata entries.
 */
public final class GaplessInfo {

    /**
     * A leading space, one skipped 8-hex-digit field, then delay and padding as 8 hex digits each;
     * e.g. " 00000000 00000840 000001CA" gives delay 2112 and padding 458.
     */
    public static final Pattern SMPB_PATTERN =
            Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public boolean parseGapless(EntryList metadata) {
        ParcelablePayload[] entries = metadata.entries;
        for (int i = 0; i < entries.length; i++) {
            ParcelablePayload entry = entries[i];
            if (entry instanceof CommentFrame) {
                CommentFrame commentFrame = (CommentFrame) entry;
                if ("iTunSMPB".equals(commentFrame.description)) {
                    // An entry that fails to parse does not stop the loop, so later entries are
                    // still tried.
                    if (parseSmpb(commentFrame.text)) {
                        return true;
                    }
                }
            } else if (entry instanceof InternalFrame) {
                InternalFrame internalFrame = (InternalFrame) entry;
                if ("com.apple.iTunes".equals(internalFrame.domain)
                        && "iTunSMPB".equals(internalFrame.description)) {
                    if (parseSmpb(internalFrame.text2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean parseSmpb(String data) {
        Matcher matcher = SMPB_PATTERN.matcher(data);
        // find needs only the start of the text to match, so anything after the third field is
        // allowed.
        if (matcher.find()) {
            try {
                int encoderDelay = Integer.parseInt(matcher.group(1), 16);
                int encoderPadding = Integer.parseInt(matcher.group(2), 16);
                // A delay and padding that are both zero count as no information, so the fields
                // keep their values and scanning goes on.
                if (encoderDelay > 0 || encoderPadding > 0) {
                    this.encoderDelay = encoderDelay;
                    this.encoderPadding = encoderPadding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Values that do not fit in an int are ignored.
            }
        }
        return false;
    }
}
