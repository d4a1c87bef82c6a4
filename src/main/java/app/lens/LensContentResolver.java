package app.lens;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

public final class LensContentResolver implements ParamFunction {
    public final URI baseUri;

    public LensContentResolver(URI uri) {
        Preconditions6.checkNotNullParameter(uri, "baseUri");
        this.baseUri = uri;
    }

    @Override
    public Object resolve(Object obj) {
        try {
            URI uri;
            RequestFactory uriWork = (RequestFactory) obj;
            Preconditions6.checkNotNullParameter(uriWork, "payload");
            if (uriWork instanceof LensContent) {
                StringBuilder append = new StringBuilder().append(this.baseUri.toASCIIString()).append("/lens_content").append('/').append(URLEncoder.encode(((LensContent) uriWork).uri.getUri(), TextCharsets.DEFAULT.name())).append('/');
                Validation validation = ((LensContent) uriWork).validation;
                // "_" stands in for a missing checksum
                String checksum;
                if (validation == null || (checksum = validation.value) == null) {
                    checksum = "_";
                }
                uri = URI.create(append.append(checksum).append('/').append(((LensContent) uriWork).lensId.value).toString());
            } else if (uriWork instanceof FromContentUri) {
                uri = URI.create(((FromContentUri) uriWork).uri.getUri());
            } else {
                uri = null;
            }
            if (uri != null) {
                String rawPath = uri.getRawPath();
                Preconditions6.checkNotNullExpressionValue(rawPath, "resolvedUri.rawPath");
                Iterable<String> segments = StringsUtil.split(StringsUtil.removePrefix(rawPath, "/"), new char[0], false, 0, 6, null);
                ArrayList arrayList = new ArrayList(IterableUtil.collectionSizeOrDefault(segments, 10));
                Iterator<String> it = segments.iterator();
                while (it.hasNext()) {
                    arrayList.add(URLDecoder.decode(it.next(), TextCharsets.DEFAULT.name()));
                }
                if (arrayList.size() >= 4) {
                    String str = (String) arrayList.get(0);
                    String str2 = (String) arrayList.get(1);
                    String str3 = (String) arrayList.get(2);
                    String str4 = (String) arrayList.get(3);
                    if (Preconditions6.areEqual(str, "lens_content")) {
                        SourceParser parser = DefaultsHolder.shared;
                        Preconditions6.checkNotNullExpressionValue(str2, "url");
                        DefaultsHolder coreSource = parser.parse(StringsUtil.trim(str2).toString());
                        Preconditions6.checkNotNullExpressionValue(str3, "checksum");
                        if ((!Strings.isBlank(StringsUtil.trim(str3).toString())) && !Preconditions6.areEqual(str3, "_") && (coreSource instanceof HttpsSource)) {
                            DefaultsHolder coreSource2 = parser.parse(uri.toASCIIString());
                            HttpsSource https = (HttpsSource) coreSource;
                            Preconditions6.checkNotNullExpressionValue(str4, "lensId");
                            SourceObservable5 w = SourceObservable5.just(new ContentDescriptor(https, str3, new LensId(str4)));
                            Preconditions6.checkNotNullExpressionValue(w, "Maybe.just(HttpResource.\u2026                       ))");
                            return new Resolvable(coreSource2, w, str3);
                        }
                        uri.toString();
                    }
                } else {
                    uri.toString();
                }
            }
            return NoOpLensState.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
