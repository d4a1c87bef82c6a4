package app.lens;

import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.yi5;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class UrlResolver implements ParamFunction {
    public final URI baseUri;

    public UrlResolver(URI baseUri) {
        super();
        Preconditions6.checkNotNullParameter(baseUri, "baseUri");
        this.baseUri = baseUri;
    }

    @Override
    public Object invoke(Object t) {
        try {
            RequestFactory payload = (RequestFactory) t;
            Preconditions6.checkNotNullParameter(payload, "payload");
            URI uri;
            if (payload instanceof AssetsManifestRequest) {
                AssetsManifestRequest request = (AssetsManifestRequest) payload;
                AssetsManifestItem manifestItem = request.manifestItem;
                if (manifestItem.type == yi5.URL) {
                    Map<ResourceKey, ManifestResource> resources = manifestItem.resources;
                    RemoteAssetKey key = RemoteAssetKey.INSTANCE;
                    ManifestResource resource = resources.get(key);
                    AssetUri assetUri;
                    if (resource == null || (assetUri = resource.uri) == null) {
                        assetUri = EmptyAssetUri.INSTANCE;
                    }
                    if (resource != null && assetUri instanceof UriProvider) {
                        // <base>/lens_remote_asset/plain/<encoded url>/<checksum or "_">
                        StringBuilder builder = new StringBuilder().append(this.baseUri.toASCIIString())
                                .append("/lens_remote_asset").append("/plain").append('/')
                                .append(URLEncoder.encode(((UriProvider) assetUri).getUri(), TextCharsets.ENCODING.name())).append('/');
                        String checksum = resource.checksum;
                        uri = URI.create(builder.append(checksum == null ? "_" : checksum).toString());
                    } else {
                        Objects.toString(key);
                        Objects.toString(request.manifestItem);
                        uri = null;
                    }
                } else {
                    uri = null;
                }
            } else if (payload instanceof FromContentUri) {
                uri = URI.create(((FromContentUri) payload).uri.getUri());
            } else {
                uri = null;
            }
            if (uri != null) {
                String rawPath = uri.getRawPath();
                Preconditions6.checkNotNullExpressionValue(rawPath, "resolvedUri.rawPath");
                Iterable segments = StringOps.split(StringOps.removePrefix(rawPath, "/"), new char[0], false, 0, 6, null);
                int capacity = IterableOps.collectionSizeOrDefault(segments, 10);
                ArrayList decoded = new ArrayList<>(capacity);
                for (String segment : (Iterable<String>) segments) {
                    decoded.add(URLDecoder.decode(segment, TextCharsets.ENCODING.name()));
                }
                if (decoded.size() >= 4) {
                    String prefix = (String) decoded.get(0);
                    String mode = (String) decoded.get(1);
                    String url = (String) decoded.get(2);
                    String checksum = (String) decoded.get(3);
                    AssetUriFactory factory = AssetUri.FACTORY;
                    AssetUri parsed = factory.parseOrNull(url);
                    if (parsed == null) {
                        parsed = EmptyAssetUri.INSTANCE;
                    }
                    if (Preconditions6.areEqual(prefix, "lens_remote_asset") && Preconditions6.areEqual(mode, "plain")) {
                        Preconditions6.checkNotNullExpressionValue(url, "url");
                        if (!TextChecks.isBlank(StringOps.trim(url).toString()) && parsed instanceof HttpsSource && !Preconditions6.areEqual(checksum, "_")) {
                            HttpsSource source = (HttpsSource) parsed;
                            Preconditions6.checkNotNullExpressionValue(checksum, "checksum");
                            RemoteAssetUrl remoteUrl = new RemoteAssetUrl(url);
                            MaybeValue maybe = MaybeValue.fromCallable(new ChecksumAssetRequest(source, checksum, remoteUrl));
                            Preconditions6.checkNotNullExpressionValue(maybe, "Maybe\n                  \u2026                       ))");
                            jx0 tag = jx0.LOOKSERY;
                            AssetUri resolvedUri = factory.parse(uri.toASCIIString());
                            return new Resolvable(resolvedUri, maybe, checksum);
                        }
                        uri.toString();
                    }
                }
            }
            return NoOpLensState.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // URLEncoder/URLDecoder declare a checked exception; it is rethrown unchecked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
