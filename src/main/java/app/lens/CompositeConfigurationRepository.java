package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class CompositeConfigurationRepository implements ConfigurationRepository {

    public final Set<ConfigurationRepository> repositories;

    public CompositeConfigurationRepository(Set<? extends ConfigurationRepository> configurationRepositories) {
        Preconditions6.checkNotNullParameter(configurationRepositories, "configurationRepositories");
        this.repositories = (Set<ConfigurationRepository>) configurationRepositories;
        if (!(!configurationRepositories.isEmpty())) {
            throw new IllegalArgumentException("Provided configurationRepositories must be non-empty".toString());
        }
    }

    @Override
    public TypedPreferenceProvider getTypedPreferences(BaseLensComponent3 baseLensComponent3) {
        Preconditions6.checkNotNullParameter(baseLensComponent3, "fallbackPolicy");
        Set<ConfigurationRepository> set = this.repositories;
        ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((ConfigurationRepository) it.next()).getTypedPreferences(EmptyEffect2.INSTANCE));
        }
        return new LensPropertyCombiner(this, arrayList, baseLensComponent3);
    }

    @Override
    public ChainableRequest getWriter() {
        Set<ConfigurationRepository> set = this.repositories;
        ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((ConfigurationRepository) it.next()).getWriter());
        }
        return new CompositeWriter(arrayList);
    }

    @Override
    public TextStyleProvider getTextStyleProvider() {
        Set<ConfigurationRepository> set = this.repositories;
        ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((ConfigurationRepository) it.next()).getTextStyleProvider());
        }
        return new ChainedSettingsReader(this, arrayList);
    }
}
