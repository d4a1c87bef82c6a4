/*
 * Documented annotation for method parameters, kept at runtime, with one flag, encoded, that is
 * false unless set.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Encoded {
    boolean encoded() default false;
}
