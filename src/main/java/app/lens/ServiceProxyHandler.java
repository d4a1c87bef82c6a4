package app.lens;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceProxyHandler implements InvocationHandler {

    public final Platform platform;

    public final Class serviceClass;

    public final ServiceMethod serviceMethod;

    public ServiceProxyHandler(ServiceMethod serviceMethod, Class cls) {
        this.serviceMethod = serviceMethod;
        this.serviceClass = cls;
        this.platform = Platform.get();
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, objArr);
        }
        if (this.platform.isDefaultMethod(method)) {
            return this.platform.invokeDefaultMethod(method, this.serviceClass, obj, objArr);
        }
        RequestFactory requestFactory = this.serviceMethod.load(method);
        DeferredRequest request = new DeferredRequest<>(requestFactory, objArr);
        return requestFactory.callAdapter.adapt(request);
    }
}
