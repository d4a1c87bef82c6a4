/*
 * Runtime-visible annotation for fields and methods: value gives the primary name, and alternate
 * lists further names, empty by default.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface AlternateNames {

  String value();

  String[] alternate() default {};
}
