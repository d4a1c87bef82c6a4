package app.lens;

import com.belrorix.lenses.videoeditor.DefaultVideoEditorView;

public final class VideoEditorViewMapper<T, R> implements Function {

    public static final VideoEditorViewMapper INSTANCE = new VideoEditorViewMapper<>();

    @Override
    public Object apply(Object o) {
        EventConsumer4 videoEditorView = (EventConsumer4) o;
        Preconditions6.checkNotNullParameter(videoEditorView, "");
        return (Observable2) ((DefaultVideoEditorView) videoEditorView).viewEvents.getValue();
    }
}
