package app.lens;

import com.looksery.sdk.domain.RemoteAssetType;
import com.belrorix.camerakit.internal.vq8;

public abstract class RemoteAssetSources {
    public static final BaseOverlay toRemoteAssetSource(RemoteAssetType remoteAssetType, HttpsSource httpsSource, String str) {
        Preconditions6.checkNotNullParameter(remoteAssetType, "$this$toRemoteAssetSource");
        switch (remoteAssetType.ordinal()) {
            case 0:
                return UserGenerated.INSTANCE;
            case 1:
                return StaticDefault.INSTANCE;
            case 2:
                if (httpsSource != null) {
                    return new ByUriChecksum(httpsSource, str);
                }
                throw new IllegalArgumentException("URL asset type has empty URL!");
            case 3:
                return BitmojiDynamicAssetType.INSTANCE;
            case 4:
                return DeviceDependent.INSTANCE;
            case 5:
                if (httpsSource != null) {
                    return new ByUriKey2(httpsSource);
                }
                throw new IllegalArgumentException("USER_GENERATED_V2 asset type has empty URL!");
            case 6:
                throw new IllegalArgumentException("REMOTE_MEDIA_BY_URL asset type not supported!");
            default:
                throw new vq8();
        }
    }
}
