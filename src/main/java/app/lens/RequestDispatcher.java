/*
 * A shared receiver that unpacks a wq8 and hands its m field, cast to RequestEvent, to its l
 * field, cast to Repository.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class RequestDispatcher<T> implements Receiver {
    public static final RequestDispatcher instance = new RequestDispatcher<>();

    @Override
    public void accept(Object o) {
        wq8 pair = (wq8) o;
        ((Repository) pair.l).accept((RequestEvent) pair.m);
    }
}
