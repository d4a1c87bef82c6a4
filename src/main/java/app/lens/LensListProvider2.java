package app.lens;

import java.util.List;

public interface LensListProvider2 {

    FloatValue<List<Lens2>> fetchLenses(BaseConfig4 fetchBundle);
}
