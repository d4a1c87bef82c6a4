/*
 * Value type holding a lens id, a map from NamedValue keys to resources, a resource format and an
 * optional lens source. Equality, hashing and toString all use the same four fields in the same
 * order, so equal objects always hash alike. The map is stored by reference, not copied, so later
 * changes the caller makes to it show up in equals and hashCode.
 */
package app.lens;

import java.util.Map;

public final class FallbackContent extends AbstractLensComponent2 {
    public final Described lensSource;
    public final LensId lensId;
    public final Map<NamedValue, Resource> resources;
    public final WithFallback resourceFormat;

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; any argument that is not a FallbackContent, null
        // included, gives false.
        if (this != obj) {
            if (obj instanceof FallbackContent) {
                FallbackContent fallbackContent = (FallbackContent) obj;
                return Preconditions6.equal(this.lensId, fallbackContent.lensId) && Preconditions6.equal(this.resources, fallbackContent.resources) && Preconditions6.equal(this.resourceFormat, fallbackContent.resourceFormat) && Preconditions6.equal(this.lensSource, fallbackContent.lensSource);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        // Folds the fields with multiplier 31 in the order lensId, resources, resourceFormat,
        // lensSource: for field hashes a, b, c and d the result is ((a*31+b)*31+c)*31+d, wrapping
        // on int overflow, with a null field counting as 0.
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        Map<NamedValue, Resource> map = this.resources;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        WithFallback withFallback = this.resourceFormat;
        int hashCode3 = (hashCode2 + (withFallback != null ? withFallback.hashCode() : 0)) * 31;
        Described described = this.lensSource;
        return hashCode3 + (described != null ? described.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FallbackContent(lensId=" + this.lensId + ", resources=" + this.resources + ", resourceFormat=" + this.resourceFormat + ", lensSource=" + this.lensSource + ")";
    }

    public FallbackContent(LensId lensId, Map<NamedValue, Resource> resources, WithFallback resourceFormat, Described lensSource) {
        super(null);
        // lensId, resources and resourceFormat must be non-null, but lensSource may be null, which
        // equals, hashCode and toString all handle.
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(resources, "resources");
        Preconditions6.checkNotNull(resourceFormat, "resourceFormat");
        this.lensId = lensId;
        this.resources = resources;
        this.resourceFormat = resourceFormat;
        this.lensSource = lensSource;
    }
}
