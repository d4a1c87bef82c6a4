package app.lens;

public interface ViewBinding extends ObservableSourceProvider
{

}
