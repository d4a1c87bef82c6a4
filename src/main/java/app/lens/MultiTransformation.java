/*
 * Chains a non-empty collection of bitmap transformers, feeding each result into the next and
 * returning the last one. It manages intermediate shared resources: any result that is neither the
 * caller's input nor passed on is released. Its id joins the member ids and is computed once, then
 * cached.
 */
package app.lens;

import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation implements Transformer3 {
    public String id;
    public final Collection<Transformer3> transformations;

    public MultiTransformation(Collection<Transformer3> collection) {
        // An empty collection is rejected here, so transform always applies at least one step.
        if (!collection.isEmpty()) {
            this.transformations = collection;
            return;
        }
        throw new IllegalArgumentException("MultiBitmapTransformation must contain at least one Transformation");
    }

    // Applies each transformation in turn, releasing intermediate results that are no longer used.
    @Override
    public SharedResource<BitmapHolder> transform(SubscriptionHandle subscription, SharedResource<BitmapHolder> resource, int i, int i2) {
        Iterator<Transformer3> it = this.transformations.iterator();
        SharedResource<BitmapHolder> current = resource;
        while (it.hasNext()) {
            Transformer3 next = it.next();
            SharedResource<BitmapHolder> transformed;
            try {
                transformed = next.transform(subscription, current, i, i2);
            } catch (RuntimeException | Error e) {
                // On failure, an intermediate result from an earlier step is released before the
                // error is rethrown; the caller's input is left to the caller.
                if (!current.equals(resource)) {
                    current.release();
                }
                throw e;
            }
            // The previous value is released only if it is an intermediate and this step did not
            // return it unchanged. Example: input, then B, B, C releases B once, after C is
            // produced.
            if (!current.equals(resource) && !current.equals(transformed)) {
                current.release();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public String getId() {
        // Built only on the first call, so later changes to the members' ids are not reflected.
        if (this.id == null) {
            StringBuilder sb = new StringBuilder();
            Iterator<Transformer3> it = this.transformations.iterator();
            while (it.hasNext()) {
                sb.append(it.next().getId());
            }
            this.id = sb.toString();
        }
        return this.id;
    }
}
