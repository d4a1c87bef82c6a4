package app.lens;

public interface sv2 {

  <T> wj2<T> a(t76 source, fw1<T> type);
}
