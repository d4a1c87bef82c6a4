package app.lens;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ResourceStore extends Disposable {
    AssetFileDescriptor openAssetDescriptor(String key) throws IOException;

    String getString(String key);

    List<String> getList(String key);

    com.belrorix.camerakit.internal.ResourceMetadata getResourceMetadata(String key);

    InputStream openStream(String key) throws IOException;

    boolean hasResource(String key);

    int size();
}
