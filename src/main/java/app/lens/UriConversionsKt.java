package app.lens;

import android.net.Uri;

public abstract class UriConversionsKt {
    public static final Uri toAndroidUri(DefaultsHolder $this$toAndroidUri) {
        Preconditions6.checkNotNullParameter($this$toAndroidUri, "$this$toAndroidUri");
        Uri uri = null;
        String uriToParse = null;

        if ($this$toAndroidUri instanceof UriProvider) {
            uri = Uri.parse(((UriProvider) $this$toAndroidUri).getUri());
            uriToParse = "AndroidUri.parse(uri)";
        } else {
            uri = Uri.EMPTY;
            uriToParse = "AndroidUri.EMPTY";
        }

        Preconditions6.checkNotNullExpressionValue(uri, uriToParse);
        return uri;
    }
}
