package app.lens;

import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.wi5;
import com.belrorix.camerakit.internal.yi5;

import java.util.Map;

public final class AssetsManifestItem {
    public final LensId assetId;
    public final Map<NamedValue, Resource> resources;
    public final yi5 type;
    public final wi5 requestTiming;
    public final int scale;
    public final String originalFilename;

    public AssetsManifestItem(
            LensId id,
            Map<NamedValue, Resource> map,
            yi5 type,
            wi5 cVar,
            int n,
            String str) {
        Preconditions6.checkNotNullParameter(id, "");
        Preconditions6.checkNotNullParameter(map, "resources");
        Preconditions6.checkNotNullParameter(type, "type");
        Preconditions6.checkNotNullParameter(cVar, "requestTiming");
        this.assetId = id;
        this.resources = map;
        this.type = type;
        this.requestTiming = cVar;
        this.scale = n;
        this.originalFilename = str;
    }

    public AssetsManifestItem(LensId assetId, Map map, yi5 types, wi5 requestTiming, int n, String str, int n2, ViewBuilderMarker viewBuilderMarker) {
        this(assetId, (n2 & 2) != 0 ? hs8.l : map, (n2 & 4) != 0 ? yi5.ASSET : types, (n2 & 8) != 0 ? wi5.ON_DEMAND : requestTiming, (n2 & 16) != 0 ? 1 : n, (n2 & 32) != 0 ? null : str);
    }

    public AssetsManifestItem(LensId id, AssetUri uri, Validation validation, String str, yi5 types, wi5 cVar, int n, String str2, NamedValue k) {
        this(id, resourceMap(id, uri, types, cVar, k, validation, str), types, cVar, n, str2);
    }

    // Checks the arguments before delegating, since the delegating call has to come first.
    private static Map resourceMap(LensId id, AssetUri uri, yi5 types, wi5 cVar, NamedValue k, Validation validation, String str) {
        Preconditions6.checkNotNullParameter(id, "");
        Preconditions6.checkNotNullParameter(uri, "assetUri");
        Preconditions6.checkNotNullParameter(types, "type");
        Preconditions6.checkNotNullParameter(cVar, "requestTiming");
        Preconditions6.checkNotNullParameter(k, "resourceFormat");
        return MapFactory.toMap(PairFactory.of(k, new Resource(uri, validation, str)));
    }

    @Override
    public final boolean equals(Object object) {
        Label_0013: {
            if (this != object) {
                if (object instanceof AssetsManifestItem) {
                    AssetsManifestItem dVar = (AssetsManifestItem) object;
                    if (Preconditions6.areEqual(this.assetId, dVar.assetId) && Preconditions6.areEqual(this.resources, dVar.resources) && Preconditions6.areEqual(this.type, dVar.type) && Preconditions6.areEqual(this.requestTiming, dVar.requestTiming)) {
                        if (this.scale != (dVar.scale)) {
                            break Label_0013;
                        }
                        if (Preconditions6.areEqual(this.originalFilename, dVar.originalFilename)) {
                            return true;
                        }
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        LensId assetId = this.assetId;
        int n = ((assetId != null) ? assetId.hashCode() : 0) * 31;
        int n1 = (n + ((this.resources != null) ? this.resources.hashCode() : 0)) * 31;
        int n2 = (n1 + ((this.type != null) ? this.type.hashCode() : 0)) * 31;
        int n3 = ((n2 + ((this.requestTiming != null) ? this.requestTiming.hashCode() : 0)) * 31 + this.scale) * 31;
        String originalFilename = this.originalFilename;
        return n3 + ((originalFilename != null) ? originalFilename.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AssetsManifestItem(id=" + this.assetId + ", resources=" + this.resources + ", type=" + this.type + ", requestTiming=" + this.requestTiming + ", scale=" + this.scale + ", originalFilename=" + this.originalFilename + ")";
    }
}
