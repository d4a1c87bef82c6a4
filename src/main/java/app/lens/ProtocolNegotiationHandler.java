package app.lens;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ProtocolNegotiationHandler implements InvocationHandler {
    public boolean unsupported;
    public String selectedProtocol;
    public final List<String> protocols;

    public ProtocolNegotiationHandler(List<String> protocols) {
        this.protocols = protocols;
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String methodName = method.getName();
        Class<?> returnType = method.getReturnType();
        if (args == null) {
            args = Internal.EMPTY_STRINGS;
        }
        if (methodName.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (methodName.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (methodName.equals("protocols") && args.length == 0) {
            return this.protocols;
        } else {
            if ((methodName.equals("selectProtocol") || methodName.equals("select")) && String.class == returnType && args.length == 1 && (args[0] instanceof List)) {
                List<String> peerProtocols = (List<String>) args[0];
                int size = peerProtocols.size();
                for (int i = 0; i < size; i++) {
                    if (this.protocols.contains(peerProtocols.get(i))) {
                        this.selectedProtocol = peerProtocols.get(i);
                        return this.selectedProtocol;
                    }
                }
                String s = this.protocols.get(0);
                this.selectedProtocol = s;
                return s;
            } else if ((!methodName.equals("protocolSelected") && !methodName.equals("selected")) || args.length != 1) {
                return method.invoke(this, args);
            } else {
                this.selectedProtocol = (String) args[0];
                return null;
            }
        }
    }
}
