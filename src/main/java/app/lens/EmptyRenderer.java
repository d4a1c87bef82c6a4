package app.lens;

public final class EmptyRenderer extends Renderer {
        public EmptyRenderer() {
        }
}
