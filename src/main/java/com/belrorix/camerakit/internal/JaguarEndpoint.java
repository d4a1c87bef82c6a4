/*
 * Enum of two backend environments, each privately holding its base URL string.
 */
package com.belrorix.camerakit.internal;

public enum JaguarEndpoint {
    PROD("https://prod.api.example"),
    DEV("https://dev.api.example"),
    ;

    private final String url;

    JaguarEndpoint(String url) {
        this.url = url;
    }
}
