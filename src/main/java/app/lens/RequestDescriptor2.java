package app.lens;

import java.util.Map;

/** Base request descriptor holding a request id and its string parameters. */
public abstract class RequestDescriptor2 {
  public final Map<String, String> params;
  public final OriginType requestId;

  // Instantiates the companion when the class is initialized.
  static {
    new RequestDescriptorCompanion();
  }

  public RequestDescriptor2(OriginType requestId, Map<String, String> params) {
    // The params map is stored as passed, not copied.
    this.requestId = requestId;
    this.params = params;
  }

  public RequestDescriptor2(OriginType requestId, Map params, ConstructorMarker marker) {
    // The marker only selects this overload and is ignored.
    this(requestId, params);
  }

  public OriginType getRequestId() {
    return this.requestId;
  }

  public Map<String, String> getParams() {
    return this.params;
  }
}
