package app.lens;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ItemDiffCallback2 extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    @Override
    public boolean areItemsTheSame(
            final int i,
            final int i2) {
        final Item item = (Item) this.oldItems.get(i);
        final Item item2 = (Item) this.newItems.get(i2);
        boolean b;
        if (!Preconditions6.areEqual(ReflectionFactories.getOrCreateKotlinClass(item.getClass()),
                ReflectionFactories.getOrCreateKotlinClass(item2.getClass()))) {
            b = false;
        } else if (Preconditions6.areEqual(item, NoOpState8.INSTANCE)) {
            b = true;
        } else if (item instanceof TimestampedItem && item2 instanceof TimestampedItem
                && ((TimestampedItem) item).timestamp == ((TimestampedItem) item2).timestamp
                && Preconditions6.areEqual(
                ((TimestampedItem) item).content,
                ((TimestampedItem) item2).content
        )) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public boolean areContentsTheSame(
            final int n,
            final int n2) {
        return Preconditions6.areEqual(
                (Item) this.oldItems.get(n),
                (Item) this.newItems.get(n2)
        );
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    public ItemDiffCallback2(
            final List oldItems,
            final List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
