/*
 * Maps three HTTP failure codes to constants. UNKNOWN holds a null code, so callers of getCode
 * must handle null.
 */
package com.zenbelor.model;

public enum HttpStatus {
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    TIMEOUT(408),
    UNKNOWN(null);
    
    private final Integer code;

    HttpStatus(Integer code) {
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }
}
