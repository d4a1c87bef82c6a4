package app.lens;

public interface LensUseCase extends UseCase<AbstractSupport, AbstractBase7> {
}
