package app.lens;

import android.content.res.Resources;

import com.belrorix.camerakit.internal.v47;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceStringReader {

    public final ResourceReader reader;

    public final GlBufferFactory bufferFactory;

    public Map<Integer, String> stringCache = new HashMap();

    public Map<Integer, String> processedCache = new HashMap();

    public ResourceStringReader(ResourceReader reader, ReaderOptions options, GlBufferFactory bufferFactory) {
        this.reader = reader;
        this.bufferFactory = bufferFactory;
    }

    public final String readString(int i) throws v47 {
        MainThreadGuard.check();
        try {
            return this.reader.readRawResource(i);
        } catch (Resources.NotFoundException e) {
            throw new v47("Unable to find resource: " + i, e, null, 4, null);
        } catch (IOException e2) {
            throw new v47("Unable to read resource: " + i, e2, null, 4, null);
        }
    }
}
