package app.lens;

import com.belrorix.camerakit.internal.la5;

import java.util.Set;

public interface ProcessingSession {
    void configure(Set<? extends LensMarker2> processors, Set<? extends la5> input);
    void prepare();
    void resume();
    Observable<BaseConfig6> results();
    SessionOutcome finish();
    void release();
}
