package app.lens;

public final class LastItemPredicate<T> implements Predicate {
    public final ImagePickerListBinder adapter;

    @Override
    public boolean test(Object obj) {
        Integer num = (Integer) obj;
        Preconditions6.checkParameterNotNull(num, "lastVisibleItemPosition");
        int size = this.adapter.adapter.items.size();
        return num.intValue() == size - 1;
    }

    public LastItemPredicate(ImagePickerListBinder imagePickerListBinder) {
        this.adapter = imagePickerListBinder;
    }
}
