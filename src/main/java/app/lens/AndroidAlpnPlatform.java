package app.lens;

import com.belrorix.camerakit.internal.mx7;
import com.belrorix.camerakit.internal.ox7;

import java.lang.reflect.Method;
import java.net.Socket;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public class AndroidAlpnPlatform extends nl3 {
   public final mx7 certificateChainCleaner;
   public final ReflectiveInvoker3<Socket> getAlpnSocket;
   public final ReflectiveInvoker3<Socket> setAlpnSocket;
   public final ReflectiveInvoker3<Socket> setHostnameSocket;
   public final ReflectiveInvoker3<Socket> setUseSessionTicketsSocket;

   public AndroidAlpnPlatform(ReflectiveInvoker3<Socket> setUseSessionTicketsSocket, ReflectiveInvoker3<Socket> setHostnameSocket, Method trafficStatsTag, Method trafficStatsUntag, ReflectiveInvoker3<Socket> getAlpnSocket, ReflectiveInvoker3<Socket> setAlpnSocket, Provider provider, mx7 certificateChainCleaner) {
      super(provider);
      this.setUseSessionTicketsSocket = setUseSessionTicketsSocket;
      this.setHostnameSocket = setHostnameSocket;
      this.getAlpnSocket = getAlpnSocket;
      this.setAlpnSocket = setAlpnSocket;
      this.certificateChainCleaner = certificateChainCleaner;
   }

   @Override
   public mx7 a() {
      return this.certificateChainCleaner;
   }

   @Override
   public void c(SSLSocket socket, String hostname, List<ox7> protocols) {
      if (hostname != null) {
         this.setUseSessionTicketsSocket.invokeOrNull(socket, Boolean.TRUE);
         this.setHostnameSocket.invokeOrNull(socket, hostname);
      }

      ReflectiveInvoker3<Socket> setAlpn = this.setAlpnSocket;
      if (setAlpn.resolveMethod(socket.getClass()) != null) {
         Object[] args = new Object[]{nl3.d(protocols)};
         this.setAlpnSocket.invokeChecked(socket, args);
      }

   }

   @Override
   public String e(SSLSocket socket) {
      ReflectiveInvoker3<Socket> getAlpn = this.getAlpnSocket;
      boolean supported;
      if (getAlpn.resolveMethod(socket.getClass()) != null) {
         supported = true;
      } else {
         supported = false;
      }

      String protocol = null;
      if (!supported) {
         return null;
      } else {
         byte[] alpnResult = (byte[])this.getAlpnSocket.invokeChecked(socket);
         if (alpnResult != null) {
            protocol = new String(alpnResult, cm4.b);
         }

         return protocol;
      }
   }
}
