package app.lens;

public abstract class EmptyContextBase extends SimpleBase2 {

    public EmptyContextBase(){
        super(null);
    }

    public EmptyContextBase(ViewBuilderMarker marker){
        this();
    }

}
