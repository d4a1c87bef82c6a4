/*
 * Subclasses a_2 and overrides its c method to return false.
 */
package com.zenbelor.core.view;

import e3.a_2;

public class ZenbelorAppGlideModule extends a_2 {

    @Override
    public boolean c() {
        return false;
    }
}
