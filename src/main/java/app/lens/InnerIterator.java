package app.lens;

import com.belrorix.camerakit.internal.OrderedTreeMap;

public class InnerIterator extends OrderedTreeMap.NodeIterator {
    @Override
    public Object next() {
        return nextNode();
    }

    public InnerIterator(OrderedTreeMap.EntryView entryView) {
        entryView.this$0.super();
    }
}
