package app.lens;

import com.belrorix.lenses.camera.infocardbutton.DefaultInfoCardButtonView;

public final class InfoCardStateMapper<T, R> implements Mapper2 {
    public static final InfoCardStateMapper instance = new InfoCardStateMapper<>();

    @Override
    public Object apply(Object o) {
        ActionConsumer9 actionConsumer9 = (ActionConsumer9) o;
        ol5.i(actionConsumer9, "");
        return (Observable2) ((DefaultInfoCardButtonView) actionConsumer9).d.getValue();
    }
}
