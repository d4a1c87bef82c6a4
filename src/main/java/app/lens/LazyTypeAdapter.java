package app.lens;

import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class LazyTypeAdapter extends wj2 {
   public final Gson2 typeFactory;
   public final fw1 annotations;
   public final ReflectiveFilter gson;
   public wj2 delegate;
   public final boolean nullSafe;
   public final boolean skipRead;

   public LazyTypeAdapter(ReflectiveFilter gson, boolean nullSafe, boolean skipRead, Gson2 typeFactory, fw1 annotations) {
      this.gson = gson;
      this.nullSafe = nullSafe;
      this.skipRead = skipRead;
      this.typeFactory = typeFactory;
      this.annotations = annotations;
   }

   @Override
   public Object a(hl2 reader) throws nu, MalformedURLException, UnknownHostException {
      if (this.nullSafe) {
         reader.i0();
         return null;
      } else {
         wj2 adapter = this.delegate;
         if (adapter == null) {
            adapter = this.typeFactory.h(this.gson, this.annotations);
            this.delegate = adapter;
         }

         return adapter.a(reader);
      }
   }

   @Override
   public void b(p0_2 writer, Object value) throws IOException {
      if (this.skipRead) {
         writer.c();
      } else {
         wj2 adapter = this.delegate;
         if (adapter == null) {
            adapter = this.typeFactory.h(this.gson, this.annotations);
            this.delegate = adapter;
         }

         adapter.b(writer, value);
      }

   }
}
