package app.lens;

import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Map;

public abstract class LensConverter {


    public static final LensesComponent.c_2 toLens(RequestConfig requestConfig) {
        Preconditions6.checkParameterNotNull(requestConfig, "$this$toLens");
        String lensId = requestConfig.lensId.id;
        String groupId = requestConfig.group.getId();
        String name = requestConfig.name;
        LensResource provider = requestConfig.icon;
        UriProvider uriProvider = (UriProvider) (provider instanceof UriProvider ? provider : null);
        String iconUri = uriProvider != null ? uriProvider.getUri() : null;
        LensDetails details = (LensDetails) requestConfig.extras.get(ReflectionFactories.getOrCreateKotlinClass(LensDetails.class));
        Map map = hs8.l;
        if (details != null) {
            Map properties = details.properties;
            if (properties != null) {
                map = properties;
            }
        }
        LensDetails details2 = (LensDetails) requestConfig.extras.get(ReflectionFactories.getOrCreateKotlinClass(LensDetails.class));
        return new LensInfo2(lensId, groupId, name, iconUri, map, details2 != null ? details2.previewInfo : null);
    }
}
