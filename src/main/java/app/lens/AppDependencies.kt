/*
 * Lazily builds and holds the network, lifecycle and retry-detection objects for one session,
 * taking the Android context, schedulers and attributed feature from parent cast to SessionModule.
 * Each instance lives in its own Any slot that starts as an UninitializedMarker. A factory reads
 * the slot; if it still holds the marker, the factory locks on that marker, rereads the slot,
 * builds the object and stores whatever ReentrancyCheck.check returns. Some factories call others
 * while holding their own lock, so one slot's lock can be held while another's is taken.
 */
package app.lens

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.belrorix.camerakit.internal.ElementSet
import com.belrorix.framework.lifecycle.ApplicationLifecycleHelper

/**
 * Every factory here casts parent to SessionModule, so any other FeatureMarker2 implementation
 * fails with ClassCastException on first use.
 */
class AppDependencies(@JvmField val parent: FeatureMarker2) : PlatformInit() {

  /**
   * Provider handles stay null until first requested; compositeConfigProvider() and
   * defaultRetryExceptionPredicateFactory fill two of them.
   */
  @Volatile @JvmField var compositeConfigProvider: ValueProvider4<CompositeConfigProvider>? = null
  @Volatile @JvmField var configProvider: ValueProvider4<ListenerMarker>? = null
  @Volatile @JvmField var networkStatusSource: ValueProvider4<NetworkStatusSource>? = null
  @Volatile @JvmField var resourcePool: ValueProvider4<NetworkStatusProvider>? = null
  @Volatile @JvmField var sessionCacheDir: ValueProvider4<Marker32>? = null
  @Volatile @JvmField var defaultExceptionDetectors: ValueProvider4<Set<ExceptionDetector>>? = null
  @Volatile @JvmField var lensCatalog: ValueProvider4<LensProvider3>? = null
  @Volatile @JvmField var tagCatalog: ValueProvider4<ApplicationLifecycleHelper>? = null
  @Volatile @JvmField var compositeExceptionDetector: ValueProvider4<ExceptionDetector>? = null

  // Scoped instances; each slot holds an UninitializedMarker until its instance is first created.
  @Volatile @JvmField var configProviderInstance: Any = UninitializedMarker()
  @Volatile @JvmField var compositeConfigInstance: Any = UninitializedMarker()
  @Volatile @JvmField var connectivityManagerInstance: Any = UninitializedMarker()
  @Volatile @JvmField var networkStatusInstance: Any = UninitializedMarker()
  @Volatile @JvmField var networkStatusProviderInstance: Any = UninitializedMarker()
  @Volatile @JvmField var sessionCacheDirInstance: Any = UninitializedMarker()
  @Volatile @JvmField var lifecycleHelperInstance: Any = UninitializedMarker()
  @Volatile @JvmField var lensCatalogInstance: Any = UninitializedMarker()
  @Volatile @JvmField var defaultDetectorInstance: Any = UninitializedMarker()
  @Volatile @JvmField var additionalDetectorInstance: Any = UninitializedMarker()
  @Volatile @JvmField var compositeDetectorInstance: Any = UninitializedMarker()
  @Volatile @JvmField var cachedInstance: Any = UninitializedMarker()
  @Volatile @JvmField var otherCachedInstance: Any = UninitializedMarker()

  /**
   * Returns one shared provider and creates DependencyProvider(this, 1) on the first call. Unlike
   * the instance slots, this check takes no lock and relies on the volatile write to publish the
   * provider.
   */
  fun compositeConfigProvider(): ValueProvider4<CompositeConfigProvider> {
    var provider = compositeConfigProvider
    if (provider == null) {
      provider = DependencyProvider(this, 1)
      compositeConfigProvider = provider
    }
    return provider
  }

  /**
   * Returns the system ConnectivityManager, fetched once from the SessionModule context and served
   * from connectivityManagerInstance after that.
   */
  fun connectivityManager(): ConnectivityManager {
    var instance = connectivityManagerInstance
    if (instance is UninitializedMarker) {
      // The lock object is the slot's own marker, so each slot has a separate lock. Once the slot
      // is filled, later readers see a non-marker value and skip locking.
      synchronized(instance) {
        // The slot is reread under the lock because another thread may have filled it between the
        // first check and taking the lock; without this, a second instance would be built.
        instance = connectivityManagerInstance
        if (instance is UninitializedMarker) {
          val context = (parent as SessionModule).context
          val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          connectivityManagerInstance = ReentrancyCheck.check(connectivityManagerInstance, manager)
          instance = manager
        }
      }
    }
    return instance as ConnectivityManager
  }


