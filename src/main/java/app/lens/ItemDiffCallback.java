package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ItemDiffCallback<T1, T2> implements PairPredicate {
    public static final ItemDiffCallback ITEM_COMPARATOR = new ItemDiffCallback<>();

    @Override
    public boolean test(Object obj, Object obj2) {
        AbstractSettingsBase abstractSettingsBase = (AbstractSettingsBase) obj;
        AbstractSettingsBase abstractSettingsBase2 = (AbstractSettingsBase) obj2;
        boolean same;
        Preconditions6.checkNotNullParameter(abstractSettingsBase, "old");
        Preconditions6.checkNotNullParameter(abstractSettingsBase2, "new");
        if (abstractSettingsBase instanceof ContentItem) {
            same = Preconditions6.areEqual(ReflectionFactories.getOrCreateKotlinClass(abstractSettingsBase.getClass()), ReflectionFactories.getOrCreateKotlinClass(abstractSettingsBase2.getClass()));
        } else if (abstractSettingsBase instanceof LabeledItem) {
            same = abstractSettingsBase2 instanceof LabeledItem && Preconditions6.areEqual(((LabeledItem) abstractSettingsBase).label, ((LabeledItem) abstractSettingsBase2).label);
        } else {
            throw new vq8();
        }
        return same;
    }
}
