package app.lens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public abstract class ServiceProviders {
    public static <T> List<T> loadProviders(Class<T> baseProviderClass, Iterable<Class<?>> providerClasses, ClassLoader classLoader, ItemFilter<T> filter) {
        Iterable serviceProviders;
        boolean runningAndroid = false;
        // On Android the providers are instantiated directly instead of through ServiceLoader.
        try {
            Class.forName("android.app.Application", false, classLoader);
            runningAndroid = true;
        } catch (Exception e) {
        }
        if (runningAndroid) {
            ArrayList<Object> instantiated = new ArrayList<>();
            serviceProviders = instantiated;
            for (Class<?> providerClass : providerClasses) {
                Object provider = providerClass;
                try {
                    provider = providerClass.asSubclass(baseProviderClass).getConstructor().newInstance();
                } catch (Throwable throwable) {
                    throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", providerClass.getName(), throwable), throwable);
                }
                instantiated.add(provider);
            }
        } else {
            ServiceLoader<T> serviceLoader = ServiceLoader.load(baseProviderClass, classLoader);
            serviceProviders = serviceLoader;
            if (!serviceLoader.iterator().hasNext()) {
                serviceProviders = ServiceLoader.load(baseProviderClass);
            }
        }
        ArrayList<T> providers = new ArrayList<>();
        for (Object provider : serviceProviders) {
            if (filter.accepts((T) provider)) {
                providers.add((T) provider);
            }
        }
        Collections.sort(providers, Collections.reverseOrder(new KeyClassComparator(filter)));
        return Collections.unmodifiableList(providers);
    }
}
