package app.lens;

public interface MediaSource2 extends SourceMapper<BaseHolder5, BaseScreen> {
}
