/*
 * Typed lookup interface: each method takes a DynamicConfiguration and returns an Observable2 of
 * its value as one of seven types: boolean, bytes, double, float, int, long or string.
 */
package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;

public interface TypedPreferenceProvider {
    Observable2<Boolean> getBoolean(DynamicConfiguration dynamicConfiguration);

    Observable2<byte[]> getBytes(DynamicConfiguration dynamicConfiguration);

    Observable2<Double> getDouble(DynamicConfiguration dynamicConfiguration);

    Observable2<Float> getFloat(DynamicConfiguration dynamicConfiguration);

    Observable2<Integer> getInt(DynamicConfiguration dynamicConfiguration);

    Observable2<Long> getLong(DynamicConfiguration dynamicConfiguration);

    Observable2<String> getString(DynamicConfiguration dynamicConfiguration);
}
