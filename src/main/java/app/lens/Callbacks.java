package app.lens;

import java.util.List;

public abstract class Callbacks {

    public abstract void onStart();

    public abstract void onItems(List<ResultEntry> items);

    public abstract void onError(EventListener2 errorCallback);

    public abstract void onFinish();
}
