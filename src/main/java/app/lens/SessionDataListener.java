package app.lens;

import com.looksery.sdk.listener.SerializedDataListener;
import com.belrorix.camerakit.internal.SessionOwner;

public final class SessionDataListener implements SerializedDataListener {
   public final SessionOwner owner;

   public SessionDataListener(SessionOwner lensSessionHost) {
      this.owner = lensSessionHost;
   }

   @Override
   public final void onSerializedDataUpdated(String input) {
      SessionObserver observer = this.owner.observers.observer;
      NullChecks.checkExpressionNotNull(input, "session");
      byte[] bytes = input.getBytes(TextEncoding.CHARSET);
      NullChecks.checkExpressionNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
      observer.onNext(new SessionInitializer(bytes));
   }
}
