/*
 * Documented annotation for method parameters, retained at run time so reflection can read it.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数是否编码
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoded2 {
    /**
     * Defaults to false when the annotation is written without arguments.
     */
    boolean encoded() default false;
}
