package app.lens;

import com.belrorix.camerakit.internal.lw;

public class MessageInfoFactory implements ClassResolver {
   public static final MessageInfoFactory instance = new MessageInfoFactory();

   @Override
   public SessionMarker2 messageInfoFor(Class<?> messageType) {
      if (!k93.class.isAssignableFrom(messageType)) {
         String name = messageType.getName();
         String message;
         if (name.length() != 0) {
            message = "Unsupported message type: ".concat(name);
         } else {
            message = new String("Unsupported message type: ");
         }

         throw new IllegalArgumentException(message);
      } else {
         try {
            SessionMarker2 info = (SessionMarker2) k93.i(messageType.asSubclass(k93.class)).f(lw.BUILD_MESSAGE_INFO);
            return info;
         } catch (Exception e) {
            StringBuilder message = new StringBuilder("Unable to get message info for ");
            String name = messageType.getName();
            if (name.length() != 0) {
               message.append(name);
            }

            throw new RuntimeException(message.toString(), e);
         }
      }
   }

   @Override
   public boolean isSupported(Class<?> messageType) {
      return k93.class.isAssignableFrom(messageType);
   }
}
