/*
 * Sets up a to-string style that wraps content in square brackets and starts each field on its own
 * indented line.
 */
package com.belrorix.camerakit.internal;

import app.lens.LineSeparators;

public final class BracketPrinter extends BaseToStringStyle {
    public BracketPrinter() {
        setContentStart("[");
        String str = LineSeparators.LINE_SEPARATOR;
        setFieldSeparator(str + "  ");
        setFieldSeparatorAtStart(true);
        setContentEnd(str + "]");
    }
}
