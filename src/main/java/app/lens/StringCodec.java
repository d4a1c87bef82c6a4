package app.lens;

/**
 * Passes strings through unchanged.
 */
public class StringCodec implements Codec {

    @Override
    public String encode(Object object) {
        return (String) object;
    }

    @Override
    public Object decode(String content) {
        return content;
    }
}
