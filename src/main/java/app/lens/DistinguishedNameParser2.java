package app.lens;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser2 {
    public final String dn;
    public final int length;
    public int pos;
    public int beg;
    public int end;
    public int cur;
    public char[] chars;

    public DistinguishedNameParser2(X500Principal x500Principal) {
        this.dn = x500Principal.getName("");
        this.length = this.dn.length();
    }

    // Decodes an escaped character, including multi-byte UTF-8 hex escapes.
    public final char nextChar() {
        this.pos++;
        if (this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        int index = this.pos;
        char current = this.chars[index];
        switch (current) {
            case ' ':
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return this.chars[index];
            default:
                int hexDigit = readHexByte(index);
                this.pos++;
                if (hexDigit < 128) {
                    return (char) hexDigit;
                }
                if (hexDigit < 192 || hexDigit > 247) {
                    return '?';
                }
                int continuationCount;
                if (hexDigit <= 223) {
                    hexDigit &= 31;
                    continuationCount = 1;
                } else if (hexDigit <= 239) {
                    hexDigit &= 15;
                    continuationCount = 2;
                } else {
                    hexDigit &= 7;
                    continuationCount = 3;
                }
                for (int n = 0; n < continuationCount; n++) {
                    this.pos++;
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    int continuation = readHexByte(this.pos);
                    this.pos++;
                    if ((continuation & 192) != 128) {
                        return '?';
                    }
                    hexDigit = (hexDigit << 6) + (continuation & 63);
                }
                return (char) hexDigit;
        }
    }

    // Reads an attribute type, dropping an "OID." prefix.
    public final String readKeyword() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.beg = this.pos;
        do {
            this.pos++;
            if (this.pos >= this.length) {
                break;
            }
        } while (this.chars[this.pos] != '=' && this.chars[this.pos] != ' ');
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.end = this.pos;
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        do {
            this.pos++;
            if (this.pos >= this.length) {
                break;
            }
        } while (this.chars[this.pos] == ' ');
        if (this.end - this.beg > 4 && this.chars[this.beg + 3] == '.' && ((this.chars[this.beg] == 'O' || this.chars[this.beg] == 'o') && ((this.chars[this.beg + 1] == 'I' || this.chars[this.beg + 1] == 'i') && (this.chars[this.beg + 2] == 'D' || this.chars[this.beg + 2] == 'd')))) {
            this.beg += 4;
        }
        return new String(this.chars, this.beg, this.end - this.beg);
    }

    public final int readHexByte(int index) {
        if (index + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        int high = this.chars[index];
        if (high >= 48 && high <= 57) {
            high -= 48;
        } else if (high < 97 || high > 102) {
            if (high < 65 || high > 70) {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            high -= 55;
        } else {
            high -= 87;
        }
        int low = this.chars[index + 1];
        if (low >= 48 && low <= 57) {
            low -= 48;
        } else if (low < 97 || low > 102) {
            if (low < 65 || low > 70) {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            low -= 55;
        } else {
            low -= 87;
        }
        return (high << 4) + low;
    }
}
