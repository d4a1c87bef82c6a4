package app.lens;

import java.util.Map;

public interface MapStateSource extends StateProvider<Observable2<Map<String, ? extends Object>>> {
}
