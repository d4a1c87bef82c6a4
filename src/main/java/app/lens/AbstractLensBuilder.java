package app.lens;

public abstract class AbstractLensBuilder extends LensComponentBase {

}
