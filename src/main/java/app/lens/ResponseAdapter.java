package app.lens;

public abstract class ResponseAdapter {
    public abstract AdapterResult adapt(BaseEmptyEvent baseEmptyEvent);
}
