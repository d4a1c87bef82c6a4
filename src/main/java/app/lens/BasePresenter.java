package app.lens;

public class BasePresenter extends ConfigSelectorKeys {
}
