package app.lens;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a JSON codec with configured behavior.
 */
public final class JsonCodecBuilder {
    public ReflectiveFilter excluder;
    public com.belrorix.camerakit.internal.iq longSerializationPolicy;
    public FieldNameResolver fieldNamingPolicy;
    public final Map<Type, TypeResolver<?>> instanceCreators;
    public final List<TypeAdapterFactory3> factories;
    public final List<TypeAdapterFactory3> hierarchyFactories;
    public int dateStyle;
    public int timeStyle;
    public boolean complexMapKeySerialization;
    public boolean serializeNulls;
    public boolean escapeHtmlChars;

    /**
     * Creates a new configurer for the codec.
     */
    public JsonCodecBuilder() {
        this.excluder = ReflectiveFilter.INSTANCE;
        this.longSerializationPolicy = com.belrorix.camerakit.internal.iq.DEFAULT;
        this.fieldNamingPolicy = com.belrorix.camerakit.internal.np.IDENTITY;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeySerialization = false;
        this.serializeNulls = false;
        this.escapeHtmlChars = true;
    }

    /**
     * Creates a codec from the current configuration. The hierarchy factories are reversed in place.
     */
    public Gson2 create() {
        final ArrayList<TypeAdapterFactory3> factories = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        Collections.reverse(factories);
        Collections.reverse(this.hierarchyFactories);
        factories.addAll(this.hierarchyFactories);
        addTypeAdaptersForDate(factories, this.dateStyle, this.timeStyle);

        return new Gson2(this.excluder, this.fieldNamingPolicy, this.instanceCreators,
                false, this.complexMapKeySerialization,
                false, this.escapeHtmlChars, false,
                false, this.serializeNulls,
                this.longSerializationPolicy,
                factories);
    }

    private static void addTypeAdaptersForDate(final List<TypeAdapterFactory3> factories,
                                               int dateStyle, int timeStyle) {
        if (dateStyle == 2 || timeStyle == 2) {
            return;
        }
        final DateStyleAdapter dateTypeAdapter =
            new DateStyleAdapter(Date.class, dateStyle, timeStyle);
        final DateStyleAdapter timestampTypeAdapter =
            new DateStyleAdapter(Timestamp.class, dateStyle, timeStyle);
        final DateStyleAdapter sqlDateTypeAdapter =
            new DateStyleAdapter(java.sql.Date.class, dateStyle, timeStyle);
        // Reading the field makes sure the standard adapters are initialized.
        ValueAdapter<Class> classAdapter = StandardAdapters.CLASS;
        factories.add(new SingleTypeFactory(Date.class, dateTypeAdapter));
        factories.add(new SingleTypeFactory(Timestamp.class, timestampTypeAdapter));
        factories.add(new SingleTypeFactory(java.sql.Date.class, sqlDateTypeAdapter));
    }

    /**
     * Registers an adapter for the given type. The adapter must be a {@link ValueAdapter}.
     */
    public JsonCodecBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        boolean isAdapter = typeAdapter instanceof ValueAdapter;
        Preconditions4.checkArgument(isAdapter);
        if (isAdapter) {
            TypeKey typeKey = new TypeKey<>(type);
            ValueAdapter adapter = (ValueAdapter) typeAdapter;
            // Reading the field makes sure the standard adapters are initialized.
            ValueAdapter<Class> classAdapter = StandardAdapters.CLASS;
            factories.add(new ExactTypeAdapterFactory(typeKey, adapter));
        }
        return this;
    }

    public JsonCodecBuilder registerTypeAdapterFactory(TypeAdapterFactory3 factory) {
        factories.add(factory);
        return this;
    }
}
