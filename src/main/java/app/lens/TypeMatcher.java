package app.lens;

public interface TypeMatcher {
   boolean isInstanceOf(Class<?> type);

   boolean matches(ReflectFieldHolder field);
}
