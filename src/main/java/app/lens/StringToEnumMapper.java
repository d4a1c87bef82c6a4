package app.lens;

public final class StringToEnumMapper<T, R> implements Mapper2 {
    public static final StringToEnumMapper INSTANCE = new StringToEnumMapper<>();
    
    @Override public Object apply(Object obj) {
        String enumName = (String)obj;
        Preconditions6.checkParameterIsNotNull(enumName, "");
        return com.belrorix.camerakit.internal.de4.valueOf(enumName);
    }
}
