package app.lens;

import com.belrorix.camerakit.internal.MergedActionStream;
import com.belrorix.camerakit.internal.Pair2;

public final class ActionShowMapper<T, R> implements xn5 {
    public final MergedActionStream resolver;
    public final Observable2 source;

    public ActionShowMapper(MergedActionStream resolver, Observable2 source) {
        this.resolver = resolver;
        this.source = source;
    }

    @Override
    public Object a(Object obj) {
        ShowVideo showVideo = (ShowVideo) obj;
        Preconditions6.i(showVideo, "actionShow");
        Observable2 observable2 = this.source;
        TerminalEventFilter2 predicate = TerminalEventFilter2.INSTANCE;
        observable2.getClass();
        Observable2 takeWhile = new TakeWhileObservable<>(observable2, predicate);
        VideoEdits edits = showVideo.edits;
        return takeWhile.m(new Pair2<>(edits, showVideo), new ImageStateReducer<>(this)).f(1L).q0(new PairToItemMapper<>(showVideo));
    }
}
