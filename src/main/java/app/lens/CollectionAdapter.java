package app.lens;

import com.belrorix.camerakit.internal.JsonToken;
import com.belrorix.camerakit.internal.JsonWriter;
import com.belrorix.camerakit.internal.ProtocolIOException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collection;

/**
 * {@link TypeAdapter} instance that reads and writes a {@link Collection} as a JSON array.
 *
 * @param <E> type of all the elements in the {@link Collection} being adapted
 */
public final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {

  public final TypeAdapter<E> elementAdapter;
  public final LensSupplier<? extends Collection<E>> collectionFactory;

  public CollectionAdapter(Gson2 context, Type elementType, TypeAdapter<E> elementAdapter, LensSupplier<? extends Collection<E>> collectionFactory) {
    this.elementAdapter = new TypeAwareAdapter<>(context, elementAdapter, elementType);
    this.collectionFactory = collectionFactory;
  }

  @Override
  public Collection<E> read(JsonReader from) throws ProtocolIOException, MalformedURLException, UnknownHostException {
    if (from.peek() == JsonToken.NULL) {
      from.nextNull();
      return null;
    }
    Collection<E> collection = collectionFactory.supply();
    from.beginArray();
    while (from.hasNext()) {
      collection.add(elementAdapter.read(from));
    }
    from.endArray();
    return collection;
  }

  @Override
  public void write(JsonWriter to, Collection<E> value) throws IOException {
    if (value == null) {
      to.nullValue();
      return;
    }
    to.beginArray();
    for (E element : value) {
      elementAdapter.write(to, element);
    }
    to.endArray();
  }

}
