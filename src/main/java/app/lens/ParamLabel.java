/*
 * Declares a parameter annotation that carries one string label. It is kept at runtime, so
 * reflection can read it.
 */
package app.lens;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParamLabel {
     String value();
}
