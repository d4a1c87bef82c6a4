package app.lens;

import com.belrorix.camerakit.internal.PriorityLevel;

public interface Ranked<T extends Ranked<T>> extends Comparable<T> {
    PriorityLevel getPriority();

    boolean isReady();
}
