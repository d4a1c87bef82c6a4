package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.RemoteAssetType;
import com.looksery.sdk.listener.RemoteAssetsListener;
import com.belrorix.camerakit.internal.xe4;

import java.util.Objects;

public final class RemoteAssetsBridge implements RemoteAssetsListener {
    public final xe4 assetCache;
    public final LSCoreManagerWrapper lensCoreManager;

    @Override
    public String requestEncryptAndUploadAsset(String path, String effectId, String assetBatchId, byte[] encryptionKey, byte[] encryptionIv, boolean flag, RemoteAssetType assetType) {
        Preconditions6.checkNotNull(path, "path");
        Preconditions6.checkNotNull(effectId, "effectId");
        Preconditions6.checkNotNull(assetBatchId, "assetBatchId");
        Preconditions6.checkNotNull(encryptionKey, "encryptionKey");
        Preconditions6.checkNotNull(encryptionIv, "encryptionIv");
        Preconditions6.checkNotNull(assetType, "assetType");
        return "";
    }

    @Override
    public void requestEncryptedRemoteAsset(String assetId, RemoteAssetType type, String avatarId, String effectId, String assetUrl, byte[] encryptionKey, byte[] encryptionIv) {
        Preconditions6.checkNotNull(assetId, "assetId");
        Preconditions6.checkNotNull(type, "type");
        Preconditions6.checkNotNull(avatarId, "avatarId");
        Preconditions6.checkNotNull(effectId, "effectId");
        Preconditions6.checkNotNull(assetUrl, "assetUrl");
        Objects.toString(type);
        RemoteAssetPreparer.provideAsset(
                assetCache.m,
                lensCoreManager,
                assetId,
                effectId,
                type
        );
    }

    @Override
    public void requestRemoteAsset(String assetId, RemoteAssetType type, String avatarId, String effectId) {
        Preconditions6.checkNotNull(assetId, "assetId");
        Preconditions6.checkNotNull(type, "type");
        Preconditions6.checkNotNull(avatarId, "avatarId");
        Preconditions6.checkNotNull(effectId, "effectId");
        Objects.toString(type);
        RemoteAssetPreparer.provideAsset(
                assetCache.m,
                lensCoreManager,
                assetId,
                effectId,
                type
        );
    }

    @Override
    public void requestRemoteAssetByUrl(String assetId, RemoteAssetType assetType, String effectId, String url, String checksum) {
        Preconditions6.checkNotNull(assetId, "assetId");
        Preconditions6.checkNotNull(assetType, "type");
        Preconditions6.checkNotNull(effectId, "effectId");
        Preconditions6.checkNotNull(url, "url");
        Preconditions6.checkNotNull(checksum, "checksum");
        Objects.toString(assetType);
        RemoteAssetPreparer.provideAsset(
                assetCache.m,
                lensCoreManager,
                assetId,
                effectId,
                assetType
        );
    }

    @Override
    public String requestUploadAsset(String path, String effectId, String batchId, boolean flag) {
        Preconditions6.checkNotNull(path, "");
        Preconditions6.checkNotNull(effectId, "");
        Preconditions6.checkNotNull(batchId, "");
        return "";
    }

    public RemoteAssetsBridge(xe4 assetCache, LSCoreManagerWrapper lensCoreManager) {
        this.assetCache = assetCache;
        this.lensCoreManager = lensCoreManager;
    }
}
