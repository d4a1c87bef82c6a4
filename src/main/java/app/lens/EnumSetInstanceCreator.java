package app.lens;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/* Construct EnumSet Instance wired based on Field Type */
public class EnumSetInstanceCreator implements LensSupplier {
    public final Type type;

    public EnumSetInstanceCreator(InstanceCreatorRegistry registry, Type type) {
        this.type = type;
    }

    @Override public Object supply() {
        if (type instanceof ParameterizedType) {
            // Get the type element in Set<type>, in order to construct the EnumSet<type> instance
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            } else {
                throw new com.belrorix.camerakit.internal.aq("Invalid EnumSet type: " + type.toString());
            }
        } else {
            throw new com.belrorix.camerakit.internal.aq("Invalid EnumSet type: " + type.toString());
        }
    }
}
