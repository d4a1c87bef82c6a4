/*
 * Supplies one process-wide empty extension table. It is looked up by reflection once and cached
 * in a volatile field, so later calls skip the lock.
 */
package app.lens;

import java.util.Collections;
import java.util.Map;

public class ExtensionTable {
  public ExtensionTable(boolean empty) {}

  /**
   * 通过反射取得完整实现提供的空注册表，取不到时退回内置的空实例
   */
  public static ExtensionTable getGlobalInstance() {
    ExtensionTable instance = globalInstance;
    if (instance == null) {
      synchronized (ExtensionTable.class) {
        instance = globalInstance;
        if (instance == null) {
          Class registryClass = ProtobufClassHolder.EXTENSION_REGISTRY_CLASS;
          instance = null;
          if (registryClass != null) {
            try {
              // A missing method, a failed call or a result of another type is caught here, and
              // the code then falls back to EMPTY_REGISTRY.
              instance = (ExtensionTable) registryClass.getDeclaredMethod("getEmptyRegistry").invoke((Object) null);
            } catch (Exception e) {
              instance = null;
            }
          }

          if (instance == null) {
            instance = EMPTY_REGISTRY;
          }

          globalInstance = instance;
        }
      }
    }

    return instance;
  }

  public static final ExtensionTable EMPTY_REGISTRY = new ExtensionTable(true);

  public static volatile ExtensionTable globalInstance;

  /**
   * This is always an immutable empty map, whatever boolean is passed to the constructor.
   */
  public final Map<Object, Object> extensionsByKey = Collections.emptyMap();
}
