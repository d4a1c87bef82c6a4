package app.lens;

public abstract class EqualityUtils extends BaseRecord2 {
    public static boolean areEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
