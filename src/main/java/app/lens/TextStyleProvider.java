package app.lens;

import com.belrorix.camerakit.internal.DynamicConfiguration;

public interface TextStyleProvider {
    int getColor(DynamicConfiguration dynamicConfiguration);

    String getFontFamily(DynamicConfiguration dynamicConfiguration);

    float getLineSpacing(DynamicConfiguration dynamicConfiguration);

    boolean isBold(DynamicConfiguration dynamicConfiguration);
}
