package app.lens;

import com.belrorix.camerakit.internal.jx0;

import java.util.Objects;

public final class AssetManifestResolver implements LensRegistry {

    public final LensSource3 resourceResolver;
    public final ItemTransformer manifestItemProvider;

    public AssetManifestResolver(LensSource3 resourceResolver, ItemTransformer itemTransformer) {
        Preconditions6.i(resourceResolver, "resourceResolver");
        Preconditions6.i(itemTransformer, "manifestItemProvider");
        this.resourceResolver = resourceResolver;
        this.manifestItemProvider = itemTransformer;
    }

    public SourceObservable5<AssetSource> resolve(FileHandle assetManifestItem) {
        Preconditions6.i(assetManifestItem, "assetManifestItem");
        AssetResource source = new AssetResource(assetManifestItem);
        Observable2<ResourceStatus> statuses = this.resourceResolver.b(source).H(ResolvedStatusFilter.INSTANCE);
        Preconditions6.g(statuses, "resourceResolver.status(\u2026ResourceStatus.Resolved }");
        Objects.toString(assetManifestItem.a);
        jx0 category = jx0.LOOKSERY;
        SourceObservable5 flatMap = statuses.i0().e(new LensRetryMapper<>(this, source));
        Preconditions6.g(flatMap, "resourceResolver.status(\u2026(payload) }\n            }");
        return flatMap;
    }
}
