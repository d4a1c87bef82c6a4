/*
 * Value object describing one resource request by its payload, priority and openContent flag;
 * payload and priority are required, and equality and hashing cover all three.
 */
package app.lens;

/**
 * Arguments for various resource requests.
 *
 * @property payload Request payload.
 * @property priority Request priority.
 */
public final class ResourceRequest {

  public final RequestFactory payload;
  public final TaskPriority priority;
  /**
   * Part of equality and hashing, so two requests that differ only in this flag are not equal.
   */
  public final boolean openContent;

  public ResourceRequest(RequestFactory payload, TaskPriority priority, boolean openContent) {
    Preconditions6.checkParameterNotNull(payload, "payload");
    Preconditions6.checkParameterNotNull(priority, "priority");

    this.payload = payload;
    this.priority = priority;
    this.openContent = openContent;
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference returns true at once; otherwise the other object must be a
    // ResourceRequest with matching fields.
    if (this != obj) {
      if (obj instanceof ResourceRequest) {
        ResourceRequest other = (ResourceRequest) obj;
        if (Preconditions6.areEqual(payload, other.payload) && Preconditions6.areEqual(priority, other.priority) && openContent == other.openContent) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    RequestFactory payloadValue = payload;
    int result = (payloadValue != null ? payloadValue.hashCode() : 0) * 31;
    TaskPriority priorityValue = priority;
    // Computes (payload * 31 + priority) * 31 + flag; hashes 1 and 2 with openContent true give 33
    // * 31 + 1 = 1024.
    return (result + (priorityValue != null ? priorityValue.hashCode() : 0)) * 31 + (openContent ? 1 : 0);
  }

  @Override
  public String toString() {
    return "ResourceRequest(payload=" + payload + ", priority=" + priority + ", openContent=" + openContent + ")";
  }
}
