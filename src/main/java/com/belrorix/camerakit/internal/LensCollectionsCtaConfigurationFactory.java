/*
 * One-argument function bound to an OrientationParser: invoke() takes a string, rejects null and
 * returns the parser's parse result for it.
 */
package com.belrorix.camerakit.internal;

import app.lens.OrientationParser;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCollectionsCtaConfigurationFactory extends AdaptedFunctionReference2
        implements ParamFunction {
    public LensCollectionsCtaConfigurationFactory(OrientationParser orientationParser) {
        // The super call records arity 1, the parser as receiver, its class as owner, and the name
        // "from" with a JVM-style signature string as reference metadata.
        super(1, orientationParser, OrientationParser.class, "from", "from(Ljava/lang/String;)Lcom/belrorix/lenses/config/LensCollectionsCtaConfiguration;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a String fails this cast with ClassCastException before the
        // null check runs.
        String str = (String) obj;
        Preconditions6.checkNotNullParameter(str, "p1");
        return ((OrientationParser) this.receiver).parse(str);
    }
}
