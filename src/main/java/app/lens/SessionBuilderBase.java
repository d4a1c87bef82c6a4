/*
 * Collects session options and builds the session object. The with-methods and into write into one
 * shared SessionConfig and return this, so calls chain and a later call overwrites an earlier one.
 * withApplicationInfo records application info and derives the attribution feature. build first
 * fills in application info from the package's manifest meta-data while it is still
 * ApplicationInfo2.EMPTY, then passes the config on in an AtomicReference and checks the
 * dependencies the subclass supplies. It then creates a SessionContextCore, starts its startup,
 * image processor, camera input and lens repository work under that session's lifecycle group, and
 * reports how long the build took.
 */
package app.lens;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewStub;

import com.belrorix.camerakit.CameraKit;
import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.Attributes;
import com.belrorix.camerakit.internal.SessionModules;
import com.belrorix.camerakit.internal.TextSessionConfig;
import com.belrorix.camerakit.internal.UnattributedFeature;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rf.ValueSink;

public abstract class SessionBuilderBase implements CameraKit.Builder {
    /**
     * Must be set before build, which otherwise throws; the EMPTY value tells build to read the
     * info from the manifest.
     */
    public ApplicationInfo2 applicationInfo;
    /**
     * Optional override for the application ID; when null, build reads the ID from manifest
     * meta-data.
     */
    public String appId;
    /**
     * Needed only when application info is EMPTY, to look up the package; in that case build
     * throws if it is missing.
     */
    public Context context;
    /**
     * build wraps this same instance, not a copy, in an AtomicReference.
     */
    public final SessionConfig config = new SessionConfig();

    @Override
    public CameraKit.Builder withSourceProvider(Source value) {
        // Every with-method rejects null through checkNotNullParameter before storing anything.
        Preconditions6.checkNotNullParameter(value, "value");
        config.lensInput = value;
        return this;
    }

    @Override
    public CameraKit.Builder withImageProcessorProvider(Source value) {
        Preconditions6.checkNotNullParameter(value, "value");
        // build looks for an image processor in sessionContextCore.externalConfig and, when one is
        // present, attaches it to the camera provider controller.
        config.imageProcessor = value;
        return this;
    }

    @Override
    public CameraKit.Builder withLensesBuilder(ValueSink withBuilder) {
        Preconditions6.checkNotNullParameter(withBuilder, "withBuilder");
        config.componentFactory = withBuilder;
        return this;
    }

    @Override
    public CameraKit.Builder into(ViewStub viewStub, boolean replaceViewStub) {
        Preconditions6.checkNotNullParameter(viewStub, "viewStub");
        SessionConfig config = this.config;
        config.viewStub = viewStub;
        config.replaceViewStub = replaceViewStub;
        return this;
    }

    @Override
    public CameraKit.Builder withErrorHandler(ValueSink errorHandler) {
        Preconditions6.checkNotNullParameter(errorHandler, "errorHandler");
        config.errorHandler = errorHandler;
        return this;
    }

    /**
     * Stores the info both here and in the ScreenState2 repository field, so the concrete builder
     * must be a ScreenState2; the derived feature is stored as its sessionId.
     */
    public final SessionBuilderBase withApplicationInfo(ApplicationInfo2 applicationInfo) {
        AbstractFeature feature;
        Preconditions6.checkNotNullParameter(applicationInfo, "applicationInfo");
        this.applicationInfo = applicationInfo;
        ScreenState2 screen = (ScreenState2) this;
        screen.repository = applicationInfo;
        Preconditions6.checkNotNullParameter(applicationInfo, "$this$asAttributedFeature");
        String str = applicationInfo.attributionId;
        boolean z = true;
        // For example an attributionId that is null or only spaces selects
        // UnattributedFeature.INSTANCE; any other value builds a TextSessionConfig tagged with
        // Attributes.CAMERA_PLATFORM.
        if (str == null || Strings.isBlank(str)) {
            z = false;
        }
        if (!z) {
            feature = UnattributedFeature.INSTANCE;
        } else {
            feature = new TextSessionConfig(applicationInfo, applicationInfo.attributionId, Attributes.CAMERA_PLATFORM);
        }
        feature.getClass();
        screen.sessionId = feature;
        return this;
    }

