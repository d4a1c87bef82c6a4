/*
 * Builder seeded with GeofenceAsset's default instance; it adds no members.
 */
package app.lens;

public final class LensFeatureSpec extends AbstractMessageBuilder2<GeofenceAsset, LensFeatureSpec> {

    public LensFeatureSpec() {
        super(GeofenceAsset.getDefaultInstance());
    }
}
