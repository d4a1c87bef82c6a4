package app.lens;

public final class RequestBundle {
  public final RequestConfiguration configuration;
  public final RequestResources resources;
  public final RequestAnalytics analytics;

  public int retryCount;

  public RequestBundle(RequestConfiguration configuration, RequestResources resources, RequestAnalytics analytics) {
    this.configuration = configuration;
    this.resources = resources;
    this.analytics = analytics;
  }
}
