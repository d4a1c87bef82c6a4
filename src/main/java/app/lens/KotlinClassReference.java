package app.lens;

public final class KotlinClassReference implements ClassProvider {
  public final Class<?> jClass;

  @Override
  public boolean equals(Object o) {
    return o instanceof KotlinClassReference && Preconditions6
        .areEqual(jClass, ((KotlinClassReference) o).jClass);
  }

  @Override
  public int hashCode() {
    return jClass.hashCode();
  }

  @Override
  public String toString() {
    return jClass.toString() + " (Kotlin reflection is not available)";
  }

  public KotlinClassReference(Class<?> jClass, String moduleName) {
    Preconditions6.checkParameterNotNull(jClass, "jClass");
    Preconditions6.checkParameterNotNull(moduleName, "moduleName");
    this.jClass = jClass;
  }

  @Override
  public Class<?> getTargetClass() {
    return jClass;
  }
}
