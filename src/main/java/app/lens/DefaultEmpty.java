package app.lens;

public final class DefaultEmpty extends AbstractUiView
{
    public static final DefaultEmpty INSTANCE;
    
    static {
        INSTANCE = new DefaultEmpty();
    }
    
    public DefaultEmpty() {
        super(null);
    }
}
