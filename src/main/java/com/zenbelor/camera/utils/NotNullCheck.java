/*
 * Exposes the plain null comparison as a generic static predicate.
 */
package com.zenbelor.camera.utils;

public class NotNullCheck {

    public static <T> boolean isNotNull(T object) {
        return object != null;
    }
}
