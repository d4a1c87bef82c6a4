/*
 * Immutable description of a named source that carries a remote flag. The name serves as both
 * description and name, visibility follows the remote flag, and isEnabled always reports false.
 * Equality and hashing combine both fields.
 */
package app.lens;

public final class CustomSource implements Described {

    public final String sourceName;
    public final boolean remote;

    @Override
    public String getName() {
        // Delegates to getDescription, so the name and the description are always the same string.
        return getDescription();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomSource) {
                CustomSource other = (CustomSource) obj;
                if (Preconditions6.areEqual(this.sourceName, other.sourceName) && this.remote == other.remote) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.sourceName;
        // The hash is the name hash times 31, plus 1 when remote. A remote source named "a" hashes
        // to 97*31+1 = 3008.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean remote = this.remote;
        return hashCode + (remote ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Custom(sourceName=" + this.sourceName + ", remote=" + this.remote + ")";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public CustomSource(String sourceName, boolean remote) {
        Preconditions6.checkParameterNotNull(sourceName, "sourceName");
        this.sourceName = sourceName;
        this.remote = remote;
    }

    @Override
    public String getDescription() {
        return this.sourceName;
    }

    @Override
    public boolean isVisible() {
        // Visibility is tied to the remote flag, so only remote sources report visible.
        return this.remote;
    }
}
