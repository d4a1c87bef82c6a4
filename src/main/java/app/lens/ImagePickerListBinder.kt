/*
 * Wires a list-style image picker view. It installs the adapter, then derives three streams from
 * the list's scroll events: a single next-page load once LoadMoreChecker accepts a scroll,
 * visible-range changes, and scroll-state changes. The three are merged and cut off by a
 * ViewAttachesObservable signal. That merged stream reaches relay through a RepeatWhenObserver,
 * which is driven by the view's attach events. equals, hashCode and toString all use the three
 * constructor properties.
 */
package app.lens

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrorix.camerakit.CarouselType
import com.belrorix.camerakit.internal.EmptyDisposable
import com.belrorix.camerakit.internal.LoadMoreChecker
import com.belrorix.camerakit.internal.RepeatWhenObserver
import com.belrorix.lenses.camera.carousel.imagepicker.DefaultImagePickerView
import com.belrorix.lenses.camera.carousel.imagepicker.ImagePickerListView
import java.util.Objects

/**
 * Binds an [ImagePickerListView] to the given [adapter] and forwards the list's events to [relay].
 */
class ImagePickerListBinder(
  @JvmField val adapter: ImagePickerAdapter,
  @JvmField val relay: Relay<ImagePickerEvent>,
  @JvmField val loading: Observable<*>
) : DefaultImagePickerView.Binder(CarouselType.LIST) {

  override fun bind(view: View) {
    // The view must be an ImagePickerListView whose layout manager is a LinearLayoutManager;
    // otherwise the casts throw ClassCastException.
    val listView = view as ImagePickerListView
    listView.adapter = adapter
    val manager = listView.layoutManager as LinearLayoutManager
    val loadMoreChecker = LoadMoreChecker(this, manager)

    // take(1L) lets one subscription pass at most one qualifying scroll, so each subscription
    // requests at most one next page.
    val loadNextPage = FlatMapObservable(
        FilterObservable(ScrollEventObservable(listView), PredicateAdapter(loadMoreChecker)).take(1L),
        NextPageMapper(this)
    ).map(PageLoadedMapper.INSTANCE)

    // distinctUntilChanged drops repeats, so scrolls that leave the visible range unchanged emit
    // nothing.
    val visibleRanges = FilterObservable(
        ScrollEventObservable(listView).map(VisibleRangeMapper(manager)),
        VisibleRangeFilter(this)
    ).distinctUntilChanged().map(VisibleRangeResultMapper.INSTANCE)

    val scrollStates = ScrollEventObservable(listView)
        .map(ScrollStateMapper(manager))
        .distinctUntilChanged()
        .map(ScrollStateResultMapper.INSTANCE)

    // The merged stream completes as soon as ViewAttachesObservable(listView, false) emits.
    val untilDetached = Observable.merge(loadNextPage, visibleRanges, scrollStates)
        .takeUntil(ViewAttachesObservable(listView, false))

    // Subscribes the relay and subscribes again each time the list view gets attached.
    Objects.requireNonNull(relay, "observer is null")
    try {
      // The serialized subject becomes the RepeatWhenObserver's signal, so calls into it from
      // different threads are not interleaved.
      val signaller = PublishSubject<Any>().toSerialized()
      val handler = try {
        Preconditions.requireNonNull(
            ViewObservables.attaches(listView),
            "The handler returned a null ObservableSource"
        )
      } catch (e: Throwable) {
        // When obtaining the attach source fails with a non-fatal error, relay gets an empty
        // disposable and then the error, so onSubscribe still comes before onError. bind then
        // returns without subscribing anything.
        FatalErrors.throwIfFatal(e)
        relay.onSubscribe(EmptyDisposable.INSTANCE)
        relay.onError(e)
        return
      }
      val parent = RepeatWhenObserver(relay, signaller, untilDetached)
      // relay receives its disposable before the attach source or the first pass of untilDetached
      // is subscribed, so it can cancel before any event arrives.
      relay.onSubscribe(parent)
      handler.subscribe(parent.inner)
      parent.subscribeNext()
    } catch (e: NullPointerException) {
      // A NullPointerException is rethrown unchanged. Any other non-fatal error goes to ErrorHooks
      // and is rethrown wrapped as the cause of a NullPointerException.
      throw e
    } catch (e: Throwable) {
      FatalErrors.throwIfFatal(e)
      ErrorHooks.onError(e)
      val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
      npe.initCause(e)
      throw npe
    }
  }

  /**
   * Identity is checked first; otherwise two binders are equal only when adapter, relay and
   * loading are all equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is ImagePickerListBinder) {
        if (adapter == other.adapter && relay == other.relay && loading == other.loading) {
          return true
        }
      }
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Combines the same three properties with factor 31, which keeps the hash consistent with
    // equals.
    var result = adapter.hashCode()
    result = 31 * result + relay.hashCode()
    result = 31 * result + loading.hashCode()
    return result
  }

  override fun toString(): String =
      "ListView(adapter=$adapter, relay=$relay, loading=$loading)"
}
