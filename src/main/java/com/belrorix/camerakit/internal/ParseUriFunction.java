/*
 * Converts a string into an android.net.Uri with Uri.parse. A null input is rejected under the
 * name "uri", and the parse result is then checked for null.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ParseUriFunction extends Lambda2 implements ParamFunction {
    public static final ParseUriFunction INSTANCE = new ParseUriFunction();
    
    public ParseUriFunction() {
        super(1);
    }
    
    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Preconditions6.checkParameterNotNull(str, "uri");
        Uri parse = Uri.parse(str);
        // The message names the expression checked, so a failure points straight at the parse
        // call.
        Preconditions6.checkExpressionNotNull(parse, "AndroidUri.parse(uri)");
        return parse;
    }
}
