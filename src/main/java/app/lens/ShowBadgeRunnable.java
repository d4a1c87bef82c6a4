package app.lens;

import android.view.View;

import com.belrorix.lenses.camera.onboarding.lensbutton.DefaultLensButtonView;

public final class ShowBadgeRunnable implements Runnable {
   public final DefaultLensButtonView buttonView;

   public ShowBadgeRunnable(DefaultLensButtonView buttonView) {
      super();
      this.buttonView = buttonView;
   }

   @Override
   public final void run() {
      View badge = this.buttonView.badge;
      if(badge != null) {
         badge.setVisibility(0);
      } else {
         Preconditions6.throwUninitializedProperty("badge");
         throw null;
      }
   }
}
