package app.lens;

import java.io.Closeable;
import java.util.List;

public interface LensDataSource2 extends Closeable {
    ResultStream<List<com.belrorix.camerakit.e_2.b_2.a_2.a_3>> queryLenses(com.belrorix.camerakit.e_2.b_2.a_2.b_3 query);
}
