/*
 * Stateless singleton that picks the request factory for a RequestConfig from the config's URI
 * type and content key, and reads or replaces that URI.
 */
package app.lens;

public final class ContentLensUriHelper implements UriHelper {

  public static final ContentLensUriHelper instance = new ContentLensUriHelper();

  @Override
  public RequestFactory createRenderer(RequestConfig lens) {
    Preconditions6.checkNotNullParameter(lens, "lens");
    Resource resource;
    DefaultsHolder value = lens.getUri();
    NamedValue namedValue = lens.contentKey;
    // A ContentUri wins whatever the key; otherwise a WithFallback key is checked before the URI
    // type, and null is returned when neither applies and the URI is not an AbstractSourceUri.
    if (value instanceof ContentUri) {
      return new FromContentUri((ContentUri) value);
    }
    
    if (namedValue instanceof WithFallback) {
      return new FallbackContent(lens.context, lens.resources, (WithFallback) namedValue, lens.metadata);
    } else if (!(value instanceof AbstractSourceUri)) {
      return null;
    }
    
    // Both lookups use the same content key; an absent resources entry passes null for validation
    // or checksum.
    return new LensContent(
        lens.context, (AbstractSourceUri) value, namedValue,
        (resource = lens.resources.get(namedValue)) != null ? resource.validation : null,
        (resource = lens.resources.get(lens.contentKey)) != null ? resource.checksum : null,
        lens.metadata);
  }

  @Override
  public DefaultsHolder getUri(RequestConfig lens) {
    Preconditions6.checkNotNullParameter(lens, "lens");
    return lens.getUri();
  }

  @Override
  public RequestConfig withUri(RequestConfig lens, DefaultsHolder uri) {
    Preconditions6.checkNotNullParameter(lens, "lens");
    Preconditions6.checkNotNullParameter(uri, "uri");
    // Mask 2 leaves the second argument at the lens's current value, so only the uri changes.
    return RequestConfig.copy$default(lens, uri, null, 2, null);
  }

  @Override
  public String toString() {
    return "ContentLensUriHelper";
  }
}
