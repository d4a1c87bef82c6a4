package app.lens;

public final class FlagSetter<T> implements mn4 {

    public final VideoWriterFactoryImpl target;

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        VideoWriterFactoryImpl videoWriterFactoryImpl = this.target;
        ol5.g(bool, "");
        videoWriterFactoryImpl.ready = bool;
    }

    public FlagSetter(VideoWriterFactoryImpl videoWriterFactoryImpl) {
        this.target = videoWriterFactoryImpl;
    }
}
