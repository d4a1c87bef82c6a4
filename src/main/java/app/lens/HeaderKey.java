package app.lens;

import java.util.BitSet;
import java.util.Locale;

public abstract class HeaderKey<T> {

    public static final BitSet TOKEN_CHARS;

    static {
        BitSet tokenChars = new BitSet(127);
        tokenChars.set('-');
        tokenChars.set('_');
        tokenChars.set('.');
        for (char c = '0'; c <= '9'; c++) {
            tokenChars.set(c);
        }
        for (char c = 'a'; c <= 'z'; c++) {
            tokenChars.set(c);
        }
        TOKEN_CHARS = tokenChars;
    }

    public static String validateName(String name, boolean pseudo) {
        Preconditions3.checkNotNull(name, "name");
        Preconditions3.checkArgument(!name.isEmpty(), "token must have at least 1 tchar");
        for (int i = 0; i < name.length(); i++) {
            char tChar = name.charAt(i);

            // A leading ':' is allowed for pseudo headers
            if (pseudo && tChar == ':' && i == 0) {
                continue;
            }
            if (!TOKEN_CHARS.get(tChar)) {
                throw new IllegalArgumentException(
                        StringFormatter.format(
                                "Invalid character '%s' in key name '%s'",
                                tChar, name));
            }
        }
        return name;
    }


    public static <T> HeaderKey<T> create(String name, Codec<T> codec) {
        return new BinaryMetadataKey2<>(name, false, codec);
    }

    public final String name;
    public final byte[] nameBytes;
    public final Object defaultValue;

    public HeaderKey(String s, boolean pseudo, Object defaultValue) {
        this.name = validateName(Preconditions3.checkNotNull(s, "name").toLowerCase(Locale.ROOT), pseudo);
        this.nameBytes = name.getBytes(Charsets.KEY_CHARSET);
        this.defaultValue = defaultValue;
    }

    public HeaderKey(String s, boolean pseudo, Object defaultValue, AccessMarker marker) {
        this(s, pseudo, defaultValue);
    }

    public abstract byte[] serialize(T value);

    public abstract T parse(byte[] bytes);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HeaderKey<?> that = (HeaderKey<?>) o;
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Key{"
                + "name='"
                + name
                + '\''
                + '}';
    }
}
