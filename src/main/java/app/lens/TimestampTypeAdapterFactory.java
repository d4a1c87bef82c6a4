package app.lens;

import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapterFactory implements TypeAdapterFactory3 {
    @Override
    public <T> JsonValueAdapter<T> create(Gson2 gson2, TypeDescriptor<T> typeToken) {
        if (typeToken.rawType != Timestamp.class) {
            return null;
        }
        return (JsonValueAdapter<T>) new TimestampTypeAdapter(this, gson2.getAdapter(new TypeDescriptor<>(Date.class)));
    }
}
