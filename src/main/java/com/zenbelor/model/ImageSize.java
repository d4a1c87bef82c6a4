/*
 * Names three image sizes, from SMALL through MEDIUM to LARGE.
 */
package com.zenbelor.model;

public enum ImageSize {
    SMALL,
    MEDIUM,
    LARGE
}
