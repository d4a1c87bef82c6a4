package app.lens;

public final class ReduceOperator<T> extends w11<T, T> {
    public final zm3<T, T, T> combiner;

    public ReduceOperator(k_2<T> source, zm3<T, T, T> combiner) {
        super(source);
        this.combiner = combiner;
    }

    @Override
    public void W(rm<? super T> subscriber) {
        a.a(new ct2<>(subscriber, this.combiner));
    }
}
