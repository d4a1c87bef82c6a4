package app.lens;

public final class BitUtils {
    public static int identity(int start) {
        return start | 0 | 0;
    }
}
