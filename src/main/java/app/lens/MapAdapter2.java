/*
 * Type token capturing Map with wildcard key and value types.
 */
package app.lens;

import java.util.Map;

public class MapAdapter2 extends TypeToken<Map<?, ?>> {

  public MapAdapter2(com.belrorix.camerakit.internal.JsonSerializer elementTypeAdapter) {
  }

}
