/*
 * Annotation, kept at runtime so it can be read by reflection, that attaches a name string to a
 * method.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NativeMethodName {
    /**
     * When the annotation gives no value, the name is the empty string.
     */
    String value() default "";
}
