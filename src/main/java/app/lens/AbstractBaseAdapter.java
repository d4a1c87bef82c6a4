/*
 * Abstract RequestFactory base whose constructors, with or without a marker, all end in
 * super(null).
 */
package app.lens;

public abstract class AbstractBaseAdapter extends RequestFactory {
    public AbstractBaseAdapter() {
        super(null);
    }

    public AbstractBaseAdapter(ViewBuilderMarker marker) {
        this();
    }
}
