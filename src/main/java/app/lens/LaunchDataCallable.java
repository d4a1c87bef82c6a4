package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.concurrent.Callable;

public final class LaunchDataCallable<V> implements Callable<byte[]> {
    public final LensId lensId;
    public final LensCache2 lensesStore;

    @Override
    public byte[] call() {
        LensesComponent.c_2.a_2 launchData = this.lensesStore.lensMap.get(this.lensId.value);
        if (launchData == null) {
            return ByteArrays.EMPTY_BYTES;
        }

        byte[] encode;
        if (launchData instanceof MapLaunchData) {
            encode = this.lensesStore.serializationHelper.get().c(((MapLaunchData) launchData).launchDataMap).getBytes();
            Preconditions6.checkExpressionValueIsNotNull(encode, "serializationHelper.get().toJson(launchDataMap)");
        } else {
            if (!(launchData instanceof LensesComponent.c_2.a_2.c_3)) {
                throw new IllegalArgumentException("Unsupported LaunchData: [" + TypeNames.of(launchData.getClass()) + "]");
            }
            encode = LaunchDataBytes.DEFAULT;
        }
        if (encode == null) {
            encode = ByteArrays.EMPTY_BYTES;
        }
        return encode;
    }

    public LaunchDataCallable(LensCache2 lensesStore, LensId lensId) {
        this.lensesStore = lensesStore;
        this.lensId = lensId;
    }
}
