/*
 * Value-style flag whose single boolean is both passed to AbstractFlag and returned by isEnabled,
 * with equality, hashing and toString based on that boolean alone.
 */
package app.lens;

public final class CreateAction extends AbstractFlag {
    public final boolean explorerBadged;

    public CreateAction(boolean z) {
        super(z, null);
        this.explorerBadged = z;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CreateAction) && this.explorerBadged == ((CreateAction) obj).explorerBadged;
        }
        return true;
    }

    public int hashCode() {
        boolean z = this.explorerBadged;
        // Yields 1 for true and 0 for false; the following check sets 1 again and leaves the
        // result unchanged.
        int i = z ? 1 : 0;
        if (!(!z)) {
            i = 1;
        }
        return i;
    }

    public String toString() {
        return "Create(explorerBadged=" + this.explorerBadged + ")";
    }

    @Override
    public boolean isEnabled() {
        return this.explorerBadged;
    }
}
