package app.lens;

import com.belrorix.camerakit.internal.SourceInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class RequestConfigBase {

    public Config config = Config.DEFAULT;
    public int maxItems = -1;
    public int maxBytes = -1;
    public SourceInfo sourceInfo = null;
    public boolean flagE = false;
    public boolean flagF = false;
    public boolean flagG = false;
    public List<Transformer3> itemList;

    public RequestConfigBase() {
    }

    public RequestConfigBase(RequestConfigProxy requestConfigProxy) {
        this.config = requestConfigProxy.config;
        this.maxItems = requestConfigProxy.maxItems;
        this.maxBytes = requestConfigProxy.maxBytes;
        this.sourceInfo = requestConfigProxy.sourceInfo;
        this.flagE = requestConfigProxy.flagE;
        this.flagF = requestConfigProxy.flagF;
        this.flagG = requestConfigProxy.flagG;
        this.itemList = requestConfigProxy.itemList != null ? new ArrayList<>(requestConfigProxy.itemList) : null;
    }
}
