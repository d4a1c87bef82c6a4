package app.lens;

import com.belrorix.camerakit.internal.EmptyList;
import com.belrorix.camerakit.internal.LoadMode;
import com.belrorix.camerakit.internal.Pair2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class CarouselLayout {

  public static final Pair2<SilentCueGroup, HalfZoomSettings>
      forwardRanges = new Pair2<>(SilentCueGroup.INSTANCE,
      HalfZoomSettings.instance);
  public static final Pair2<HalfZoomSettings, FullSpeedConfig>
      reverseRanges = new Pair2<>(HalfZoomSettings.instance,
      FullSpeedConfig.INSTANCE);

  /**
   * Turns the lens requests into resource requests whose importance falls with their position.
   * Requests for lenses named by a {@link SelectedLensState} use {@link #reverseRanges}, all
   * others use {@link #forwardRanges}.
   */
  public static final List<ResourceRequest> layoutItems(List<RequestConfig> lpSubLists,
                                                        CarouselState carouselState,
                                                        ParamFunction<? super RequestConfig, ? extends Object> lm) {
    List optionalPriorityRange;
    if (carouselState instanceof SelectedLensState) {
      LensId[] selectedIds = new LensId[1];
      SelectedLensState selectedState = (SelectedLensState) carouselState;
      selectedIds[0] = selectedState.selectedId;
      Intrinsics.checkParameterIsNotNull(selectedIds, "elements");
      ArrayList candidates = new ArrayList<>(new ArrayAsCollection(selectedIds, true));
      candidates.addAll(selectedState.lensIds);
      Intrinsics.checkParameterIsNotNull(candidates, "$this$distinct");
      optionalPriorityRange = CollectionOps.toList(CollectionOps.toMutableSet(candidates));
    } else {
      optionalPriorityRange = EmptyList.INSTANCE;
    }

    Iterable lensRequests = CollectionOps.sortedWith(lpSubLists, new IndexComparator(optionalPriorityRange));
    LinkedHashSet allPotentialTasks = new LinkedHashSet<>();
    for (RequestConfig config : (Iterable<RequestConfig>) lensRequests) {
      Object payload = lm.invoke(config);
      boolean requestIsUserVisible = optionalPriorityRange.contains(config.lensId);
      if (payload instanceof SinglePayload) {
        RequestFactory requestFactory = ((SinglePayload) payload).payload;
        if (requestFactory != null) {
          allPotentialTasks.add(new RequestDescriptor(requestFactory, requestIsUserVisible, 0));
        }
        continue;
      }
      if (payload instanceof MultiPayload) {
        List<RequestFactory> requestFactories = ((MultiPayload) payload).payloads;
        if (requestFactories.isEmpty()) {
          continue;
        }
        Iterator<RequestFactory> subtasks = requestFactories.iterator();
        int index = 0;
        int skipped = 0;
        while (subtasks.hasNext()) {
          RequestFactory subtask = subtasks.next();
          int nextIndex;
          // Optional requests after the first one are pulled towards the front.
          if (subtask instanceof OptionalRequestFactory
              && ((OptionalRequestFactory) subtask).descriptor.loadMode != LoadMode.REQUIRED
              && index - skipped > 0) {
            nextIndex = index + 1;
            skipped++;
            index -= skipped;
          } else {
            nextIndex = index + 1;
          }
          allPotentialTasks.add(new RequestDescriptor(subtask, requestIsUserVisible, index));
          index = nextIndex;
        }
      }
    }

    List result;
    if (allPotentialTasks.isEmpty()) {
      result = EmptyList.INSTANCE;
    } else if (allPotentialTasks.size() > 1) {
      LinkedHashMap finalRequests = new LinkedHashMap<>();
      Iterator tasks = allPotentialTasks.iterator();
      int position = 0;
      while (tasks.hasNext()) {
        Object task = tasks.next();
        int nextPosition = position + 1;
        if (position < 0) {
          CollectionUtilsKt.throwIndexOverflow();
          throw null;
        }
        RequestDescriptor descriptor = (RequestDescriptor) task;
        RequestFactory requestFactory = descriptor.payload;
        boolean isUserVisible = descriptor.userVisible;
        int normalizeBy = descriptor.normalizeBy;
        Pair2 priorityRange;
        if (isUserVisible) {
          priorityRange = reverseRanges;
        } else {
          priorityRange = forwardRanges;
        }
        TaskPriority lower = (TaskPriority) priorityRange.first;
        TaskPriority upper = (TaskPriority) priorityRange.second;
        float step = (upper.getImportance() - lower.getImportance()) / (allPotentialTasks.size() - 1);
        ResourceRequest request = RequestFactory.withImportance(requestFactory,
            new ImportanceScore(
                RangeUtilsKt.coerceInFloat(upper.getImportance() - (position - normalizeBy) * step, 0.0F, 1.0F),
                isUserVisible),
            false, 2, null);
        ResourceRequest lastRequest = (ResourceRequest) finalRequests.get(request.payload);
        if (lastRequest == null || request.priority.compareTo(lastRequest.priority) == 1) {
          finalRequests.put(request.payload, request);
        }
        position = nextPosition;
      }
      result = CollectionOps.toList(finalRequests.values());
    } else if (allPotentialTasks.size() == 1) {
      RequestDescriptor descriptor = (RequestDescriptor) CollectionOps.first(allPotentialTasks);
      RequestFactory requestFactory = descriptor.payload;
      boolean isUserVisible = descriptor.userVisible;
      Pair2 priorityRange = isUserVisible ? reverseRanges : forwardRanges;
      TaskPriority upper = (TaskPriority) priorityRange.second;
      result = Lists.singletonList(RequestFactory.withImportance(requestFactory,
          new ImportanceScore(upper.getImportance(), isUserVisible), false, 2, null));
    } else {
      result = EmptyList.INSTANCE;
    }
    return result;
  }
}
