/*
 * Abstract serializable base for a feature identified by a name and a project `Attributes`, both
 * required at construction. `getCallsite` builds, under this instance's lock, a cached
 * `FeatureKey` and a cached `LoggerCache` on first use. Each call then returns a fresh
 * `FeatureKey` whose path is the cached entry's name followed by the given subtype. `withTag`
 * parses a breadcrumb into tags and wraps this feature in a `TaggedFeature` with the default
 * policy. Equality compares names by value and projects by reference.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lens.CollectionUtilsKt;
import app.lens.ConstructorMarker;
import app.lens.Preconditions6;
import app.lens.TagParser;
import app.lens.TaggedFeature;

public abstract class AbstractFeature implements Serializable {

    /**
     * Created once by the first `getCallsite` call from this feature's name with a null third
     * argument, then reused for every later call.
     */
    public FeatureKey classLoaderCache;
    /**
     * Built once from the name and `classLoaderCache`; it supplies the feature, name and parent
     * that each callsite key is derived from.
     */
    public LoggerCache loggerCache;

    /**
     * The whole body holds this object's monitor, so concurrent callers create each cache at most
     * once; the inner `synchronized (this)` re-enters the same lock. Example: if the cached
     * entry's name is "camera" and `subType` is "flash", the returned key's path is ["camera",
     * "flash"]. A null `subType` is rejected first.
     */
    public SerializableSpec getCallsite(String subType) {
        synchronized (this) {
            Preconditions6.checkParameterIsNotNull(subType, "callsite");
            LoggerCache cached = this.loggerCache;
            // Only the first call builds the caches. `classLoaderCache` must exist before the
            // `LoggerCache` because it is passed into it.
            if (cached == null) {
                String loggerName = this.name;
                FeatureKey classLoaderRef;
                synchronized (this) {
                    classLoaderRef = this.classLoaderCache;
                    if (classLoaderRef == null) {
                        String loggerName2 = this.name;
                        classLoaderRef = new FeatureKey(this, loggerName2, null);
                        this.classLoaderCache = classLoaderRef;
                    }
                }
                cached = new LoggerCache(this, loggerName, classLoaderRef);
                this.loggerCache = cached;
            }
            String[] subTypes = {subType};
            Preconditions6.checkParameterIsNotNull(subTypes, "subTypes");
            AbstractFeature feature = cached.feature;
            // Capacity 2 fits the cached name plus the single subtype.
            ArrayList<String> names = new ArrayList<>(2);
            names.add(cached.name);
            names.ensureCapacity(names.size() + 1);
            Collections.addAll(names, subTypes);
            List path = CollectionUtilsKt.listOf((String[]) names.toArray(new String[names.size()]));
            SerializableSpec parent = cached.parent;
            // A new key is built on every call; only the feature and parent come from the cache.
            return new FeatureKey(feature, path, parent);
        }
    }

    public final String name;
    public final Attributes project;

    /**
     * Both `name` and `project` must be non-null, and they are the only state this constructor
     * sets.
     */
    public AbstractFeature(String name,
                           Attributes project,
                           DebugTag debugTag,
                           boolean disableSpec,
                           Integer skipInfoFromLevel) {

        Preconditions6.checkParameterIsNotNull(name, "name");
        Preconditions6.checkParameterIsNotNull(project, "project");
        this.name = name;
        this.project = project;
    }

    // Default-arguments bridge: bit 8 of the mask selects the default for disableSpec.
    public AbstractFeature(String name,
                           Attributes project,
                           DebugTag debugTag,
                           boolean disableSpec,
                           Integer skipInfoFromLevel,
                           int defaultsMask,
                           ConstructorMarker marker) {
        // `debugTag` and `skipInfoFromLevel` are always forwarded as null. For `disableSpec`, mask
        // 9 gives 9 & 8 = 8, so false is used, while mask 1 gives 0 and keeps the caller's value.
        this(name, project, null, (defaultsMask & 8) != 0 ? false : disableSpec, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbstractFeature)) {
            return false;
        }
        // `project` is compared by reference, so two features with the same name but distinct
        // `Attributes` objects are unequal even if those objects hold the same data.
        if (Preconditions6.areEqual(this.name, ((AbstractFeature) other).name) && this.project == ((AbstractFeature) other).project) {
            return true;
        }
        return false;
    }

    /**
     * The breadcrumb must be non-null; the parsed tag list and `TagPolicy.DEFAULT` go into a new
     * `TaggedFeature` on each call.
     */
    public final TaggedFeature withTag(String breadcrumb) {
        Preconditions6.checkParameterIsNotNull(breadcrumb, "tag");
        Preconditions6.checkParameterIsNotNull(this, "feature");
        Preconditions6.checkParameterIsNotNull(breadcrumb, "breadcrumb");

        List tags = TagParser.parse(breadcrumb);
        TagPolicy of = TagPolicy.DEFAULT;
        return new TaggedFeature(this, tags, of);
    }
}