  companion object {
    @JvmStatic
    fun defaultNetworkStatusFactory(dependencies: AppDependencies): NetworkStatusSource {
      var instance = dependencies.networkStatusInstance
      if (instance is UninitializedMarker) {
        synchronized(instance) {
          instance = dependencies.networkStatusInstance
          if (instance is UninitializedMarker) {
            val context = (dependencies.parent as SessionModule).context
            // This takes the connectivity slot's lock while this slot's lock is still held.
            val connectivityManager = dependencies.connectivityManager()
            val schedulers = (dependencies.parent as SessionModule).schedulersProvider()
            val attributedFeature = (dependencies.parent as SessionModule).attributedFeature
            val tag = attributedFeature.withTag("NetworkStatusComponent.Module#defaultNetworkStatusFactory")
            val ioScheduler = (schedulers as SchedulersProviderImpl).scheduleAt(tag).io()
            val defaults = NetworkStatusDefaults.create()
            val source = NetworkStatusSource(context, defaults, connectivityManager, ioScheduler)
            dependencies.networkStatusInstance = ReentrancyCheck.check(dependencies.networkStatusInstance, source)
            instance = source
          }
        }
      }
      return instance as NetworkStatusSource
    }

    @JvmStatic
    fun defaultVideoGatewayRobotcopFactory(dependencies: AppDependencies): NetworkStatusProvider {
      var instance = dependencies.networkStatusProviderInstance
      if (instance is UninitializedMarker) {
        synchronized(instance) {
          instance = dependencies.networkStatusProviderInstance
          if (instance is UninitializedMarker) {
            val provider = ComponentFactory3.create(
              dependencies.connectivityManager(),
              dependencies.compositeConfigProvider(),
              (dependencies.parent as SessionModule).schedulersProvider(),
              (dependencies.parent as SessionModule).attributedFeature)
            dependencies.networkStatusProviderInstance =
              ReentrancyCheck.check(dependencies.networkStatusProviderInstance, provider)
            instance = provider
          }
        }
      }
      return instance as NetworkStatusProvider
    }

    @JvmStatic
    fun defaultTagCatalogFactory(dependencies: AppDependencies): ApplicationLifecycleHelper {
      var instance = dependencies.lifecycleHelperInstance
      if (instance is UninitializedMarker) {
        synchronized(instance) {
          instance = dependencies.lifecycleHelperInstance
          if (instance is UninitializedMarker) {
            val parent = dependencies.parent
            val context = (parent as SessionModule).context
            val providerContext = (parent as SessionModule).context
            val activityClassProvider = ActivityClassProvider(providerContext)
            val clock = DefaultClock
            val lifecycleDefaults = LifecycleDefaults
            val sdkInt = Build.VERSION.SDK_INT
            val helper = ApplicationLifecycleHelper(context, clock, lifecycleDefaults, activityClassProvider, sdkInt)
            dependencies.lifecycleHelperInstance = ReentrancyCheck.check(dependencies.lifecycleHelperInstance, helper)
            instance = helper
          }
        }
      }
      return instance as ApplicationLifecycleHelper
    }

    @JvmStatic
    fun defaultCompositeRetryExceptionPredicateSetFactory(dependencies: AppDependencies): Set<ExceptionDetector> {
      var first = dependencies.defaultDetectorInstance
      if (first is UninitializedMarker) {
        synchronized(first) {
          first = dependencies.defaultDetectorInstance
          if (first is UninitializedMarker) {
            first = DefaultNoNetworkExceptionDetector()
            dependencies.defaultDetectorInstance = ReentrancyCheck.check(dependencies.defaultDetectorInstance, first)
          }
        }
      }
      // The first detector is fully fetched before the second slot is touched, so the two locks
      // are never held together.
      val firstDetector = first as ExceptionDetector
      var second = dependencies.additionalDetectorInstance
      if (second is UninitializedMarker) {
        synchronized(second) {
          second = dependencies.additionalDetectorInstance
          if (second is UninitializedMarker) {
            second = AdditionalNoNetworkExceptionDetector()
            dependencies.additionalDetectorInstance =
              ReentrancyCheck.check(dependencies.additionalDetectorInstance, second)
          }
        }
      }
      return ElementSet.of(firstDetector, second as ExceptionDetector)
    }

    @JvmStatic
    fun defaultRetryExceptionPredicateFactory(dependencies: AppDependencies): ExceptionDetector {
      var instance = dependencies.compositeDetectorInstance
      if (instance is UninitializedMarker) {
        synchronized(instance) {
          instance = dependencies.compositeDetectorInstance
          if (instance is UninitializedMarker) {
            // The provider field is filled lazily inside this slot's lock, and any provider
            // already stored is reused.
            var detectors = dependencies.defaultExceptionDetectors
            if (detectors == null) {
              detectors = DependencyProvider(dependencies, 8)
              dependencies.defaultExceptionDetectors = detectors
            }
            val detector = CompositeExceptionDetector(detectors)
            dependencies.compositeDetectorInstance = ReentrancyCheck.check(dependencies.compositeDetectorInstance, detector)
            instance = detector
          }
        }
      }
      return instance as ExceptionDetector
    }
  }
}
