/*
 * Runtime annotation for types or fields that names a class in value, with nullSafe defaulting to
 * true.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface SerializerBinding {
    boolean nullSafe() default true;

    Class<?> value();
}
