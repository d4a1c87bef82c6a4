package app.lens;

public abstract class TypeUtils {
   public static final <T> Class<T> boxedClass(ObservableHandle<T> type) {
      Preconditions6.checkNotNullParameter(type, "$this$javaObjectType");
      Class target = ((ClassProvider)type).getTargetClass();
      if (target.isPrimitive()) {
         switch (target.getName()) {
            case "double":
               target = Double.class;
               break;
            case "int":
               target = Integer.class;
               break;
            case "byte":
               target = Byte.class;
               break;
            case "char":
               target = Character.class;
               break;
            case "long":
               target = Long.class;
               break;
            case "void":
               target = Void.class;
               break;
            case "boolean":
               target = Boolean.class;
               break;
            case "float":
               target = Float.class;
               break;
            case "short":
               target = Short.class;
               break;
            default:
               break;
         }

         return target;
      } else {
         return target;
      }
   }
}
