/*
 * Request whose identity is its requestId alone: equals and hashCode ignore use case, caller and
 * resources, so two requests built from equal arguments are never equal.
 */
package app.lens;

import com.belrorix.camerakit.internal.s0_2;
import com.belrorix.camerakit.internal.u51;

import java.util.List;

/**
 * A request for camera resources, identified by a randomly generated request id.
 */
public class CameraRequest {

  @s0_2("use_case") public final u51 useCase;

  @s0_2("caller") public final RequestCaller caller;

  @s0_2("requested_resource") public final List<ResourceProfile> resources;

  /**
   * The field initializer runs before either constructor body, so every instance gets a new id at
   * construction.
   */
  @s0_2("request_id") public final String requestId = RequestIds.newId().toString();

  public CameraRequest(
      u51 useCase,
      RequestCaller caller,
      List<ResourceProfile> resources) {
    // Supplies SharedValueHolder.getSharedValue() as the clock argument.
    this(useCase, caller, resources, SharedValueHolder.getSharedValue());
  }

  /**
   * The clock is cast to DefaultStickerSource and initialized but not stored; any other
   * StickerSource implementation throws ClassCastException.
   */
  public CameraRequest(
      u51 useCase,
      RequestCaller caller,
      List<ResourceProfile> resources,
      StickerSource clock
  ) {
    this.useCase = useCase;
    this.caller = caller;
    this.resources = resources;
    ((DefaultStickerSource) clock).initialize();
  }

  public String getRequestId() {
    return requestId;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraRequest) {
      return ((CameraRequest) o).requestId.equals(requestId);
    }
    return false;
  }

  /**
   * Hashes only requestId, matching equals.
   */
  @Override public int hashCode() {
    return requestId.hashCode();
  }

  @Override public String toString() {
    return String.format("Request id: %s, use case: %s, caller: %s, resource: %s",
        requestId, useCase, caller, resources);
  }
}
