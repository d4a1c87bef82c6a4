package app.lens;

public abstract class SnapHeaders {

    public static final HeaderKey<String> attestationHeader;
    public static final HeaderKey<String> oauthClientIdHeader;
    public static final HeaderKey<String> timezoneHeader;
    public static final HeaderKey<String> emptyHeader;
    public static final HeaderKey<String> acceptLanguageHeader;
    public static final HeaderKey<String> cacheControlHeader;
    public static final Metadata2 headerMetadata;

    static {
        Codec<String> stringMarshaller = Metadata2.EMPTY;

        attestationHeader = HeaderKey.create("x-snapchat-att", stringMarshaller);
        oauthClientIdHeader = HeaderKey.create("X-Snap-SDK-OAuth-Client-Id", stringMarshaller);
        timezoneHeader = HeaderKey.create("X-Snap-Client-Timezone", stringMarshaller);
        emptyHeader = HeaderKey.create("", stringMarshaller);
        acceptLanguageHeader = HeaderKey.create("Accept-Language", stringMarshaller);
        cacheControlHeader = HeaderKey.create("Cache-Control", stringMarshaller);

        headerMetadata = new Metadata2();
    }
}
