package app.lens;

import java.util.Map;

public abstract class ConfigFactory {
    public abstract ConfigResult create(Map<String, ?> map);
}
