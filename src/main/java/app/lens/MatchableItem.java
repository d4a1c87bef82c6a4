package app.lens;

public abstract class MatchableItem extends BaseItem {
    public MatchableItem() {
    }

    public MatchableItem(pa6 marker) {
        this();
    }

    public abstract boolean matches(MatchableItem matchableItem);

}
