package app.lens;

import java.util.List;

public interface ItemsProvider {
	Observable2<List<CustomAction>> getItems(ContextBase2 contextBase2);
}
