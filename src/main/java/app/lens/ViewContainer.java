/*
 * View holder passing its view, with null, to the base class.
 */
package app.lens;

import android.view.View;

public final class ViewContainer extends BaseViewHolder {
  public ViewContainer(View view) {
    super(view, null);
    Preconditions6.checkNotNull(view, "view");
  }
}
