/*
 * Answers each typed preference lookup by asking every source for the same key, merging the
 * resulting streams with ja5.a, and returning the merge after M(1L). When fallback is an
 * EmptyOverlayState, the merge first gets a0 with the key's default value from key.h().a, cast to
 * the getter's type. The seven typed getters follow this same sequence; they differ only in the
 * source method they call and in the cast applied to the default.
 */
package app.lens;

import com.belrorix.camerakit.internal.ue4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.lens.ja5;
import app.lens.mk6;
import app.lens.ol5;

public final class LensPropertyCombiner implements TypedPreferenceProvider {

    public final List sources;
    public final BaseLensComponent3 fallback;

    @Override
    public Observable2<Float> getFloat(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        // One stream per source, in the order of the sources list; an empty list hands ja5.a an
        // empty collection.
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getFloat(key));
        }

        Observable2 merged = ja5.a(observables);
        // Only an EmptyOverlayState fallback applies the key's default; any other fallback,
        // including null, skips this step.
        if (this.fallback instanceof EmptyOverlayState) {
            // key.h().a must hold a Float for this key, or the cast throws ClassCastException.
            merged = merged.a0((Float) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        // M(1L) is applied on both paths, whether or not a default was attached.
        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be a String.
     */
    @Override
    public Observable2<String> getString(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getString(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((String) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be a Boolean.
     */
    @Override
    public Observable2<Boolean> getBoolean(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getBoolean(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((Boolean) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be an Integer.
     */
    @Override
    public Observable2<Integer> getInt(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getInt(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((Integer) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be a byte array.
     */
    @Override
    public Observable2<byte[]> getBytes(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getBytes(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((byte[]) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be a Long.
     */
    @Override
    public Observable2<Long> getLong(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getLong(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((Long) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    /**
     * Same steps as getFloat, except that the key's default must be a Double.
     */
    @Override
    public Observable2<Double> getDouble(ue4 key) {
        ol5.i(key, "key");
        Iterable sources = this.sources;
        Collection observables = new ArrayList<>(mk6.g(sources, 10));
        for (TypedPreferenceProvider source : (Iterable<TypedPreferenceProvider>) sources) {
            observables.add(source.getDouble(key));
        }

        Observable2 merged = ja5.a(observables);
        if (this.fallback instanceof EmptyOverlayState) {
            merged = merged.a0((Double) key.h().a);
            ol5.g(merged, "this.defaultIfEmpty(key.\u2026legate.defaultValue as T)");
        }

        return merged.M(1L);
    }

    public LensPropertyCombiner(CompositeConfigurationRepository repository, List sources, BaseLensComponent3 fallback) {
        this.sources = sources;
        this.fallback = fallback;
    }
}
