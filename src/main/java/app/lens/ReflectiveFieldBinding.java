package app.lens;

import java.lang.reflect.Field;
import app.lens.fw1;
import app.lens.wj2;
import app.lens.xv3;

public class ReflectiveFieldBinding extends ConfigFlags {
    public final wj2 adapter;
    public final boolean deserialized;
    public final Gson2 typeFactory;
    public final Field reflectField;
    public final fw1 nameMapper;
    public final boolean nullable;

    public ReflectiveFieldBinding(final xv3 owner, final String name, final boolean firstFlag, final boolean secondFlag, final Field field, final boolean nullable, final wj2 adapter, final Gson2 context, final fw1 token, final boolean deserialized) {
        super(name, firstFlag, secondFlag);
        this.reflectField = field;
        this.nullable = nullable;
        this.adapter = adapter;
        this.typeFactory = context;
        this.nameMapper = token;
        this.deserialized = deserialized;
    }
}
