/*
 * Maps a selection click to flipping the selected state of the item returned by
 * DefaultVideoEditorView.a, then reports the new state in a MuteToggledEvent.
 */
package app.lens;

import com.belrorix.lenses.videoeditor.DefaultVideoEditorView;
import com.belrorix.lenses.videoeditor.DefaultVideoEditorView$a;

public final class ToggleSelectionFunction<T, R> implements Mapper2 {
    public final DefaultVideoEditorView$a holder;

    public ToggleSelectionFunction(DefaultVideoEditorView$a owner) {
        this.holder = owner;
    }

    @Override
    public Object apply(Object obj) {
        Preconditions6.requireParameter((SelectionClickEvent) obj, "it");
        DefaultVideoEditorView.a(this.holder.m).setSelected(!DefaultVideoEditorView.a(this.holder.m).isSelected());
        // Reads the state after the flip, so an item selected before the click gives an event with
        // false.
        return new MuteToggledEvent(DefaultVideoEditorView.a(this.holder.m).isSelected());
    }
}
