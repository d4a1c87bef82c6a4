/*
 * Turns an asset request payload into a resolvable remote asset, or into AssetResolution.NONE when
 * the payload does not qualify. A device-dependent AssetPayload becomes a URI under baseUri, and a
 * FromContentUri payload uses its source URI as given. Either URI is then parsed back: its path
 * must start with the segments lens_remote_asset and device_dependent and carry a non-blank id
 * third. A match returns a Resolvable holding the URI, a lookup built from this resolver and the
 * id, and a cache key hashed from the id. Any throwable, checked or not, is rethrown unchecked.
 */
package app.lens;

import com.belrorix.camerakit.internal.JsonSerializer;
import com.belrorix.camerakit.internal.LensAssetType;
import com.belrorix.camerakit.internal.Murmur3Function;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AssetUrlResolver implements ParamFunction {

  /**
   * Prefix for generated asset URIs, and also the only base the path check below can match when
   * its own path is empty.
   */
  public final URI baseUri;
  public final ConfigurationRepository configurationRepository;
  public final JsonSerializer serializationHelper;
  public final QualifiedSchedulers qualifiedSchedulers;

  @Override
  public Object invoke(Object o) {
    try {
      RequestFactory payload = (RequestFactory) o;
      Preconditions6.checkNotNull(payload, "payload");
      URI resolvedUri;
      if (payload instanceof AssetPayload) {
        // URLEncoder escapes the id, for example "a b" becomes "a+b"; the URLDecoder step below
        // turns it back into "a b" before it is used as the id.
        resolvedUri = ((AssetPayload) payload).assetKey.source == LensAssetType.DEVICE_DEPENDENT_ASSET ? URI.create(this.baseUri.toASCIIString() + "/lens_remote_asset/device_dependent/" + URLEncoder.encode(((AssetPayload) payload).assetKey.assetId.value, StandardCharsets.UTF_8.name())) : null;
      } else {
        // Payloads of any other type leave resolvedUri null and fall through to NONE.
        resolvedUri = payload instanceof FromContentUri ? URI.create(((FromContentUri) payload).source.getUri()) : null;
      }

      if (resolvedUri != null) {
        String rawPath = resolvedUri.getRawPath();
        Preconditions6.checkExpressionNotNull(rawPath, "resolvedUri.rawPath");
        // The leading slash is removed so that the first segment is lens_remote_asset. For
        // example, "/lens_remote_asset/device_dependent/x" gives the segments [lens_remote_asset,
        // device_dependent, x].
        Iterable segments = StringUtils.split(StringUtils.removePrefix(rawPath, "/"), new char[]{'/'}, false, 0, 6, null);
        ArrayList pathComponents = new ArrayList<>(Preconditions4.sizeOrDefault(segments, 10));

        for (String segment : (Iterable<String>) segments) {
          pathComponents.add(URLDecoder.decode(segment, StandardCharsets.UTF_8.name()));
        }

        // Paths with fewer than three segments cannot name an id and end in NONE.
        if (pathComponents.size() >= 3) {
          String controllerSegment = (String) pathComponents.get(0);
          String resolverSegment = (String) pathComponents.get(1);
          String id = (String) pathComponents.get(2);
          if (Preconditions6.areEqual(controllerSegment, "lens_remote_asset") && Preconditions6.areEqual(resolverSegment, "device_dependent")) {
            Preconditions6.checkExpressionNotNull(id, "id");
            // An id that is only whitespace is rejected, so it never reaches the lookup or the
            // hash.
            if (!Strings.isBlank(StringUtils.trim(id).toString())) {
              // The lookup gets this resolver, so it can reach the repository, serializer and
              // schedulers stored in its fields, together with the decoded id.
              SourceObservable5 asset = SourceObservable5.defer(new DeviceAssetLookup<>(this, id));
              Preconditions6.checkExpressionNotNull(asset, "Maybe.defer {\n          \u2026                        }");
              int startTime = Clock3.START_TIME_MILLIS;
              HashAlgorithm hashFunction = Murmur3Function.INSTANCE;
              Charset charset = StandardCharsets.UTF_8;
              // The key is a Murmur3Function hash of the decoded id's UTF-8 bytes, so the same id
              // always yields the same key.
              String key = ((BaseHashAlgorithm) hashFunction).newHasher().putString(id, charset).hash().toString();
              Preconditions6.checkExpressionNotNull(key, "Hashing.murmur3_128().ha\u2026harsets.UTF_8).toString()");
              return new Resolvable(DefaultsHolder.INSTANCE.createUri(resolvedUri.toASCIIString()), asset, key);
            }
            resolvedUri.toString();
          }
        }
      }
      return AssetResolution.NONE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * All four dependencies are required, and any null argument fails the null check before a field
   * is set.
   */
  public AssetUrlResolver(URI baseUri, ConfigurationRepository configurationRepository, JsonSerializer serializationHelper, QualifiedSchedulers qualifiedSchedulers) {
    super();
    Preconditions6.checkNotNull(baseUri, "baseUri");
    Preconditions6.checkNotNull(configurationRepository, "configurationRepository");
    Preconditions6.checkNotNull(serializationHelper, "serializationHelper");
    Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
    this.baseUri = baseUri;
    this.configurationRepository = configurationRepository;
    this.serializationHelper = serializationHelper;
    this.qualifiedSchedulers = qualifiedSchedulers;
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
