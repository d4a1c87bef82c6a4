/*
 * Static list helpers that report the last index, build mutable lists from varargs and pick
 * compact read-only forms for empty and single-element lists. Empty results share
 * DefaultDispatcher.INSTANCE, cast to a list.
 */
package app.lens;

import com.belrorix.camerakit.internal.DefaultDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtilsKt extends BaseCollectionUtils {

    public static final <T> int getLastIndex(List<? extends T> $this$lastIndex) {
        Preconditions6.checkNotNullParameter($this$lastIndex, "$this$lastIndex");
        // An empty list gives -1, so a loop running up to this index runs zero times.
        return $this$lastIndex.size() - 1;
    }

    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        Preconditions6.checkNotNullParameter(elements, "elements");
        // An empty array skips the wrapper; otherwise the elements go through an ArrayCollection
        // view into the ArrayList constructor.
        return (elements.length == 0) ? new ArrayList<T>() : new ArrayList<T>(new ArrayCollection<T>(elements, true));
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> $this$optimizeReadOnlyList) {
        Preconditions6.checkNotNullParameter($this$optimizeReadOnlyList, "$this$optimizeReadOnlyList");
        // Size 0 returns the shared empty list and size 1 returns a new singleton list of element
        // 0. Any larger size returns the input itself, unchanged.
        switch ($this$optimizeReadOnlyList.size()) {
            case 0:
                return (List<T>) DefaultDispatcher.INSTANCE;
            case 1:
                return (List<T>) BaseCollectionUtils.singletonListOf($this$optimizeReadOnlyList.get(0));
        }
        return (List<T>) $this$optimizeReadOnlyList;
    }

    public static final <T> List<T> listOf(T... elements) {
        Preconditions6.checkNotNullParameter(elements, "elements");
        // Non-empty arguments are wrapped by ArrayViews.asList; an empty array returns the shared
        // empty list.
        return (elements.length > 0) ? ArrayViews.asList(elements) : DefaultDispatcher.INSTANCE;
    }
}
