package app.lens;

public final class DefaultLensAction extends AbstractLensAction {

    public static final DefaultLensAction INSTANCE = new DefaultLensAction();

    public DefaultLensAction() {
        super(null);
    }
}
