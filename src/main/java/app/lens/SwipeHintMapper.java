package app.lens;

import com.belrorix.camerakit.internal.ne4;

/**
 * Emits whether the lens explorer hint is to be shown, given whether swipes are enabled.
 */
public final class SwipeHintMapper<T, R> implements Mapper2 {

  public final LensExplorerSwipeGate swipeSettings;

  public SwipeHintMapper(LensExplorerSwipeGate swipeSettings) {
    this.swipeSettings = swipeSettings;
  }

  @Override
  public Object apply(Object o) {
    Boolean swipesEnabled = (Boolean) o;
    Preconditions6.checkNotNull(swipesEnabled, "swipesEnabled");
    return swipesEnabled.booleanValue()
        ? PreferenceStores.open(swipeSettings.source, null, 1, null)
        .observe(ne4.LENS_EXPLORER_HINT_WAS_SHOWN).take(1L)
        .map(InvertBoolean.INSTANCE)
        .firstOrDefault(Boolean.FALSE)
        : Observable.c(Boolean.FALSE);
  }

}
