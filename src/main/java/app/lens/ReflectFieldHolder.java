/*
 * The constructor checks the given Field with Preconditions4.checkNotNull and stores nothing.
 */
package app.lens;

import java.lang.reflect.Field;

public final class ReflectFieldHolder {

    public ReflectFieldHolder(Field field) {
        Preconditions4.checkNotNull(field);
    }
}
