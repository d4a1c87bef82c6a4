package app.lens;

import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.no8;
import com.belrorix.camerakit.internal.oo8;

// Items are kept in chunks of four; slot 4 of each chunk links to the next chunk.
public class ChunkedBuffer<T> {
    public final Object[] head;
    public int size;
    public Object[] tail;

    public ChunkedBuffer(int i) {
        Object[] objArr = new Object[i + 1];
        this.head = objArr;
        this.tail = objArr;
    }

    public void add(T t) {
        int i = this.size;
        if (i == 4) {
            Object[] objArr = new Object[5];
            this.tail[4] = objArr;
            this.tail = objArr;
            i = 0;
        }
        this.tail[i] = t;
        this.size = i + 1;
    }

    // Returns true once a completion or error notification has been delivered.
    public <U> boolean drainTo(ResultObserver<? super U> resultObserver) {
        Object[] objArr = this.head;
        while (objArr != null) {
            for (int i = 0; i < 4; i++) {
                Object obj = objArr[i];
                if (obj == null) {
                    break;
                }
                boolean terminal = false;
                if (obj == oo8.COMPLETE) {
                    resultObserver.onComplete();
                    terminal = true;
                } else if (obj instanceof mo8) {
                    resultObserver.onError(((mo8) obj).l);
                    terminal = true;
                } else if (obj instanceof no8) {
                    resultObserver.onSubscribe(((no8) obj).l);
                } else {
                    resultObserver.onNext((U) obj);
                }
                if (terminal) {
                    return true;
                }
            }
            objArr = (Object[]) objArr[4];
        }
        return false;
    }

    public void forEach(Filter<? super T> filter) {
        Object[] objArr = this.head;
        while (objArr != null) {
            for (int i = 0; i < 4; i++) {
                Object obj = objArr[i];
                if (obj == null) {
                    break;
                }
                if (filter.matches((T) obj)) {
                    return;
                }
            }
            objArr = (Object[]) objArr[4];
        }
    }
}
