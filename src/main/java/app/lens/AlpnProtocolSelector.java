/*
 * Acts as the handler behind a dynamic proxy for ALPN, recognising calls by method name, return
 * type and argument shape rather than by a fixed interface. It answers capability queries with
 * true, hands out its configured protocol list, picks a protocol from the peer's offer, and
 * records in public fields either the chosen protocol or that negotiation was unsupported, for
 * callers to read later.
 */
package app.lens;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class AlpnProtocolSelector implements InvocationHandler {
    /**
     * Becomes true once the proxied void unsupported() is called; otherwise stays false.
     */
    public boolean unsupported;
    /**
     * Null until a select call or a selected/protocolSelected call stores a value.
     */
    public String selectedProtocol;
    /**
     * Must be non-empty when a select call arrives, because the fallback reads index 0.
     */
    public final List<String> protocols;

    public AlpnProtocolSelector(List<String> protocols) {
        this.protocols = protocols;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        if (args == null) {
            // Proxies pass null args for no-argument calls; substituting an empty array keeps the
            // args.length checks below from throwing.
            args = EmptyArrays.EMPTY;
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        } else if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (name.equals("protocols") && args.length == 0) {
            return this.protocols;
        } else if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && args.length == 1 && (args[0] instanceof List)) {
            // Pick the first offered protocol we support, else fall back to our first one.
            List<String> list = (List) args[0];
            // Example: offered [h2, http/1.1] with protocols [http/1.1] returns http/1.1; an offer
            // with no common entry returns protocols.get(0).
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (this.protocols.contains(list.get(i))) {
                    String str = list.get(i);
                    this.selectedProtocol = str;
                    return str;
                }
            }
            String str2 = this.protocols.get(0);
            this.selectedProtocol = str2;
            return str2;
        } else if ((!name.equals("protocolSelected") && !name.equals("selected")) || args.length != 1) {
            // Any other method is invoked reflectively on this handler, which works for methods
            // declared by Object such as toString or hashCode.
            return method.invoke(this, args);
        } else {
            // A one-argument selected/protocolSelected call reports the peer's choice, which
            // overwrites any earlier value.
            this.selectedProtocol = (String) args[0];
            return null;
        }
    }
}
