package app.lens;

public abstract class LockStatusKt {
   // The status is always Unlocked, so this never reports a locked lens.
   public static final Observable2<Boolean> isLocked(SessionProvider2 $this$isLocked, LensId lensId) {
      Preconditions6.checkNotNull($this$isLocked, "$this$isLocked");
      Preconditions6.checkNotNull(lensId, "lensId");
      Preconditions6.checkNotNull(lensId, "lensId");
      Observable2 status = Observable2.just(EmptyLensTile.INSTANCE);
      Preconditions6.checkExpressionValueIsNotNull(status, "Observable.just(Status.Unlocked)");
      Observable2 locked = status.map(ConstantFalseMapper2.INSTANCE);
      Preconditions6.checkExpressionValueIsNotNull(locked, "status(lensId).map { it \u2026ensLocker.Status.Locked }");
      return locked;
   }
}
