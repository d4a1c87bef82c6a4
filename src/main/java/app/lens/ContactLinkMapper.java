package app.lens;

import java.util.Objects;

public final class ContactLinkMapper<T, R> implements Function {
   public final LinkDependencies dependencies;

   public ContactLinkMapper(LinkDependencies dependencies) {
      super();
      this.dependencies = dependencies;
   }

   @Override
   public Object apply(Object input) {
      String value = (String) input;
      Preconditions6.checkNotNullParameter(value, "value");
      if(!Preconditions6.areEqual(value, "")) {
         DeviceAsset asset = this.dependencies.component.parser.parse(value, DeviceAsset.class);
         Objects.toString(asset);
         if(asset != null) {
            DefaultsHolder source = DefaultsHolder.shared.fromUrl(asset.url);
            if(!(source instanceof HttpsSource)) {
               Objects.toString(source);
               return EmptyObservable3.EMPTY;
            }

            String rawChecksum = asset.checksum;
            String checksum;
            if(rawChecksum != null) {
               checksum = TextHelpers.trim(rawChecksum).toString();
            } else {
               checksum = null;
            }

            if(checksum != null && !Strings.isBlank(checksum)) {
               HttpsSource httpsSource = (HttpsSource) source;
               String lensId = this.dependencies.lensId;
               Preconditions6.checkNotNullExpressionValue(lensId, "");
               LensId id = new LensId(lensId);
               return Observable.just(new ContentDescriptor(httpsSource, checksum, id));
            }

            String unusedLensId = this.dependencies.lensId;
         }
      }

      return EmptyObservable3.EMPTY;
   }
}
