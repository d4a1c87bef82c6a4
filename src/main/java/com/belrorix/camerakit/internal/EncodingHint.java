package com.belrorix.camerakit.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the encoding of the annotated parameter; defaults to binary.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodingHint {
    /**
     * Readable by reflection at runtime. Any string is accepted, with no check here.
     */
    String encoding() default "binary";
}
