package app.lens;

public final class ViewModelBuilder extends ModuleBuilderBase {
    public ContextHolder context;
    public EventStream<ViewState> states;
    public EventStream<Rectangle> actions;
    public Long id;

    @Override
    public Object build() {
        BuilderChecks.requireSet(this.context, ContextHolder.class);
        BuilderChecks.requireSet(this.states, EventStream.class);
        BuilderChecks.requireSet(this.actions, EventStream.class);
        BuilderChecks.requireSet(this.id, Long.class);
        return new ArBarHintModule(this.context, this.states, this.actions, this.id);
    }

    @Override
    public Object bindContext(Object input) {
        ContextHolder holder = (ContextHolder) input;
        holder.getClass();
        this.context = holder;
        return this;
    }
}
