package app.lens;

import android.content.ContentResolver;
import android.net.Uri;

import java.net.URI;

public final class ContentResourceResolver implements LensSource3 {

    public final ContentResolver contentResolver;
    public final URI internalBaseContentUri;
    public final ParamFunction<String, Uri> toAndroidUri;

    public ContentResourceResolver(ContentResolver contentResolver, URI internalBaseContentUri, ParamFunction<? super String, ? extends Uri> toAndroidUri) {
        Preconditions6.checkNotNullParameter(contentResolver, "contentResolver");
        Preconditions6.checkNotNullParameter(internalBaseContentUri, "internalBaseContentUri");
        Preconditions6.checkNotNullParameter(toAndroidUri, "toAndroidUri");
        this.contentResolver = contentResolver;
        this.internalBaseContentUri = internalBaseContentUri;
        this.toAndroidUri = (ParamFunction<String, Uri>) toAndroidUri;
    }

    @Override
    public SourceObservable5<ResourceProviderBase> loadLensGroups(ResourceRequest resourceRequest) {
        SourceObservable5 sourceObservable5;
        String message;
        Preconditions6.checkNotNullParameter(resourceRequest, "request");
        DefaultsHolder lensFlow = getLensFlow(resourceRequest.payload);
        if (lensFlow instanceof BaseViewState) {
            ImageLoadCallable imageLoadCallable = new ImageLoadCallable<>(this, lensFlow, resourceRequest);
            sourceObservable5 = new MaybeFromCallable<>(imageLoadCallable);
            message = "Maybe.fromCallable {\n   \u2026st.payload)\n            }";
        } else {
            sourceObservable5 = EmptyObservable2.INSTANCE;
            message = "Maybe.empty()";
        }
        Preconditions6.checkNotNullExpressionValue(sourceObservable5, message);
        return sourceObservable5;
    }

    @Override
    public Observable<AbstractHelper> observeLensState(RequestFactory requestFactory) {
        Observable observable;
        String message;
        Preconditions6.checkNotNullParameter(requestFactory, "payload");
        if (getLensFlow(requestFactory) instanceof BaseViewState) {
            observable = Observable.just(NoOpState4.INSTANCE);
            message = "Observable.just(ResourceStatus.Resolved)";
        } else {
            observable = EmptyObservable3.EMPTY;
            message = "Observable.empty()";
        }
        Preconditions6.checkNotNullExpressionValue(observable, message);
        return observable;
    }

    @Override
    public DefaultsHolder getLensFlow(RequestFactory requestFactory) {
        Preconditions6.checkNotNullParameter(requestFactory, "payload");
        if (requestFactory instanceof FromContentUri) {
            FromContentUri fromContentUri = (FromContentUri) requestFactory;
            String uri = fromContentUri.uri.value;
            String authority = this.internalBaseContentUri.getAuthority();
            Preconditions6.checkNotNullExpressionValue(authority, "internalBaseContentUri.authority");
            if (!Strings.contains(uri, authority, false, 2, null)) {
                return fromContentUri.uri;
            }
        }
        return EmptyDefaults.INSTANCE;
    }
}
