/*
 * The three endpoints, each holding a base URL string in a private field.
 */
package com.belrorix.camerakit.internal;

public enum GtqEndpoint {
    PROD("https://primary.example"),
    DEV("https://staging.example"),
    SHADOW("https://mirror.example");

    private final String url;

    GtqEndpoint(String url) {
        this.url = url;
    }
}
