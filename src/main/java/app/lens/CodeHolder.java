/*
 * Holder whose code is the status value passed to its constructor.
 */
package app.lens;

public final class CodeHolder {
    public final int code;

    public CodeHolder(int activeUnconfirmedCount, int status) {
        code = status;
    }
}