    @Override
    public CameraKit build() {
        // Taken first so that the reported latency covers manifest reading and all the wiring
        // below.
        long startMillis = SystemClock2.instance.now(TimeUnit.MILLISECONDS);
        ApplicationInfo2 currentInfo = this.applicationInfo;
        Long versionCodeValue = null;
        if (currentInfo == null) {
            Preconditions6.throwUninitializedPropertyAccessException("applicationInfo");
            throw null;
        }
        // Without explicit application info, it is read from the package manifest.
        if (Preconditions6.areEqual(currentInfo, ApplicationInfo2.EMPTY)) {
            Context currentContext = this.context;
            if (currentContext == null) {
                Preconditions6.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String resolvedAppId = this.appId;
            Preconditions6.checkNotNullParameter(currentContext, "context");
            String packageName = currentContext.getPackageName();
            Preconditions6.checkNotNullExpressionValue(packageName, "it");
            String validPackageName;
            // A blank package name is treated as absent, which skips the package lookup below.
            if (!Strings.isBlank(packageName)) {
                validPackageName = packageName;
            } else {
                validPackageName = null;
            }
            PackageInfo packageInfo = null;
            if (validPackageName != null) {
                try {
                    // Flag 128 is PackageManager.GET_META_DATA; without it
                    // applicationInfo.metaData is not filled in.
                    packageInfo = currentContext.getPackageManager().getPackageInfo(validPackageName, 128);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package is treated like missing package info, leaving every
                    // manifest-derived value null or defaulted.
                    packageInfo = null;
                }
            }
            ApplicationInfo appInfo;
            if (packageInfo != null) {
                appInfo = packageInfo.applicationInfo;
            } else {
                appInfo = null;
            }
            Bundle metaData;
            // An appId set on the builder wins and is used without a blank check; otherwise a
            // non-blank manifest value is required.
            if (resolvedAppId == null) {
                if (appInfo != null && (metaData = appInfo.metaData) != null) {
                    resolvedAppId = metaData.getString("com.belrorix.camerakit.app.id");
                } else {
                    resolvedAppId = null;
                }
                if (resolvedAppId == null || Strings.isBlank(resolvedAppId)) {
                    throw new IllegalStateException("Manifest is missing CameraKit application ID in meta-data, expected to be set as: <meta-data android:name=\"com.belrorix.camerakit.app.id\" android:value=\"your-app-id-here\" />");
                }
            }
            String gateway;
            if (appInfo == null || (metaData = appInfo.metaData) == null) {
                gateway = null;
            } else {
                gateway = metaData.getString("com.belrorix.camerakit.remote.service.gateway");
            }
            // Gateway, authority and access token are optional; a blank value is normalised to
            // null, just like a missing one.
            if (gateway != null && Strings.isBlank(gateway)) {
                gateway = null;
            }
            String authority;
            if (appInfo == null || (metaData = appInfo.metaData) == null) {
                authority = null;
            } else {
                authority = metaData.getString("com.belrorix.camerakit.remote.service.authority");
            }
            if (authority != null && Strings.isBlank(authority)) {
                authority = null;
            }
            String accessToken;
            if (appInfo == null || (metaData = appInfo.metaData) == null) {
                accessToken = null;
            } else {
                accessToken = metaData.getString("com.belrorix.camerakit.remote.access.token");
            }
            if (accessToken != null && Strings.isBlank(accessToken)) {
                accessToken = null;
            }
            String versionName = packageInfo != null ? packageInfo.versionName : null;
            // getLongVersionCode exists only from API 28; older releases offer just the int
            // versionCode, which is widened here.
            if (Build.VERSION.SDK_INT >= 28) {
                if (packageInfo != null) {
                    versionCodeValue = packageInfo.getLongVersionCode();
                }
            } else if (packageInfo != null) {
                versionCodeValue = (long) packageInfo.versionCode;
            }
            long versionCode;
            if (versionCodeValue != null) {
                versionCode = versionCodeValue.longValue();
            } else {
                // -1 marks an unknown version when no package info was found.
                versionCode = -1L;
            }
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
            boolean debuggable = appInfo != null && (appInfo.flags & 2) != 0;
            // Goes through withApplicationInfo so that repository and sessionId are also set from
            // the resolved info.
            withApplicationInfo(new ApplicationInfo2(resolvedAppId, validPackageName, versionName, versionCode, debuggable, gateway, authority, accessToken));
        }
        AtomicReference atomicReference = new AtomicReference<>(this.config);
        ScreenState2 screen = (ScreenState2) this;
        screen.pendingRequest = atomicReference;
        // getAndSet returns the previous value, so only the first build in the process sees false;
        // that build is tagged cold and later ones warm.
        boolean andSet = Session.initialized.getAndSet(true);
        // The global error handler is wrapped only once per process.
        if (!andSet) {
            ValueConsumer2 previousHandler = ReactiveHooks.errorHandler;
            // The handler installed before this point is passed into the new ErrorConsumer3.
            ReactiveHooks.errorHandler = new ErrorConsumer3<>(previousHandler);
        }
        // These seven values must already have been set by the concrete ScreenState2 builder, and
        // they are checked before the session is created.
        Preconditions7.checkBuilderRequirement(screen.context4, Context.class);
        Preconditions7.checkBuilderRequirement(screen.analytics, AnalyticsConfig.class);
        Preconditions7.checkBuilderRequirement(screen.repository, ApplicationInfo2.class);
        Preconditions7.checkBuilderRequirement(screen.dispatcher, LibraryInfo.class);
        Preconditions7.checkBuilderRequirement(screen.sessionId, AbstractFeature.class);
        Preconditions7.checkBuilderRequirement(screen.pendingRequest, AtomicReference.class);
        Preconditions7.checkBuilderRequirement(screen.visibleIds, Set.class);
        SessionContextCore sessionContextCore = new SessionContextCore(screen.context4, screen.registry, screen.analytics, screen.repository, screen.dispatcher, null, null, null, null, null, screen.sessionId, screen.pendingRequest, screen.visibleIds);
        // Every subscription started below is added to this group, which ties the session's
        // background work to its lifecycle.
        DisposableGroup sessionOwner = sessionContextCore.getLifecycle();
        Object initialConfig = sessionContextCore.sessionConfigSource;
        if (initialConfig instanceof LazyUninitialized) {
            // Same double-checked pattern as the camera input below: the LazyUninitialized
            // sentinel is the lock and the field is re-read inside, so the startup task is created
            // once.
            synchronized (initialConfig) {
                Object current = sessionContextCore.sessionConfigSource;
                if (current instanceof LazyUninitialized) {
                    current = SessionModules.createStartupTask(sessionContextCore.context, sessionContextCore.getSessionConfig(), sessionContextCore.getSession(), sessionContextCore.getMetricsReporter(), sessionContextCore.getSchedulers(), sessionContextCore.attributedFeature);
                    sessionContextCore.sessionConfigSource = ScopedProvider.checkRecursiveResult(sessionContextCore.sessionConfigSource, current);
                }
                initialConfig = current;
            }
        }
        // The startup completable is subscribed at once, and its Disposable joins the lifecycle
        // group.
        sessionOwner.add(((CompletableBase) ((InstanceProvider) initialConfig).get()).subscribe());
        SessionConfig sessionConfig = sessionContextCore.externalConfig.get();
        if (sessionConfig != null) {
            Source<ImageProcessor> imageProcessor = sessionConfig.imageProcessor;
            if (imageProcessor != null) {
                // The result of attach is turned into a Disposable and kept in the lifecycle
                // group.
                sessionContextCore.getLifecycle().add(SourceProvidersKt.toDisposable(imageProcessor.attach(sessionContextCore.getCameraProviderController())));
            }
        }
        DisposableGroup lifecycle2 = sessionContextCore.getLifecycle();
        Object cameraInput = sessionContextCore.cameraInputSource;
        if (cameraInput instanceof LazyUninitialized) {
            synchronized (cameraInput) {
                Object current = sessionContextCore.cameraInputSource;
                if (current instanceof LazyUninitialized) {
                    current = SessionModules.createCameraInputSource(sessionContextCore.externalConfig, sessionContextCore.getCameraRootView(), sessionContextCore.getConfigurationContext());
                    sessionContextCore.cameraInputSource = ScopedProvider.checkRecursiveResult(sessionContextCore.cameraInputSource, current);
                }
                cameraInput = current;
            }
        }
        // The camera input stream is subscribed once here, and the lifecycle group owns the
        // subscription.
        lifecycle2.add(((Observable) cameraInput).U(new TextureViewMapper<>(sessionContextCore)).subscribe());
        sessionContextCore.getLifecycle().add(SourceProvidersKt.toDisposable(sessionContextCore.getLensRepository()));
        long endMillis = SystemClock2.instance.now(TimeUnit.MILLISECONDS);
        // The end time is the metric timestamp and the difference is its value; for example a
        // start of 1000 and an end of 1250 report 250 ms, tagged cold on the first build.
        sessionContextCore.getOperationalReporter().report(new TimerMetric("session_build_latency", endMillis, endMillis - startMillis).tag("start_type", andSet ? "warm" : "cold"));
        return sessionContextCore;
    }
}
