package app.lens;

import com.belrorix.camerakit.internal.BufferMode;
import com.belrorix.camerakit.internal.CompositeStateSupplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LensCarouselSource implements OutputTransformer {
   public final ty6<CameraLifecycleEvent> cameraLifecycle;
   public final ItemsProvider carouselCustomActionRepository;
   public final a85 customActionsProvider;
   public final ty6<ListTransform> lensesListTransformer;
   public final ValueConsumer2<BaseComponent5> lensesObservable;
   public final ValueSubject<BaseComponent5> lensesSubject;
   public final LensListProvider2 lensRepository;

   public LensCarouselSource(LensListProvider2 lensRepository, ty6<CameraLifecycleEvent> cameraLifecycle, ty6<ListTransform> lensesListTransformer, ItemsProvider carouselCustomActionRepository, ThreadedDispatchers qualifiedSchedulers) {
      ol5.i(lensRepository, "lensRepository");
      ol5.i(cameraLifecycle, "cameraLifecycle");
      ol5.i(lensesListTransformer, "lensesListTransformer");
      ol5.i(carouselCustomActionRepository, "carouselCustomActionRepository");
      ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
      this.lensRepository = lensRepository;
      this.cameraLifecycle = cameraLifecycle;
      this.lensesListTransformer = lensesListTransformer;
      this.carouselCustomActionRepository = carouselCustomActionRepository;
      p91 scheduler = qualifiedSchedulers.defaultScheduler();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      ol5.i(unit, "timeUnit");
      ol5.i(scheduler, "scheduler");
      this.lensesSubject = new DelayedSubject<>(0L, unit, scheduler, BufferMode.DEFAULT);
      this.lensesObservable = ((DelayedSubject)this.lensesSubject).asObservable();
      this.customActionsProvider = gk5.b(new CompositeStateSupplier(this));
   }

   // Inserts the lens in front of the first entry sharing its key, or at the start when none does.
   public final List<RequestConfig> insertLensSorted(List<RequestConfig> lenses, RequestConfig lens) {
      Iterator<RequestConfig> iterator = lenses.iterator();

      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
      } while (!ol5.f(((RequestConfig)candidate).descriptor.getKey(), lens.descriptor.getKey()));

      RequestConfig match = (RequestConfig)candidate;
      int index;
      if (match != null) {
         index = lenses.indexOf(match);
      } else {
         index = 0;
      }

      ArrayList<RequestConfig> result = new ArrayList<>(lenses);
      result.add(index, lens);
      return result;
   }

   @Override
   public ValueConsumer2<BaseComponent5> getLensesStream() {
      return this.lensesObservable;
   }

   @Override
   public ty6<CarouselCustomAction> getCustomActions() {
      return (ty6)this.customActionsProvider.getValue();
   }
}
