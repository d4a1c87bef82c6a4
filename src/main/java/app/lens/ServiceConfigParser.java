package app.lens;

import java.util.Map;

public final class ServiceConfigParser extends v31 {
    public final boolean flag;
    public final int firstValue;
    public final int secondValue;
    public final qh3 autoLoadBalancerFactory;
    public final fg7 channelLogger;

    public ServiceConfigParser(boolean z, int i, int i2, qh3 loadBalancerFactory, fg7 logger) {
        this.flag = z;
        this.firstValue = i;
        this.secondValue = i2;
        this.autoLoadBalancerFactory = fi2.c(loadBalancerFactory, "autoLoadBalancerFactory");
        this.channelLogger = fi2.c(logger, "channelLogger");
    }

    @Override
    public ls a(Map<String, ?> map) {
        ls result;
        Object obj;
        try {
            result = this.autoLoadBalancerFactory.b(map, this.channelLogger);
            if (result == null) {
                obj = null;
            } else {
                l57 error = result.a;
                if (error != null) {
                    return new ls(error);
                }
                obj = result.b;
            }
            return new ls(lk6.a(map, this.flag, this.firstValue, this.secondValue, obj));
        } catch (RuntimeException e) {
            l57 status = l57.h.g("failed to parse service config").h(e);
            return new ls(status);
        }
    }
}
