package app.lens;

public final class FeatureLogger
{
    public FeatureLogger(final TaggedFeature feature, final String prefix) {
        Preconditions6.checkParameterNotNull(feature, "feature");
        Preconditions6.checkParameterNotNull((Object)prefix, "prefix");
        Preconditions6.checkValueNotNull((Object)LensFactory.create(feature, prefix), "Timber.getInstance(feature, prefix)");
    }
    
    // Default-argument constructor: bit 2 of the mask selects the empty default prefix.
    public FeatureLogger(final TaggedFeature feature, final String prefix, final int mask, final ViewBuilderMarker marker) {
        this(feature, (mask & 2) != 0 ? "" : prefix);
    }
}
