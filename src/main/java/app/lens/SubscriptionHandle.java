package app.lens;

public interface SubscriptionHandle extends Disposable {
}
