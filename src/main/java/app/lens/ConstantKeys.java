package app.lens;

public abstract class ConstantKeys {

	public static final HeaderKey<String> stringKey = KeyedValue.STRING_KEY;

	public static final HeaderKey<KeyedValue> typedKey = KeyedValue.VALUE_KEY;
}
