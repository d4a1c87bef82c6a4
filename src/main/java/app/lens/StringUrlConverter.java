/*
 * Sets the request writer's URL to the argument's string form, throwing NullPointerException for a
 * null argument.
 */
package app.lens;

import java.util.Objects;

public final class StringUrlConverter extends ValueEmitter2<Object> {
    @Override
    public void a(RequestWriter requestWriter, Object obj) {
        Objects.requireNonNull(obj, "@Url parameter is null.");
        requestWriter.c = obj.toString();
    }
}
