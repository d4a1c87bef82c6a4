package app.lens;

import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.zq8;

public final class SourcePairing {

    public static SourcePairing INSTANCE = null;

    static {
        new SourcePairing();
    }

    public SourcePairing() {
        INSTANCE = this;
    }

    public final <T1, T2> Observable2<wq8<T1, T2>> zipPair(Observable2<T1> source1,
                                                            Observable2<T2> source2) {
        Preconditions6.checkNotNullParameter(source1, "source1");
        Preconditions6.checkNotNullParameter(source2, "source2");
        return Observable2.combineLatest(source1, source2, PairCombiner4.INSTANCE);
    }


    public final <T1, T2, T3> Observable2<zq8<T1, T2, T3>> zipTriple(Observable2<T1> source1, Observable2<T2> source2, Observable2<T3> source3) {
        Preconditions6.checkNotNullParameter(source1, "source1");
        Preconditions6.checkNotNullParameter(source2, "source2");
        Preconditions6.checkNotNullParameter(source3, "source3");
        return Observable2.combineLatest3(source1, source2, source3, TupleCombiner.INSTANCE);
    }

}
