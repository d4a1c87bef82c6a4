package app.lens;

public abstract class ActionHandler {
    public abstract void onAction(ResolvedAddresses2 addresses);

    public abstract void onResult(ActionResult result);
}
