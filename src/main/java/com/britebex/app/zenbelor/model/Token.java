/*
 * Carries an access token string and the user id it belongs to, with a getter for each.
 */
package com.britebex.app.zenbelor.model;

import java.util.Date;

public class Token {

    private String token;
    private long userId;
    private Date expiresAt;

    public Token(){}

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }
}
