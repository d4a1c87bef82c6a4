package app.lens;

import java.util.regex.Pattern;

/**
 * Token helpers for cue style text.
 */
public final class VoiceTagParser {

    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final BufferReader parsableBuffer;
    public final StringBuilder builder;

    public VoiceTagParser() {
        parsableBuffer = new BufferReader();
        builder = new StringBuilder();
    }

    /**
     * Reads a run of letters, digits, '#', '-', '.' and '_'.
     */
    public static String readToken(BufferReader data, StringBuilder builder) {
        builder.setLength(0);
        int pos = data.position;
        int limit = data.limit;
        boolean z = false;
        while (pos < limit && !z) {
            char chr = (char) data.data[pos];
            if ((chr < 'A' || chr > 'Z') && ((chr < 'a' || chr > 'z') && ((chr < '0' || chr > '9') && chr != '#' && chr != '-' && chr != '.' && chr != '_'))) {
                z = true;
            } else {
                pos++;
                builder.append(chr);
            }
        }
        data.skipBytes(pos - data.position);
        return builder.toString();
    }

    /**
     * Skips whitespace and block comments.
     */
    public static void skipIgnorableWhitespace(BufferReader data) {
        boolean skipped = true;
        while (true) {
            if(data.bytesLeft() <= 0 || !skipped){
                break;
            }
            int position = data.position;
            char chr = (char) data.data[position];
            if (chr == '\t' || chr == '\n' || chr == '\f' || chr == '\r' || chr == ' ') {
                data.skipBytes(1);
                continue;
            }
            // A block comment is skipped up to its closing "*/", or to the end when it is not closed.
            int limit = data.limit;
            byte[] bytes = data.data;
            skipped = false;
            if (position + 2 <= limit && bytes[position] == '/' && bytes[position + 1] == '*') {
                int index = position + 2;
                while (index + 1 < limit) {
                    if ((char) bytes[index] == '*' && (char) bytes[index + 1] == '/') {
                        limit = index + 2;
                        break;
                    }
                    index++;
                }
                data.skipBytes(limit - data.position);
                skipped = true;
            }
        }
    }

    public static String readNextToken(BufferReader data, StringBuilder builder) {
        skipIgnorableWhitespace(data);
        if (data.bytesLeft() == 0) {
            return null;
        }
        String token = readToken(data, builder);
        return !"".equals(token) ? token : "" + (char) data.readUnsignedByte();
    }

}
