/*
 * Builder for UserAgentComponent. setUserAgent must be called before i(), which checks that both
 * the parent component and the user agent are present and then creates the component.
 */
package app.lens;

public final class UserAgentComponentBuilder implements n00 {

  public String userAgent;

  public final ParentComponent parentComponent;

  @Override
  public Object i() {
    ParentComponent component = this.parentComponent;
    component.getClass();
    String agent = this.userAgent;
    // Calling i() before setUserAgent reaches throwUninitialized with the name "userAgent".
    if (agent == null) {
      Preconditions6.throwUninitialized("userAgent");
      throw null;
    }

    Preconditions7.requireSet(component, ParentComponent.class);
    Preconditions7.requireSet(agent, String.class);
    return new UserAgentComponent(component, agent);
  }

  /**
   * Rejects null and returns this for chaining; a later call replaces the earlier value.
   */
  public final UserAgentComponentBuilder setUserAgent(String value) {
    Preconditions6.checkNotNull(value, "value");
    this.userAgent = value;
    return this;
  }

  public UserAgentComponentBuilder(ParentComponent parentComponent) {
    super();
    Preconditions6.checkNotNull(parentComponent, "parentComponent");
    this.parentComponent = parentComponent;
  }
}
