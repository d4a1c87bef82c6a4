package app.lens;

import android.view.View;

public final class ViewMapper7<T, R> implements xn5 {
   public static final ViewMapper7 instance = new ViewMapper7<>();

   @Override
   public Object a(Object value) {
      View view = (View)value;
      Preconditions6.checkNotNullParameter(view, "");
      return new HiddenViewConsumer(view);
   }
}
