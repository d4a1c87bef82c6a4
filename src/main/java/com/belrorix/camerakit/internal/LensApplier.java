/*
 * Applies a lens to the LSCoreManagerWrapper from the URI passed to invoke and answers with a
 * Boolean. If the session does not contain the lens id yet, it first publishes an InitiatedEvent
 * and passes the id to replaceDisabledLensIds. It then builds a ComplexEffectDescriptor from the
 * request and session and applies it either async or directly. After that it installs a
 * serialized-data listener, restores any saved data, and records the response under the lens id in
 * the session's disposables.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.ApiLevel;
import com.looksery.sdk.domain.ComplexEffectDescriptor;
import com.looksery.sdk.domain.ComplexEffectFormat;
import com.looksery.sdk.domain.UserDataAccess;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import app.lens.BaseSavedState;
import app.lens.DefaultFilterApplicator;
import app.lens.FilterRequest;
import app.lens.InitiatedEvent;
import app.lens.LensId;
import app.lens.LensInfoMapper;
import app.lens.LensSessionManager;
import app.lens.ListUtils;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.Response2;
import app.lens.SerializedDataForwarder;
import app.lens.SetUtils;
import app.lens.TextCharsets;
import app.lens.ValueHolder3;

public final class LensApplier extends LambdaBase implements ParamFunction {
    public final DefaultFilterApplicator environment;
    public final Response2 disposable;
    public final FilterRequest request;
    public final LSCoreManagerWrapper wrapper;

    public LensApplier(LSCoreManagerWrapper lSCoreManagerWrapper, FilterRequest filterRequest, Response2 response, DefaultFilterApplicator filterEnvironment) {
        super(1);
        this.wrapper = lSCoreManagerWrapper;
        this.request = filterRequest;
        this.disposable = response;
        this.environment = filterEnvironment;
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        // The argument must be a String URI; any other type throws ClassCastException.
        return Boolean.valueOf(applyLens((String) obj));
    }

    public final boolean applyLens(String str) {
        Preconditions6.checkParameterNotNull(str, "uri");
        LensId id = this.request.id;
        String value = id.value;
        // The InitiatedEvent is published only when the session lacks this id, so applying an id
        // already present emits no new event.
        if (!this.environment.lensCore.session.contains(id)) {
            Objects.toString(this.request.id);
            ValueHolder3<BaseSavedState> events = this.environment.lensCore.session.events;
            List list = ListUtils.singletonList(this.request);
            events.accept(new InitiatedEvent(list));
        }
        LensSessionManager.replaceDisabledLensIds(this.environment.lensCore.session, SetUtils.singletonSet(value));
        // The initialization effect is switched off before the new descriptor is built and
        // applied.
        this.wrapper.setInitializationEffectEnabled(false);
        // The effect is named by the lens id string and the URI. A single-file response loads as
        // an ARCHIVE; anything else loads as a DIRECTORY.
        ComplexEffectDescriptor.Builder newBuilder = ComplexEffectDescriptor.newBuilder(value, str, this.disposable.isSingleFile ? ComplexEffectFormat.ARCHIVE : ComplexEffectFormat.DIRECTORY);
        byte[] bArr = this.request.launchData;
        // Launch metadata is optional and is set only when the request carries it.
        if (bArr != null) {
            newBuilder.setLaunchMetadata(bArr);
        }
        ApiLevel apiLevel = LensInfoMapper.toApiLevel(this.request.apiLevel);
        Objects.toString(apiLevel);
        newBuilder.setLensApiLevel(apiLevel);
        // The mapping goes by ordinal, so the order of the enum constants matters. Ordinal 0 maps
        // to UNRESTRICTED, 1 maps to RESTRICTED, and any other constant throws
        // UnmatchedBranchException.
        int ordinal = this.request.publicApiUserDataAccess.ordinal();
        UserDataAccess accessType;
        if (ordinal == 0) {
            accessType = UserDataAccess.UNRESTRICTED;
        } else if (ordinal == 1) {
            accessType = UserDataAccess.RESTRICTED;
        } else {
            throw new UnmatchedBranchException();
        }
        Objects.toString(accessType);
        newBuilder.setPublicApiUserDataAccess(accessType);
        Number number = this.environment.lensCore.session.seed;
        // A session with no seed leaves the descriptor's seed at whatever the builder holds by
        // default.
        if (number != null) {
            newBuilder.setSeed(number.intValue());
        }
        ComplexEffectDescriptor build = newBuilder.build();
        Objects.toString(build);
        Objects.toString(this.request);
        // The request's async flag picks applyComplexEffectAsync or applyComplexEffect for the
        // same descriptor.
        if (this.request.async) {
            this.wrapper.applyComplexEffectAsync(build);
        } else {
            this.wrapper.applyComplexEffect(build);
        }
        // The serialized-data listener is set after the effect call and before
        // restoreSerializedData below.
        this.wrapper.setSerializedDataListener(new SerializedDataForwarder(this));
        byte[] bArr2 = this.request.serializedData;
        if (bArr2 != null) {
            LSCoreManagerWrapper lSCoreManagerWrapper = this.wrapper;
            Charset charset = TextCharsets.DEFAULT;
            // Saved data is decoded from bytes with TextCharsets.DEFAULT and handed over as a
            // String.
            lSCoreManagerWrapper.restoreSerializedData(new String(bArr2, charset));
        }
        // Stores a one-element set holding this response under the lens id string.
        this.environment.lensCore.session.disposables.put(value, SetUtils.singletonSet(this.disposable));
        // Always reports true; failures can only show up as exceptions from the calls above.
        return true;
    }
}
