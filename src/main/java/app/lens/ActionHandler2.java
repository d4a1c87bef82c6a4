package app.lens;

public interface ActionHandler2 extends BaseHandler<LensBaseContainer, ContextBase> {
}
