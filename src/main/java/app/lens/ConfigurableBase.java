package app.lens;

public abstract class ConfigurableBase {
  public Tagged6 config;

  public final void setConfig(LensTrigger2 lifecycleEvent,
                   Tagged6 config){

    this.config = config;
  }
}
