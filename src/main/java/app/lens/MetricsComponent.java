package app.lens;

import java.io.File;
import java.util.Map;

public final class MetricsComponent extends DisposableScope {
   public volatile Object cacheDirectory = new EmptyHolder17();
   public volatile Object serializers = new EmptyHolder17();
   public volatile Object classSubject = new EmptyHolder17();
   public volatile Object fallbackTypes = new EmptyHolder17();
   public volatile Object typeAdapters = new EmptyHolder17();
   public volatile Object converters = new EmptyHolder17();
   public volatile Object observers = new EmptyHolder17();
   public volatile Object sharedState = new EmptyHolder17();
   public final Marker21 settings;
   public final ValueSupplier<? extends File> cacheDirectorySupplier;
   public final Map<Class<?>, EventHandler<Object>> typeConfigs;
   public final Long maxSize;
   public final Observable2<Boolean> enabled;

   @Override
   public DisposableBag getReportingDisposables() {
      Object state = this.sharedState;
      if (state instanceof EmptyHolder17) {
         synchronized (state) {
            Object value = this.sharedState;
            if (value instanceof EmptyHolder17) {
               value = new DisposableBag();
               this.sharedState = ScopedProvider.checkRecursiveResult(this.sharedState, value);
            }
            state = value;
         }
      }

      return (DisposableBag) state;
   }

   public final File getCacheDirectory() {
      try {
         Object directory = this.cacheDirectory;
         if (directory instanceof EmptyHolder17) {
            synchronized (directory) {
               Object value = this.cacheDirectory;
               if (value instanceof EmptyHolder17) {
                  ValueSupplier<? extends File> supplier = this.cacheDirectorySupplier;
                  if (supplier == null || (value = (File) supplier.getValue()) == null) {
                     File tempFile = File.createTempFile("MetricsComponent", null);
                     Preconditions6.checkNotNullExpressionValue(tempFile, "File.createTempFile(TAG, null)");
                     value = tempFile.getParentFile();
                     Preconditions6.checkNotNull(value);
                  }
                  this.cacheDirectory = ScopedProvider.checkRecursiveResult(this.cacheDirectory, value);
               }
               directory = value;
            }
         }

         return (File) directory;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final Map<Class<?>, PublishAction> getTypeAdapters() {
      Object adapters = this.typeAdapters;
      if (adapters instanceof EmptyHolder17) {
         synchronized (adapters) {
            Object value = this.typeAdapters;
            if (value instanceof EmptyHolder17) {
               value = MetricsQueues.createPublishActions(this.typeConfigs, this.getSerializers(), ((SessionModule) this.settings).getSchedulers(), ((SessionModule) this.settings).attributedFeature);
               this.typeAdapters = ScopedProvider.checkRecursiveResult(this.typeAdapters, value);
            }
            adapters = value;
         }
      }

      return (Map) adapters;
   }

   public final PublishSubject4<Class<?>> getClassSubject() {
      Object subject = this.classSubject;
      if (subject instanceof EmptyHolder17) {
         synchronized (subject) {
            Object value = this.classSubject;
            if (value instanceof EmptyHolder17) {
               value = new PublishSubjectImpl<>();
               Preconditions6.checkNotNullExpressionValue(value, "PublishSubject.create()");
               this.classSubject = ScopedProvider.checkRecursiveResult(this.classSubject, value);
            }
            subject = value;
         }
      }

      return (PublishSubject4) subject;
   }

   public MetricsComponent(Marker21 settings, Observable2<Boolean> enabled, ValueSupplier<? extends File> cacheDirectorySupplier, Map<Class<?>, EventHandler<Object>> typeConfigs, Long maxSize) {
      this.settings = settings;
      this.cacheDirectorySupplier = cacheDirectorySupplier;
      this.typeConfigs = typeConfigs;
      this.maxSize = maxSize;
      this.enabled = enabled;
   }

   public final Map<Class<?>, EventQueue<Object>> getSerializers() {
      Object queues = this.serializers;
      if (queues instanceof EmptyHolder17) {
         synchronized (queues) {
            Object value = this.serializers;
            if (value instanceof EmptyHolder17) {
               value = MetricsQueues.createQueues(this.getCacheDirectory(), this.typeConfigs);
               this.serializers = ScopedProvider.checkRecursiveResult(this.serializers, value);
            }
            queues = value;
         }
      }

      return (Map) queues;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
