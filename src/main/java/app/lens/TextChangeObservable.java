/*
 * Observable of text changes from a text input view. Each subscriber that passes validation gets a
 * subscription built from the view and the observer, and that subscription is stored in the view's
 * field g, so a later subscriber replaces the earlier one there.
 */
package app.lens;

import com.belrorix.lenses.camera.textinput.DefaultTextInputView;

public final class TextChangeObservable extends Observable2<TextChange> {

  public final DefaultTextInputView view;

  @Override
  public void subscribeActual(Observer3<? super TextChange> observer) {
    Preconditions6.checkNotNullParameter(observer, "observer");
    boolean valid =
    Disposables.validate(observer);
    if (valid) {
      TextInputSubscription listener = new TextInputSubscription(this.view, observer);
      observer.onSubscribe(listener);
      this.view.g = listener;
    }
  }

  public TextChangeObservable(DefaultTextInputView view) {
    super();
    Preconditions6.checkNotNullParameter(view, "view");
    this.view = view;
  }
}
