package app.lens;

public interface Renderable2<T extends RenderableItem> {
}
