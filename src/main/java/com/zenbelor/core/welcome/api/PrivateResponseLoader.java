/*
 * Turns a private response code into a PrivateResponseProps with no request: load sets the code on
 * a new instance and returns it through b_2.s.
 */
package com.zenbelor.core.welcome.api;

import aj.b_2;

import com.zenbelor.model.PrivateResponseProps;

import java.io.Serializable;

public class PrivateResponseLoader implements Serializable {
    public static class InvalidCodeException extends Exception {

    }

    public b_2<PrivateResponseProps> load(String privateResponseCode) {
        PrivateResponseProps privateResponseProps = new PrivateResponseProps();
        privateResponseProps.setPrivateResponseCode(privateResponseCode);
        return b_2.s(privateResponseProps);
    }
}
