package app.lens;

public final class ImageKey {
  public final OriginType identifier;
  public final DefaultsHolder uri;
  public final AbstractBaseScope transformation;

  public ImageKey(OriginType identifier2, DefaultsHolder uri2, AbstractBaseScope transformation2) {
    Preconditions6.checkNotNull(identifier2, "identifier");
    Preconditions6.checkNotNull(uri2, "uri");
    Preconditions6.checkNotNull(transformation2, "transformation");
    identifier = identifier2;
    uri = uri2;
    transformation = transformation2;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ImageKey) {
        ImageKey imageKey = (ImageKey) other;
        if (Preconditions6.equal(identifier, imageKey.identifier)
            && Preconditions6.equal(uri, imageKey.uri)
            && Preconditions6.equal(transformation, imageKey.transformation)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return (((identifier != null ? identifier.hashCode() : 0) * 31
        + (uri != null ? uri.hashCode() : 0)) * 31)
        + (transformation != null ? transformation.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Image(identifier=" + identifier + ", uri=" + uri + ", transformation=" + transformation + ")";
  }
}
