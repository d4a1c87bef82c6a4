/*
 * Renders hint models into a Hints view. A hidden model hides the view, and a translated hint is
 * shown with its own text. For a non-translated hint, its id is looked up as a string resource in
 * the app package and shown with that text.
 */
package app.lens;

import android.content.Context;
import android.content.res.Resources;

import com.belrorix.camerakit.lenses.Hints;

public final class HintsViewRenderer implements ModelConsumer {

    public final Context context;

    public final Hints hintsView;

    public HintsViewRenderer(Context context, Hints hints) {
        Preconditions6.checkNotNullParameter(context, "context");
        Preconditions6.checkNotNullParameter(hints, "hintsView");
        this.context = context;
        this.hintsView = hints;
    }

    @Override
    public final void accept(Object obj) {
        HintModel model = (HintModel) obj;
        Preconditions6.checkNotNullParameter(model, "model");
        // Message text used only for the null check on the loaded resource string.
        String str = "context.resources.getString(stringId)";
        // A model of any other type leaves the view untouched.
        if (model instanceof HiddenState) {
            this.hintsView.accept(Hints.Model.Hidden.INSTANCE);
        } else if (model instanceof TranslatedHint) {
            TranslatedHint translated = (TranslatedHint) model;
            this.hintsView.accept(new Hints.Model.Displayed(translated.hint.id, translated.text, translated.displayMode));
        } else if (model instanceof NonTranslatedHint) {
            Resources resources = this.context.getResources();
            NonTranslatedHint nonTranslated = (NonTranslatedHint) model;
            // getIdentifier returns 0 when this package has no string resource named after the
            // hint id.
            int identifier = resources.getIdentifier(nonTranslated.hint.id, "string", this.context.getPackageName());
            if (identifier != 0) {
                String string = this.context.getResources().getString(identifier);
                Preconditions6.checkNotNullExpressionValue(string, str);
                this.hintsView.accept(new Hints.Model.Displayed(nonTranslated.hint.id, string, nonTranslated.displayMode));
                return;
            }
            // No string resource with this key, so nothing is shown.
            String missingKey = nonTranslated.hint.id;
        }
    }
}
