package app.lens;

import com.belrorix.camerakit.internal.ce4;
import com.belrorix.camerakit.internal.vq8;

public final class ConfigurationLogger<T, R> implements xn5 {
   public final LifecycleTransformer lifecycle;
   public final Observable2 upstream;

   public ConfigurationLogger(LifecycleTransformer lifecycle, Observable2 upstream) {
      this.lifecycle = lifecycle;
      this.upstream = upstream;
   }

   @Override
   public Object a(Object value) {
      ce4 configuration = (ce4)value;
      Preconditions6.checkNotNullParameter(configuration, "configuration");
      Observable2 source = this.upstream;
      Preconditions6.checkNotNullExpressionValue(source, "upstream");
      this.lifecycle.scheduler.getClass();
      int ordinal = configuration.ordinal();
      ParamBase2 mode;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new vq8();
         }

         mode = NoneValue.INSTANCE;
      } else {
         mode = IdleState9.INSTANCE;
      }

      ApplyConfigurationConsumer consumer = new ApplyConfigurationConsumer<>(mode);
      ValueConsumer2<Object> errorConsumer = FunctionDefaults.NOOP_CONSUMER;
      CompletionAction emptyTask = FunctionDefaults.EMPTY_TASK;
      Observable2 result = source.doOnEach(consumer, errorConsumer, emptyTask, emptyTask);
      Preconditions6.checkNotNullExpressionValue(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
      return result;
   }
}
