/*
 * Function that turns a selection state into a Completable. A LensPreset leads to a preset load
 * through the owner's network client, and EmptyViewState maps to EmptyCompletable.INSTANCE.
 */
package app.lens;

import com.belrorix.camerakit.internal.rg4;
import com.belrorix.camerakit.internal.vq8;

import java.util.Set;

public final class SelectedStateMapper<T, R> implements Function {

    public final LensRequestMapper owner;

    public Object apply(Object o) {
        SelectionState selected = (SelectionState) o;
        Preconditions6.i(selected, "selected");
        Set<rg4> features = SupportedFeatures.ALL;
        Preset preset;
        if (selected instanceof LensPreset) {
            preset = new Preset(((LensPreset) selected).index);
        } else {
            if (!Preconditions6.f(selected, EmptyViewState.EMPTY)) {
                // Any other SelectionState throws vq8, so only these two cases are accepted.
                throw new vq8();
            }

            preset = null;
        }

        Completable result;
        if (preset != null) {
            // Only the first update from the network client is used. CachedLensMapper, built with
            // the preset made from the lens preset index, is flat-mapped over it, and
            // ObservableAdapter wraps the result as the Completable.
            Observable updates = owner.networkClient.updates.take(1L).flatMap(new CachedLensMapper(preset));
            result = new ObservableAdapter(updates);
        } else {
            result = EmptyCompletable.INSTANCE;
        }

        return result;
    }

    public SelectedStateMapper(LensRequestMapper owner) {
        this.owner = owner;
    }
}
