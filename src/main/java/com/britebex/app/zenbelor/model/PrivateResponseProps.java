/*
 * A single mutable string slot, read and written through one getter and one setter, null until
 * set.
 */
package com.britebex.app.zenbelor.model;

/**
 * Holds a private response code so it can be passed between classes.
 */
public class PrivateResponseProps {

    private String mPrivateResponseCode;

    public String getPrivateResponseCode() {
        return mPrivateResponseCode;
    }

    public void setPrivateResponseCode(String privateResponseCode) {
        this.mPrivateResponseCode = privateResponseCode;
    }
}
