/*
 * State event that identifies a file by its URI string, with equality, hashing and toString
 * derived from that URI alone.
 */
package app.lens;

public final class FileSource extends AbstractStateEvent {

    public final String uri;

    @Override
    public String getUri() {
        return uri;
    }


    public FileSource(String uri) {
        // The superclass constructor is given null before the uri is checked and stored.
        super(null);
        Preconditions6.i(uri, "uri");
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "File(uri=" + uri + ")";
    }

    @Override
    public int hashCode() {
        String uri1 = uri;
        // A null uri yields hash 0 instead of a NullPointerException.
        return (uri1 != null ? uri1.hashCode() : 0);
    }

    @Override
    public boolean equals(Object p1) {
        if (this != p1) {
            if (p1 instanceof FileSource) {
                FileSource fe = (FileSource) p1;
                if (Preconditions6.f(uri, fe.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
