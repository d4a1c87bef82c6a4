package app.lens;

import java.util.Iterator;
import java.util.List;

public final class ViewStateMerger implements BiFunction2 {
    @Override
    public final Object apply(Object obj, Object obj2) {
        ViewStateUpdate previous = (ViewStateUpdate) obj;
        Producer view = (Producer) obj2;
        Preconditions6.checkNotNullParameter(previous, "<name for destructuring parameter 0>");
        Preconditions6.checkNotNullParameter(view, "current");
        Producer previousView = previous.current;
        if (previousView instanceof ResultsBase && view instanceof ResultsBase) {
            ResultsBase currentView = (ResultsBase) previousView;
            OriginType previousUserId = NodeIndexUtils.resolveUserId(currentView);
            ResultsBase nextView = (ResultsBase) view;
            boolean userChanged = !Preconditions6.areEqual(previousUserId, NodeIndexUtils.resolveUserId(nextView));
            List<RequestConfig> currentItems = currentView.getLazyItems();
            List<RequestConfig> nextItems = nextView.getLazyItems();
            Iterator<RequestConfig> currentIterator = currentItems.iterator();
            Iterator<RequestConfig> nextIterator = nextItems.iterator();
            // Element-wise comparison; lists of different length are not the same
            boolean itemsSame;
            while (true) {
                if (currentIterator.hasNext()) {
                    if (nextIterator.hasNext()) {
                        RequestConfig next = currentIterator.next();
                        RequestConfig next2 = nextIterator.next();
                        if (Preconditions6.areEqual(next.id, next2.id) && Preconditions6.areEqual(next.version, next2.version) && Preconditions6.areEqual(next.getContent(), next2.getContent())) {
                            continue;
                        }
                    }
                } else if (!nextIterator.hasNext()) {
                    itemsSame = true;
                    break;
                }
                itemsSame = false;
                break;
            }
            List<CustomAction> currentSteps = currentView.getSteps();
            List<CustomAction> nextSteps = nextView.getSteps();
            Iterator<CustomAction> currentIterator2 = currentSteps.iterator();
            Iterator<CustomAction> nextIterator2 = nextSteps.iterator();
            boolean stepsSame;
            while (true) {
                if (currentIterator2.hasNext()) {
                    if (nextIterator2.hasNext()) {
                        CustomAction next3 = currentIterator2.next();
                        CustomAction next4 = nextIterator2.next();
                        if (Preconditions6.areEqual(next3.id, next4.id) && Preconditions6.areEqual(next3.iconUri, next4.iconUri)) {
                            continue;
                        }
                    }
                } else if (!nextIterator2.hasNext()) {
                    stepsSame = true;
                    break;
                }
                stepsSame = false;
                break;
            }
            boolean changed = !itemsSame || !stepsSame;
            return new ViewStateUpdate(view, changed, userChanged, NodeIndexUtils.resolveUserId(nextView));
        }
        return new ViewStateUpdate(view, true, true, null, 8, null);
    }

    public ViewStateMerger(ViewStateHost host) {}
}
