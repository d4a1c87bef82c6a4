/*
 * Key type built from three indexed parts plus a base value, all read through the b59 view of the
 * instance. selectComponent picks one part of the base. equals and hashCode both walk indices 0 to
 * 2 and then fold in the base.
 */
package app.lens;

import com.belrorix.camerakit.internal.b59;
import com.belrorix.camerakit.internal.n49;

public abstract class AbstractKey implements ln0, Comparable<ln0> {
    public AbstractKey() {
    }

    /**
     * Index 0 maps to K(), 1 to z(), and 2 to g() on the base n; any other index throws
     * IndexOutOfBoundsException.
     */
    public n49 selectComponent(int index) {
        qz1 base = ((b59)this).n;
        po2 component;
        switch(index) {
            case 0:
                component = base.K();
                break;
            case 1:
                component = base.z();
                break;
            case 2:
                component = base.g();
                break;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + index);
        }

        return component.i();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ln0)) {
            return false;
        } else {
            ln0 that = (ln0)other;
            // The b(i) values and the selected components are compared by reference, so each of
            // the three positions must match exactly before the bases are compared with jp4.e.
            for(int i = 0; i < 3; ++i) {
                if (((b59)this).b(i) != ((b59)that).b(i) || this.selectComponent(i) != ((AbstractKey)that).selectComponent(i)) {
                    return false;
                }
            }

            return jp4.e(((b59)this).n, ((b59)that).n);
        }
    }

    @Override
    public int hashCode() {
        int hash = 157;

        // Each index mixes in two values. For example, if b(0) is 2, the first partial is 157*23+2
        // = 3613, and that is multiplied by 23 before the hash of component 0 is added. The base's
        // hash is added once at the end.
        for(int i = 0; i < 3; ++i) {
            int partial = hash * 23 + ((b59)this).b(i);
            hash = partial * 23 + this.selectComponent(i).hashCode();
        }

        hash += ((b59)this).n.hashCode();
        return hash;
    }
}
