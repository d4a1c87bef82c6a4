package app.lens;

public interface ResultMapperContract extends ny6<Object, AbstractStateBase> {
}
