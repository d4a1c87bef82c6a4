package app.lens;

public class SubscriptionStream extends yu6 {
    public final zs6 args;
    public final kg4 context = kg4.e();
    public final wt transport;

    public SubscriptionStream(wt transport, zs6 args) {
        this.transport = transport;
        this.args = args;
    }

    @Override
    public void p(l57 status) {
        super.p(status);
        synchronized (this.transport.b) {
            if (this.transport.g != null) {
                boolean remove = this.transport.i.remove(this);
                if (!this.transport.g() && remove) {
                    this.transport.d.c(this.transport.f);
                    if (this.transport.j != null) {
                        this.transport.d.c(this.transport.g);
                        this.transport.g = null;
                    }
                }
            }
        }
        this.transport.d.b();
    }
}
