package app.lens;

public abstract class BaseLensSession extends AbstractComponent {
}
