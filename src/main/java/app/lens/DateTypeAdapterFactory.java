package app.lens;

import java.util.Date;

/**
 * Supplies a date adapter for {@link Date} and no adapter for any other type.
 */
public final class DateTypeAdapterFactory implements TypeAdapterFactory3 {

	@Override
	@SuppressWarnings("unchecked")
	public <T> ValueAdapter<T> create(Gson2 gson, TypeRef<T> typeToken) {
		return typeToken.rawType == Date.class ? (ValueAdapter<T>) new DateAdapter() : null;
	}
}
