package app.lens;

import com.belrorix.camerakit.internal.ty8;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class TlsProtocolAdapter extends sz2 {
   public final Method getSelectedProtocolMethod;
   public final Method setProtocolsMethod;

   public TlsProtocolAdapter(Method setProtocolsMethod, Method getSelectedProtocolMethod) {
      this.setProtocolsMethod = setProtocolsMethod;
      this.getSelectedProtocolMethod = getSelectedProtocolMethod;
   }

   @Override
   public void h(SSLSocket sslSocket, String hostname, List<ty8> protocols) {
      try {
         SSLParameters sslParameters = sslSocket.getSSLParameters();
         List<String> protocolNames = sz2.b(protocols);
         Method setProtocols = this.setProtocolsMethod;
         Object[] args = new Object[1];
         ArrayList<String> nameList = (ArrayList<String>)protocolNames;
         args[0] = nameList.toArray(new String[nameList.size()]);
         setProtocols.invoke(sslParameters, args);
         sslSocket.setSSLParameters(sslParameters);
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw ha2.d("unable to set ssl parameters", e);
      }
   }

   @Override
   public String i(SSLSocket sslSocket) {
      try {
         String protocol = (String)this.getSelectedProtocolMethod.invoke(sslSocket);
         if (protocol != null && !protocol.equals("")) {
            return protocol;
         }

         return null;
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw ha2.d("unable to get selected protocols", e);
      }
   }
}
