/*
 * Runtime-retained annotation for method parameters with a required string value and an `encoded`
 * flag that defaults to false. Because it is retained at runtime, it can be read through
 * reflection.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface NamedParameter2 {
    boolean encoded() default false;

    String value();
}
