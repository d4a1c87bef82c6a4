package app.lens;

import java.util.Iterator;

public final class EditMediaActionMapper<T, R> implements xn5 {
    public final ShownState2 state;

    @Override
    public Object a(Object o) {
        EditMedia editMediaAction = (EditMedia) o;
        ol5.i(editMediaAction, "editMediaAction");
        Iterator<ComponentFactory4> iterator = state.medias.iterator();
        Object media;

        while (true) {
            if (!iterator.hasNext()) {
                media = null;
                break;
            }
            media = iterator.next();
            if (ol5.f(((ComponentFactory4) media).createPrimary(), editMediaAction.mediaId)) {
                break;
            }
        }
        ComponentFactory4 mediaOrNull = (ComponentFactory4) media;

        return mediaOrNull != null ? ty6.k0(new EditRequestedEvent(mediaOrNull)) : z20.a;
    }

    public EditMediaActionMapper(ShownState2 state) {
        this.state = state;
    }

}
