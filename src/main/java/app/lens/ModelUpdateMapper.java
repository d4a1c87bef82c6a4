/*
 * Rewrites the secondary items of result models. It takes a wq8 pair whose l is the model and
 * whose m is a bj4 transform, and returns the model, rebuilt or unchanged.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.List;

public final class ModelUpdateMapper<T, R> implements xn5 {
    public final com.belrorix.camerakit.internal.i42 context;

    public ModelUpdateMapper(com.belrorix.camerakit.internal.i42 context) {
        this.context = context;
    }

    @Override
    public Object a(Object input) {
        wq8 pair = (wq8)input;
        ol5.i(pair, "<name for destructuring parameter 0>");
        Producer model = (Producer)pair.l;
        bj4 transform = (bj4)pair.m;
        // Only result models carry secondary items that need transforming.
        if (model instanceof ResultsBase) {
            QualifiedLensCarousel carousel = this.context.m;
            ResultsBase results = (ResultsBase)model;

            // Each of the three result subtypes is copied with its secondary items replaced by
            // transform.a applied to the old list. WithoutLens takes the new list as its first
            // copy argument, while the other two take it as their second.
            if (results instanceof WithoutLens) {
                model = WithoutLens.copy$default((WithoutLens)results, (List)transform.a(results.getSecondaryItems()), null, null, null, null, 30, null);
            } else if (results instanceof WithSelectedLens) {
                model = WithSelectedLens.copy$default((WithSelectedLens)results, null, (List)transform.a(results.getSecondaryItems()), null, null, null, null, 61, null);
            } else {
                // Any other ResultsBase subtype throws vq8 rather than passing through unchanged.
                if (!(results instanceof WithLensPreview)) {
                    throw new vq8();
                }

                model = WithLensPreview.copy$default((WithLensPreview)results, null, (List)transform.a(results.getSecondaryItems()), null, null, null, null, 61, null);
            }
        }

        return model;
    }
}
