package app.lens;

import android.view.TextureView;

public final class TextureViewMapper<T, R> implements Function {

    public final Session session;

    @Override
    public Object apply(Object obj) {
        TextureView textureView = (TextureView) obj;
        Preconditions6.checkNotNullParameter(textureView, "view");
        return Observable2.create(new TextureViewSource<>(this, textureView));
    }

    public TextureViewMapper(Session session) {
        this.session = session;
    }
}
