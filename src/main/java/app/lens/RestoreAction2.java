/*
 * Restore command carrying a LensId. Equality, hash and text all derive from that id, so two
 * commands for the same lens compare equal.
 */
package app.lens;

public final class RestoreAction2 extends LensCommand {

    public final LensId lensId;

    public RestoreAction2(LensId id) {
        super(null);
        ol5.i(id, "id");
        this.lensId = id;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RestoreAction2) {
                RestoreAction2 other = (RestoreAction2) o;
                // Ids are compared with ol5.f rather than ==, so distinct but equal LensId objects
                // match.
                if (ol5.f(this.lensId, other.lensId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        LensId id = this.lensId;
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return id != null ? id.hashCode() : 0;
    }


    @Override
    public String toString() {
        return "Restore(id=" + this.lensId + ")";
    }
}
