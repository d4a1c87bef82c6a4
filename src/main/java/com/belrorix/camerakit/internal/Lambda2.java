/*
 * Base for the function objects here. It stores the arity each subclass passes and reports it as
 * the priority. Its toString renders the first generic interface the class implements, for example
 * 1 for LensRenderFunction and 0 for DefaultSessionFactory.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Preconditions6;
import app.lens.PrioritizedFunction;
import app.lens.ReflectionHolder;

public abstract class Lambda2<R> implements PrioritizedFunction<R>, Serializable {
    public final int arity;
    
    public Lambda2(int i) {
        this.arity = i;
    }
    
    @Override
    public int getPriority() {
        // The priority is just the arity, so no-argument suppliers report 0 and two-argument
        // functions such as LensPriorityCombiner report 2.
        return this.arity;
    }
    
    @Override
    public String toString() {
        // null check on the shared reflection factory
        ReflectionHolder.factory.getClass();
        // Only the first implemented interface is rendered, so a subclass must list its function
        // interface first.
        String obj = getClass().getGenericInterfaces()[0].toString();
        if (obj.startsWith("kotlin.jvm.functions.")) {
            // drop the "kotlin.jvm.functions." prefix
            obj = obj.substring(21);
        }
        Preconditions6.checkExpressionNotNull(obj, "Reflection.renderLambdaToString(this)");
        return obj;
    }
}
