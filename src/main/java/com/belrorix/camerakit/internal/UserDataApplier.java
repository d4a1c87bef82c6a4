package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.LensUserData;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ScoreResult;
import app.lens.UnitValue;

/**
 * One-argument function that maps the captured data through UserDataMapper.INSTANCE and sets the
 * result as the wrapper's user data. The mapping runs again on every invoke.
 */
public final class UserDataApplier extends Lambda2 implements ParamFunction {
    public final ScoreResult userDataSource;

    @Override
    public Object invoke(Object object) {
        LSCoreManagerWrapper $receiver = (LSCoreManagerWrapper) object;
        Preconditions6.checkParameterNotNull($receiver, "$receiver");
        // The mapper's result must be a LensUserData, or this cast throws ClassCastException.
        $receiver.setUserData((LensUserData) UserDataMapper.INSTANCE.map(userDataSource));
        return UnitValue.INSTANCE;
    }

    public UserDataApplier(ScoreResult pg) {
        super(1);
        this.userDataSource = pg;
    }
}
