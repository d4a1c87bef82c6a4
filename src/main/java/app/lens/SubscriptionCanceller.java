package app.lens;

import com.belrorix.camerakit.internal.s09;

public class SubscriptionCanceller extends FormattedTask
{
    public final int id;
    public final SubscriptionRegistry owner;
    
    public SubscriptionCanceller(final SubscriptionRegistry owner, final String format, final Object[] args, final int id, final s09 errorCode) {
        super(format, args);
        this.owner = owner;
        this.id = id;
    }
    
    @Override
    public void cancel() {
        synchronized (this.owner) {
            this.owner.subscriptions.remove(this.id);
        }
    }
}
