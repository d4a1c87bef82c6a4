/*
 * Annotation kept at runtime and allowed only on parameters. It carries a value, which defaults to
 * an empty string, and an encoding name, which defaults to "binary". Code can read both through
 * reflection.
 */
package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {

  String value() default "";

  String encoding() default "binary";
}
