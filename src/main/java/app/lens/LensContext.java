package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;

public final class LensContext {
   public static final DefaultRectProvider CONTEXT_KEY = new DefaultRectProvider();
   public static final LensContext NONE_CONTEXT = new LensContext(com.belrorix.camerakit.internal.yl5.NONE, is8.l);
   public static final LensContext MIXED_CONTEXT;
   public final com.belrorix.camerakit.internal.yl5 cameraContext;
   public final Set<KnownUnits> applicableContexts;

   static {
      com.belrorix.camerakit.internal.yl5 mixedFacing = com.belrorix.camerakit.internal.yl5.MIXED_FACING;
      EmptyHolder16 none = KnownUnits.NONE;
      MIXED_CONTEXT = new LensContext(mixedFacing, KnownUnits.KNOWN_TYPES);
   }

   public static LensContext copy$default(LensContext context, com.belrorix.camerakit.internal.yl5 cameraContext, Set applicableContexts, int mask, Object unused) {
      com.belrorix.camerakit.internal.yl5 newCameraContext;
      if((mask & 1) != 0) {
         newCameraContext = context.cameraContext;
      } else {
         newCameraContext = cameraContext;
      }

      if((mask & 2) != 0) {
         applicableContexts = context.applicableContexts;
      }

      context.getClass();
      Preconditions6.checkNotNullParameter(newCameraContext, "cameraContext");
      Preconditions6.checkNotNullParameter(applicableContexts, "applicableContexts");
      return new LensContext(newCameraContext, applicableContexts);
   }

   public LensContext(com.belrorix.camerakit.internal.yl5 cameraContext, Set<? extends KnownUnits> applicableContexts) {
      super();
      Preconditions6.checkNotNullParameter(cameraContext, "cameraContext");
      Preconditions6.checkNotNullParameter(applicableContexts, "applicableContexts");
      this.cameraContext = cameraContext;
      this.applicableContexts = (Set<KnownUnits>) applicableContexts;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof LensContext) {
            LensContext context = (LensContext)other;
            if(Preconditions6.areEqual(this.cameraContext, context.cameraContext) && Preconditions6.areEqual(this.applicableContexts, context.applicableContexts)) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      com.belrorix.camerakit.internal.yl5 camera = this.cameraContext;
      int contextsHash = 0;
      int hash;
      if(camera != null) {
         hash = camera.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      Set contexts = this.applicableContexts;
      if(contexts != null) {
         contextsHash = contexts.hashCode();
      }

      return hash + contextsHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LensContext(cameraContext=");
      builder.append(this.cameraContext);
      builder.append(", applicableContexts=");
      builder.append(this.applicableContexts);
      builder.append(")");
      return builder.toString();
   }
}
