package app.lens;

import java.net.ProxySelector;

public class ProxySelectorProvider implements ObjectProvider {

    @Override
    public Object get() {
        return ProxySelector.getDefault();
    }
}
