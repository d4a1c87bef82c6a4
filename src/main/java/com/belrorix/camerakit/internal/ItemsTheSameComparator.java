/*
 * Decides whether two Producer values stand for the same item and returns a Boolean: both must be
 * the same kind, and lens-selecting or keyed producers must also match by lensId or key. Two
 * WithSelectedLens values with equal lensId give TRUE even if other fields differ, while an
 * EmptyProducer against a StatelessProducer gives FALSE.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.EmptyProducer;
import app.lens.KeyedProducer;
import app.lens.ParameterChecks;
import app.lens.Producer;
import app.lens.StatelessProducer;
import app.lens.WithSelectedLens;

public final class ItemsTheSameComparator extends LambdaBase implements BiFunction {
    public static final ItemsTheSameComparator   instance = new ItemsTheSameComparator();

    public ItemsTheSameComparator() {
        super(2);
    }

    @Override
    public Object invoke(Object old, Object obj2) {
        boolean z;
        Producer old2 = (Producer) old;
        Producer new2 = (Producer) obj2;
        ParameterChecks.checkNotNullParameter(old2, "old");
        ParameterChecks.checkNotNullParameter(new2, "new");
        // Kinds are tested on old in this order, and a Producer of none of these four kinds throws
        // UnknownResultException.
        if (old2 instanceof EmptyProducer) {
            z = new2 instanceof EmptyProducer;
        } else if (old2 instanceof WithSelectedLens) {
            if (!(new2 instanceof WithSelectedLens) || !ParameterChecks.areEqual(((WithSelectedLens) new2).lensId, ((WithSelectedLens) old2).lensId)) {
                z = false;
            } else {
                z = true;
            }
        } else if (old2 instanceof KeyedProducer) {
            if (!(new2 instanceof KeyedProducer) || !ParameterChecks.areEqual(((KeyedProducer) new2).key, ((KeyedProducer) old2).key)) {
                z = false;
            } else {
                z = true;
            }
        } else if (old2 instanceof StatelessProducer) {
            z = new2 instanceof StatelessProducer;
        } else {
            throw new UnknownResultException();
        }
        return Boolean.valueOf(z);
    }
}
