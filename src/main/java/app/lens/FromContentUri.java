/*
 * Request factory built from a ContentUri whose authority is passed to Strings.validate at
 * construction; equality and hashing follow the uri field alone.
 */
package app.lens;

public final class FromContentUri extends RequestFactory {

  public final ContentUri uri;

  public FromContentUri(ContentUri uri) {
    super(null);
    Preconditions6.i(uri, "uri");
    this.uri = uri;
    // This runs after the field is set, so each instance's authority is validated once; if
    // validate throws, construction fails.
    Strings.validate(uri.getAuthority());
  }

  public final String toString() {
    return "FromContentUri(uri=" + this.uri + ")";
  }

  public final int hashCode() {
    ContentUri uri = this.uri;
    return uri != null ? uri.hashCode() : 0;
  }

  public final boolean equals(Object p1) {
    if (this != p1) {
      if (p1 instanceof FromContentUri) {
        FromContentUri ff = (FromContentUri) p1;
        if (Preconditions6.f(this.uri, ff.uri)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
