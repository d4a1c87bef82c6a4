package app.lens;

import com.looksery.sdk.DeviceClass;

public final class DeviceClassMapper<T, R> implements Mapper2 {
    public static final DeviceClassMapper<Object, DeviceClass> INSTANCE = new DeviceClassMapper();

    @Override
    public DeviceClass apply(Object ordinal) {
        Integer ordinalValue = (Integer) ordinal;
        Preconditions6.checkParameterIsNotNull(ordinalValue, "ordinal");
        Defaults7 defaults = Defaults7.INSTANCE;
        int index = ordinalValue;
        DeviceClass[] values = DeviceClass.values();

        return index >= 0 && 4 >= index + 1 ? (DeviceClass) values[index] : DeviceClass.LOW_END;
    }
}
