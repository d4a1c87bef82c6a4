/*
 * Lazily supplies dependencies from an AppDependencies holder, and the integer id picks which one.
 * Ids 0 to 3 build scoped instances once and cache them in holder fields that hold an
 * EmptyHolder17 placeholder until they are filled. Building one instance can create further
 * DependencyProvider instances for other ids and store them on the holder, so that later lookups
 * reuse them. Ids 4 to 8 delegate to static AppDependencies methods. Any other id throws.
 */
package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.SessionConfig;
import com.belrorix.framework.lifecycle.ApplicationLifecycleHelper;

/**
 * One instance serves one id. Several instances may share the same holder, and that holder owns
 * all the caches.
 */
public final class DependencyProvider<T> implements ValueProvider4<T> {

    public final AppDependencies dependencies;

    /**
     * Selects the branch in get(): 0 to 8 are valid, and anything else raises an AssertionError.
     */
    public final int id;

    // Scoped instances are created lazily with a double-checked lock on their placeholder.
    @Override
    public T get() {
        switch (this.id) {
            case 0: {
                AppDependencies dependencies = this.dependencies;
                // The first read is unlocked. Once the field no longer holds the placeholder, the
                // cached instance is returned without any locking.
                Object storage = dependencies.textureCache;
                if (storage instanceof EmptyHolder17) {
                    // The lock is the placeholder object that was read. Threads that race on first
                    // use lock the same object, and the re-read inside stops a second build.
                    synchronized (storage) {
                        Object current = dependencies.textureCache;
                        if (current instanceof EmptyHolder17) {
                            // Requires the parent to be a SessionModule, or the cast fails.
                            Context context = ((SessionModule) dependencies.parent).context;
                            ValueProvider4<RuntimeConfig> configProvider = dependencies.getNetworkInfoProvider();
                            ValueProvider4<NetworkStatusSource> storageProvider = dependencies.storageProvider;
                            // Sub-providers are created on first need and stored on the holder so
                            // that later callers reuse them; id 3 supplies storageProvider and id
                            // 6 supplies lifecycleProvider.
                            if (storageProvider == null) {
                                storageProvider = new DependencyProvider<>(dependencies, 3);
                                dependencies.storageProvider = storageProvider;
                            }
                            ValueProvider4<ApplicationLifecycleHelper> lifecycleProvider = dependencies.lifecycleProvider;
                            if (lifecycleProvider == null) {
                                lifecycleProvider = new DependencyProvider<>(dependencies, 6);
                                dependencies.lifecycleProvider = lifecycleProvider;
                            }
                            current = DependencyFactories.createNetworkStatusStorage(context, configProvider, storageProvider, lifecycleProvider, ((SessionModule) dependencies.parent).getSchedulers());
                            // The field is set to whatever checkRecursiveResult returns, while
                            // this call returns the instance built here.
                            dependencies.textureCache = ScopedProvider.checkRecursiveResult(dependencies.textureCache, current);
                        }
                        storage = current;
                    }
                }
                // The unchecked cast relies on the caller having built this provider with the id
                // that matches T.
                return (T) storage;
            }
            case 1: {
                AppDependencies dependencies2 = this.dependencies;
                Object configProvider = dependencies2.prefsCache;
                if (configProvider instanceof EmptyHolder17) {
                    synchronized (configProvider) {
                        Object current = dependencies2.prefsCache;
                        if (current instanceof EmptyHolder17) {
                            SessionConfig sessionConfig = ((SessionModule) dependencies2.parent).getSessionConfig();
                            EventTracker eventTracker = ((SessionModule) dependencies2.parent).eventTracker;
                            ValueProvider4<ConfigStore> configStoreProvider = dependencies2.configStoreProvider;
                            if (configStoreProvider == null) {
                                // Id 2 backs the config store that the config provider receives.
                                configStoreProvider = new DependencyProvider<>(dependencies2, 2);
                                dependencies2.configStoreProvider = configStoreProvider;
                            }
                            current = DependencyFactories.createConfigProvider(sessionConfig, eventTracker, configStoreProvider, ((SessionModule) dependencies2.parent).getSchedulers());
                            dependencies2.prefsCache = ScopedProvider.checkRecursiveResult(dependencies2.prefsCache, current);
                        }
                        configProvider = current;
                    }
                }
                return (T) configProvider;
            }
            case 2: {
                AppDependencies dependencies3 = this.dependencies;
                Object store = dependencies3.inMemoryCache;
                if (store instanceof EmptyHolder17) {
                    synchronized (store) {
                        Object current = dependencies3.inMemoryCache;
                        if (current instanceof EmptyHolder17) {
                            // Id 2 needs no inputs, and its cached value is a new Marker18.
                            current = new Marker18();
                            dependencies3.inMemoryCache = ScopedProvider.checkRecursiveResult(dependencies3.inMemoryCache, current);
                        }
                        store = current;
                    }
                }
                return (T) store;
            }
            case 3: {
                AppDependencies dependencies4 = this.dependencies;
                Object networkStatus = dependencies4.diskCache;
                if (networkStatus instanceof EmptyHolder17) {
                    synchronized (networkStatus) {
                        Object current = dependencies4.diskCache;
                        if (current instanceof EmptyHolder17) {
                            ValueProvider4<RuntimeConfig> configProvider = dependencies4.getNetworkInfoProvider();
                            ValueProvider4<DefaultNetworkStatus> defaultFactory = dependencies4.networkStatusProvider;
                            if (defaultFactory == null) {
                                // Ids 4 and 5 supply the default and the callback network status
                                // that the configurable one chooses between.
                                defaultFactory = new DependencyProvider<>(dependencies4, 4);
                                dependencies4.networkStatusProvider = defaultFactory;
                            }
                            ValueProvider4<CallbackNetworkStatus> callbackFactory = dependencies4.sessionProvider;
                            if (callbackFactory == null) {
                                callbackFactory = new DependencyProvider<>(dependencies4, 5);
                                dependencies4.sessionProvider = callbackFactory;
                            }
                            // These checks run before construction, so a null provider fails here
                            // with its parameter name.
                            Preconditions6.checkParameterNotNull(configProvider, "configProvider");
                            Preconditions6.checkParameterNotNull(defaultFactory, "defaultNetworkStatusFactory");
                            Preconditions6.checkParameterNotNull(callbackFactory, "callbackNetworkStatusFactory");
                            ConfigurableNetworkStatus created = new ConfigurableNetworkStatus(configProvider, defaultFactory, callbackFactory);
                            dependencies4.diskCache = ScopedProvider.checkRecursiveResult(dependencies4.diskCache, created);
                            // current is updated so that the value returned below is the new
                            // instance.
                            current = created;
                        }
                        networkStatus = current;
                    }
                }
                return (T) networkStatus;
            }
            // Ids 4 to 8 add no caching here; any reuse depends on the static AppDependencies
            // methods.
            case 4:
                return (T) AppDependencies.getNetworkStatus(this.dependencies);
            case 5:
                return (T) AppDependencies.getMediaSession(this.dependencies);
            case 6:
                return (T) AppDependencies.getLifecycleHelper(this.dependencies);
            case 7:
                return (T) AppDependencies.getNoNetworkDetector(this.dependencies);
            case 8:
                return (T) AppDependencies.noNetworkDetectors(this.dependencies);
            default:
                // The message carries the bad id.
                throw new AssertionError(this.id);
        }
    }

    public DependencyProvider(AppDependencies dependencies, int id) {
        this.dependencies = dependencies;
        this.id = id;
    }
}
