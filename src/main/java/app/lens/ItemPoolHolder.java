/*
 * Holds one static o0.g_2 of ScratchBuffer, constructed with 4, that every user of this class
 * shares.
 */
package app.lens;

public abstract class ItemPoolHolder {
    public static final o0.g_2<ScratchBuffer> pool = new o0.g_2<>(4);
}
