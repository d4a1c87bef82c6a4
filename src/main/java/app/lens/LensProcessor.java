package app.lens;

public interface LensProcessor extends Processor<AbstractBase14, AbstractBaseEntity> {

}
