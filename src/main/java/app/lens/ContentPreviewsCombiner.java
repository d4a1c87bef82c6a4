/*
 * Combines two Boolean flags into an optional lens-explorer action. When the entry point is
 * enabled, it builds a CustomAction through LensExplorerButtonFactory, passing the
 * content-previews flag, and wraps it in an ml; otherwise it returns the shared uk.l.
 */
package app.lens;

import android.content.Context;
import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.ml;
import com.belrorix.camerakit.internal.uk;

public final class ContentPreviewsCombiner<T1, T2, R> implements BiFunction2 {
    public final Context context;

    @Override
    public Object combine(Object first, Object second) {
        il present;
        Boolean entryPointEnabled = (Boolean) first;
        Boolean contentPreviewsEnabled = (Boolean) second;
        // Both inputs must be non-null; each check names the argument that failed.
        Preconditions6.checkNotNull(entryPointEnabled, "entryPointEnabled");
        Preconditions6.checkNotNull(contentPreviewsEnabled, "contentPreviewsEnabled");
        if (entryPointEnabled) {
            CustomAction action = LensExplorerButtonFactory.instance.create(this.context, contentPreviewsEnabled);
            present = new ml<>(action);
        } else {
            // With the entry point off, the content-previews flag is not consulted at all.
            present = uk.l;
        }
        return present;
    }

    public ContentPreviewsCombiner(Context context) {
        this.context = context;
    }
}
