/*
 * Value type for an idle state with two integer positions and a non-null tag, which provide
 * returns. Equality and the hash cover all three fields. The flag-taking constructor fills in
 * defaults before it delegates to the main constructor.
 */
package app.lens;

public final class IdleState7 extends AbstractProvider {
    public final int posX;

    public final int posY;

    public final String tag;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IdleState7) {
                IdleState7 idleState = (IdleState7) other;
                if (this.posX == idleState.posX && this.posY == idleState.posY && Preconditions6.areEqual(this.tag, idleState.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = posX;
        result = (result * 31) + posY;
        String str = tag;

        // A null tag counts as hash 0, although the main constructor rejects null.
        int hashCode = (str != null) ? str.hashCode() : 0;
        // For posX=1 and posY=2, the value before the tag is (1*31+2)*31 = 1023, and the tag's
        // hash is then added to it.
        result = (result * 31) + hashCode;
        return result;
    }

    @Override
    public String toString() {
        return "Idle(x=" + posX + ", y=" + posY + ", tag=" + tag + ")";
    }

    @Override
    public Object provide() {
        return tag;
    }

    public IdleState7(int posX, int posY, String tag) {
        super(null);
        Preconditions6.checkNotNullParameter(tag, "tag");
        this.posX = posX;
        this.posY = posY;
        this.tag = tag;
    }

    public IdleState7(int posX, int posY, String tag, int flags, ViewBuilderMarker marker) {
        // Bit 1 sets posX to 0, bit 2 sets posY to 0 and bit 4 replaces the tag with Anonymous;
        // for example, flags 5 gives (0, posY, Anonymous).
        this((flags & 1) != 0 ? 0 : posX,
                (flags & 2) != 0 ? 0 : posY,
                (flags & 4) != 0 ? "Anonymous" : tag);
    }
}
