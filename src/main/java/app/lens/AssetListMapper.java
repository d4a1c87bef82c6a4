package app.lens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AssetListMapper<T, R> implements xn5 {
   public static final AssetListMapper instance = new AssetListMapper<>();

   @Override
   public Object a(Object value) {
      Iterable assets = (List)value;
      Preconditions6.checkNotNullParameter(assets, "assets");
      Collection requests = new ArrayList<>(IterableUtils.collectionSizeOrDefault(assets, 10));
      Iterator iterator = assets.iterator();

      while(iterator.hasNext()) {
         requests.add(RequestFactory.createWithDefaults(new AssetResourceRequest((AssetsManifestItem)iterator.next()), HalfZoomSettings.instance, false, 2, null));
      }

      return requests;
   }
}
