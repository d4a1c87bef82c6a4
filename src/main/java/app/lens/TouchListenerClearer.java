/*
 * Reads the view from the gesture source only when run, so it acts on whichever view the holder
 * refers to at that moment.
 */
package app.lens;

// Removes the touch listener from the view.
public final class TouchListenerClearer implements Task {

    public final TouchGestureSource holder;

    public TouchListenerClearer(TouchGestureSource touchListenerHolder) {
        this.holder = touchListenerHolder;
    }

    @Override
    public final void run() {
        holder.view.setOnTouchListener(null);
    }
}
