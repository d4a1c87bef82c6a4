/*
 * Adapts OrientationParser.from into a one-argument function: invoke casts its argument to String,
 * rejects null, and returns what the parser held as receiver builds from that string, while the
 * constructor records arity 1 and the method's name and signature.
 */
package com.belrorix.camerakit.internal;

import app.lens.OrientationParser;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class LensCollectionsCtaFactoryFunction extends FunctionReferenceBase implements ParamFunction {
    public LensCollectionsCtaFactoryFunction(OrientationParser orientationParser) {
        super(1, orientationParser, OrientationParser.class, "from", "from(Ljava/lang/String;)Lcom/belrorix/lenses/config/LensCollectionsCtaConfiguration;", 0);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        String str = (String) obj;
        Preconditions6.checkParameterNotNull(str, "p1");
        return ((OrientationParser) this.receiver).from(str);
    }
}
