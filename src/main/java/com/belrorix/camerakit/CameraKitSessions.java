/*
 * Creates configured CameraKit builders and checks device graphics support. createSession applies
 * the default configuration to a new builder and stores the application context, the lifecycle
 * owner and a new environment on it. It also publishes that environment in the static
 * AppEnvironment.current and lets an extension registry, when present, replace the returned
 * builder. supportsGlesVersion runs an EGL probe for GlesVersion.GLES30 inside a trace section and
 * reports whether it passed. Any throwable raised in createSession reaches the caller unchanged
 * through rethrow.
 */
package com.belrorix.camerakit;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.internal.GlesProbeException;
import com.belrorix.camerakit.internal.GlesVersion;

import app.lens.AppEnvironment;
import app.lens.BuilderBase;
import app.lens.BuilderDefaults;
import app.lens.CameraKitBuilderImpl;
import app.lens.DeviceFlags;
import app.lens.EglContextProbe;
import app.lens.EglProbeOptions;
import app.lens.EnvironmentDefaults;
import app.lens.LibraryInfo;
import app.lens.ModuleDefaults;
import app.lens.NoOpConsumer;
import app.lens.SdkSettings;
import app.lens.Session;
import app.lens.SessionConfig;
import app.lens.SessionDefaults;
import app.lens.Tracing;
import app.lens.ValueHolder;

public final class CameraKitSessions {

    public static final CameraKit.CameraKitBuilder createSession(
            Context context,
            LifecycleOwner owner) {
        try {
            Session session = SessionDefaults.SESSION;
            int value = SdkSettings.VALUE;
            BuilderBase base = new CameraKitBuilderImpl();
            ModuleDefaults moduleDefaults = BuilderDefaults.MODULE_DEFAULTS;
            // apply returns a BuilderBase; the cast below assumes it is a CameraKitBuilderImpl,
            // and if it is not, the ClassCastException goes to the catch and is rethrown.
            BuilderBase configured = base.apply(BuilderDefaults.CONFIGURATION);
            LibraryInfo libraryInfo = new LibraryInfo("1.6.17+31c3dfa4.33535", 210044152, 158);
            CameraKitBuilderImpl builder = (CameraKitBuilderImpl) configured;
            CameraKit.CameraKitBuilder cameraKitBuilder = builder;
            builder.libraryInfo = libraryInfo;
            NoOpConsumer withBuilder = NoOpConsumer.INSTANCE;
            SessionConfig config = builder.config;
            config.withBuilder = withBuilder;
            builder.stringSet = SessionDefaults.DEFAULT_SET;
            // Both context fields get the application context, so the builder never stores the
            // passed context itself.
            Context applicationContext = context.getApplicationContext();
            builder.context = applicationContext;
            builder.applicationContext = applicationContext;
            AppEnvironment environment = new AppEnvironment(
                    EnvironmentDefaults.INSTANCE,
                    AppEnvironment.from(applicationContext));
            // Each call overwrites this shared static holder, so it holds the environment built by
            // the latest createSession call.
            AppEnvironment.current = new ValueHolder<>(environment);
            builder.environment = environment;
            builder.config.lifecycleOwner = owner;

            // The registry is stored on the builder even when null; a null registry skips the
            // extension step, and the builder is returned as configured.
            Extension.Registry registry = Extension.Registry.Companion.getOrNull();
            builder.extensionRegistry = registry;
            if (registry != null) {
                registry.toString();
                Extension.Point point = registry
                        .extend(
                                cameraKitBuilder,
                                CameraKit.CameraKitBuilder.class);
                // The point is closed before its value is read, and that value becomes the
                // returned builder; if it is not a CameraKitBuilder, the cast fails and the error
                // is rethrown.
                point.close();
                cameraKitBuilder = (CameraKit.CameraKitBuilder) point.getValue();
            }
            return cameraKitBuilder;
        } catch (Throwable thrown) {
            // rethrow throws by itself, so this throw is never reached; it only lets the compiler
            // see that the method ends here.
            throw rethrow(thrown);
        }
    }

    public static final boolean supportsGlesVersion(Context context) {
        Session session = SessionDefaults.SESSION;
        GlesVersion glesVersion = GlesVersion.GLES30;
        boolean defaultFlag = DeviceFlags.DEFAULT_FLAG;
        // Paired with Tracing.end in finally, so the section closes whether the probe passes,
        // fails or throws.
        Tracing.begin("Devices#supportsGlesVersion");
        boolean supported = true;
        try {
            // Never taken; keeps the catch clause below reachable.
            if (false) {
                throw (GlesProbeException) null;
            }
            // Any result of probe() is ignored; support is judged only by whether it throws
            // GlesProbeException.
            new EglContextProbe(glesVersion, new EglProbeOptions(true)).probe();
        } catch (GlesProbeException e) {
            // Only GlesProbeException yields false; any other exception leaves the method after
            // the trace section ends.
            supported = false;
        } finally {
            Tracing.end();
        }
        return supported;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates as-is;
        // the RuntimeException return type is never produced and only lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }

}
