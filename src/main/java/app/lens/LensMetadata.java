package app.lens;

import com.belrorix.camerakit.internal.lw;
import com.belrorix.camerakit.internal.lx;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LensMetadata extends ProtoMessage<LensMetadata, LensMetadataBuilder> {
    public static final int ASSET_MANIFEST_FIELD_NUMBER = 5;
    private static final LensMetadata DEFAULT_INSTANCE = new LensMetadata();
    public static final int DEFAULT_HINT_ID_FIELD_NUMBER = 6;
    public static final int HINT_TRANSLATIONS_FIELD_NUMBER = 7;
    public static final int ICON_URL_BOLT_FIELD_NUMBER = 9;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    public static final int LNS_SHA256_FIELD_NUMBER = 2;
    public static final int LNS_URL_BOLT_FIELD_NUMBER = 8;
    public static final int LNS_URL_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensMetadata> PARSER = null;
    public static final int PREVIEW_FIELD_NUMBER = 4;
    private ProtoList<AssetRequest> assetManifest_ = ProtoMessage.emptyList();
    private String defaultHintId_ = "";
    private lx<String, String> hintTranslations_ = lx.b();
    private String iconUrlBolt_ = "";
    private String iconUrl_ = "";
    private String lnsSha256_ = "";
    private String lnsUrlBolt_ = "";
    private String lnsUrl_ = "";
    private LensPreview preview_;

    static {
        ProtoMessage.registerDefaultInstance(LensMetadata.class, DEFAULT_INSTANCE);
    }

    public static LensMetadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getLnsUrl() {
        return this.lnsUrl_;
    }

    public LensPreview getPreview() {
        LensPreview preview = this.preview_;
        return preview == null ? LensPreview.getDefaultInstance() : preview;
    }

    public boolean hasPreview() {
        return this.preview_ != null;
    }

    public Map<String, String> getHintTranslationsMap() {
        return Collections.unmodifiableMap(this.hintTranslations_);
    }

    public List<AssetRequest> getAssetManifestList() {
        return this.assetManifest_;
    }

    public static LensMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getDefaultHintId() {
        return this.defaultHintId_;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public String getLnsSha256() {
        return this.lnsSha256_;
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "iconUrl_", "preview_", "assetManifest_", AssetRequest.class, "defaultHintId_", "hintTranslations_", HintTranslationsEntry.DEFAULT_ENTRY, "lnsUrlBolt_", "iconUrlBolt_"});
            case 3:
                return new LensMetadata();
            case 4:
                return new LensMetadataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensMetadata> parser = PARSER;
                if (parser == null) {
                    synchronized (LensMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
