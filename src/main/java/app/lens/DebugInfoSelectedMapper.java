package app.lens;

import android.widget.ImageButton;

public final class DebugInfoSelectedMapper<T, R> implements Function {

    public final DebugInfoHost host;

    @Override
    public Object apply(final Object it) {
        Preconditions6.checkNotNull((Event) it, "");
        final ImageButton button = host.owner.debugInfoButton;
        if (button == null) {
            Preconditions6.fail("debugInfoButton");
            throw null;
        }
        return button.isSelected();
    }

    public DebugInfoSelectedMapper(final DebugInfoHost host) {
        this.host = host;
    }
}
