package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.LayoutResourceIds;

public final class ViewStubFinder<T, R> implements Function<ViewGroup, ViewStub> {

  public static final ViewStubFinder INSTANCE;
  static {
    ViewStubFinder<ViewGroup, ViewStub> instance = new ViewStubFinder<ViewGroup, ViewStub>();
    INSTANCE = instance;
  }

  @Override
  public final ViewStub apply(ViewGroup t) {
    ViewGroup viewGroup = t;
    Preconditions6.checkNotNullParameter(viewGroup, "viewGroup");
    return (ViewStub)viewGroup.findViewById(LayoutResourceIds.viewStub);
  }
}
