package app.lens;

public abstract class AbstractListener
    implements n00<AbstractLensStore> {

}
