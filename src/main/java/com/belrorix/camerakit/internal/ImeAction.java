/*
 * Enum of six keyboard action kinds, each storing a label string, here identical to its constant
 * name, which getValue returns.
 */
package com.belrorix.camerakit.internal;

import app.lens.ImeActionCompanion;

public enum ImeAction {
    Done("Done"),
    Go("Go"),
    Next("Next"),
    Return("Return"),
    Search("Search"),
    Send("Send");

    public static final ImeActionCompanion Companion = new ImeActionCompanion();

    ImeAction(String str) {
        this.value = str;
    }

    private final String value;
    public final String getValue() {
        return this.value;
    }
}
