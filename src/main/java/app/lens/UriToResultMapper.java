package app.lens;

import com.belrorix.camerakit.internal.a18;
import com.belrorix.camerakit.internal.sr4;
import com.belrorix.camerakit.internal.wq8;

public final class UriToResultMapper<T, R> implements Mapper2 {
   public final sr4 repository;

   public UriToResultMapper(sr4 repository) {
      this.repository = repository;
   }

   @Override
   public Object a(Object input) {
      DefaultsHolder uri = (DefaultsHolder)input;
      Preconditions6.i(uri, "uri");
      gm1 result;
      if (uri instanceof FileSource) {
         String path = kq4.a((FileSource)uri);
         Runnable emptyAction = cc5.b;
         a18 disposable = new a18(emptyAction);
         result = gm1.c(new wq8<>(path, disposable));
      } else if (uri instanceof ContentUri) {
         uf3 source = this.repository.n;
         ContentUri contentUri = (ContentUri)uri;
         gm1 loaded = ((c31)source).b(contentUri);
         UriPairMapper mapper = new UriPairMapper<>(uri);
         result = new MappedSource2<>(loaded, mapper);
      } else {
         result = NeverObservable.NEVER;
      }

      return result;
   }
}
