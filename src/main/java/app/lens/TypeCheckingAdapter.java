package app.lens;

import com.belrorix.camerakit.internal.fq;
import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class TypeCheckingAdapter extends TypeAdapter {
   public final TypeHierarchyAdapterFactory delegate;
   public final Class type;

   public TypeCheckingAdapter(TypeHierarchyAdapterFactory delegate, Class type) {
      this.delegate = delegate;
      this.type = type;
   }

   @Override
   public Object read(JsonReader reader) throws nu, MalformedURLException, UnknownHostException {
      Object value = this.delegate.delegate.read(reader);
      if (value != null && !this.type.isInstance(value)) {
         throw new fq("Expected a " + this.type.getName() + " but was " + value.getClass().getName());
      } else {
         return value;
      }
   }

   @Override
   public void write(p0_2 writer, Object value) throws IOException {
      this.delegate.delegate.write(writer, value);
   }
}
