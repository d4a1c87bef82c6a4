/*
 * Shared stateless mapper that turns any RecyclerView carousel into the constant ti0.a, ignoring
 * everything about the carousel itself.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselItemMapper2 implements h15 {

    public static final CarouselItemMapper2 INSTANCE = new CarouselItemMapper2();


    @Override
    public Object a(Object o) {
        RecyclerView carousel = (RecyclerView) o;
        ol5.i(carousel, "carousel");
        return ti0.a;
    }

}
