package app.lens;

import javax.security.auth.x500.X500Principal;

/**
 * Parser for the attribute types and values of an X.500 distinguished name.
 */
public final class DistinguishedNameParser {
    public final String dn;
    public final int length;
    public int beg;
    public int end;
    public int cur;
    public int mark;
    public char[] chars;

    public DistinguishedNameParser(X500Principal principal) {
        dn = principal.getName("");
        length = dn.length();
    }

    public final String nextAT() {
        // skip preceding space chars
        for (; cur < length && chars[cur] == ' '; cur++) {/* empty */}
        if (cur == length) {
            return null; // data reached its end
        }
        beg = cur;
        // scan the type, up to '=' or a space
        do {
            cur++;
        } while (cur < length && chars[cur] != '=' && chars[cur] != ' ');
        if (cur >= length) {
            // unexpected end of data
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        end = cur;
        // skip trailing space chars between type and '='
        if (chars[cur] == ' ') {
            while (cur < length && chars[cur] != '=' && chars[cur] == ' ') {
                cur++;
            }
            // but space(s) must be followed by '='
            if (chars[cur] != '=' || cur == length) {
                // unexpected end of data
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }
        }
        // skip '=' char
        cur++;
        // skip space chars between '=' and value
        while (cur < length && chars[cur] == ' ') {
            cur++;
        }
        // in case of oid attribute type skip its prefix: "oid." or "OID."
        if (end - beg > 4 && (chars[beg + 3] == '.') && (chars[beg] == 'O' || chars[beg] == 'o') &&
                (chars[beg + 1] == 'I' || chars[beg + 1] == 'i') && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            beg += 4;
        }
        return new String(chars, beg, end - beg);
    }

    public final char readChar() {
        if (++cur == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        // check whether its a special char
        switch (chars[cur]) {
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case '\\':
            case '\"':
            case ' ':
            case '*':
            case '%':
            case '_':
                return chars[cur];
            default:
                // if it is not a special char and ...
                int profilo = readHexByte(cur);
                cur++;
                // check whether its a single byte
                if (profilo < 128) {
                    // it is single byte char
                    return (char) profilo;
                } else if (profilo < 192 || profilo > 247) {
                    // invalid leading byte, just return '?'
                    return '?';
                }
                // two, three or four byte encoded char
                // (specifc profilo to define count of trailing bytes)
                int count, rez;
                if (profilo <= 223) {
                    // two byte char
                    count = 1;
                    rez = profilo & 0x1F;
                } else if (profilo <= 239) {
                    // three byte char
                    count = 2;
                    rez = profilo & 0x0F;
                } else {
                    // four byte char
                    count = 3;
                    rez = profilo & 0x07;
                }

                for (int i = 0; i < count; i++) {
                    cur++;
                    if (cur == length || chars[cur] != '\\') {
                        // expected trailing byte as leading bytes 'profilo'
                        return '?';
                    }
                    cur++;
                    int readByte = readHexByte(cur);
                    cur++;
                    if ((readByte & 0xC0) != 0x80) {
                        // invalid trailing byte
                        return '?';
                    }
                    rez = (rez << 6) + (readByte & 0x3F);
                }
                return (char) rez;
        }
    }

    public final int readHexByte(int pos) {
        pos++;
        if (pos >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b1 = chars[pos - 1];
        if (b1 >= '0' && b1 <= '9') {
            b1 = b1 - '0';
        } else if (b1 >= 'a' && b1 <= 'f') {
            b1 = b1 - ('a' - 10);
        } else if (b1 >= 'A' && b1 <= 'F') {
            b1 = b1 - ('A' - 10);
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b2 = chars[pos];
        if (b2 >= '0' && b2 <= '9') {
            b2 = b2 - '0';
        } else if (b2 >= 'a' && b2 <= 'f') {
            b2 = b2 - ('a' - 10);
        } else if (b2 >= 'A' && b2 <= 'F') {
            b2 = b2 - ('A' - 10);
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        return (b1 << 4) + b2;
    }
}
