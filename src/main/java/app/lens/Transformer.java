package app.lens;

public interface Transformer extends TransformFunction<BaseSession, SessionResult> {

}
