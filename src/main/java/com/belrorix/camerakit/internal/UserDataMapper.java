package com.belrorix.camerakit.internal;

import com.looksery.sdk.domain.LensUserData;

/**
 * Stateless mapper from a score result to lens user data, copying display user name, display name,
 * birth date and country code.
 */
public final class UserDataMapper extends LambdaBase implements app.lens.ParamFunction {
    public static final UserDataMapper INSTANCE = new UserDataMapper();

    @Override
    public Object invoke(Object entries) {
        app.lens.ScoreResult scoreResult = (app.lens.ScoreResult) entries;
        app.lens.Preconditions6.checkNotNullParameter(
                scoreResult,
                "result"
        );
        // The score is narrowed with an int cast before it is stored.
        return new LensUserData(
                scoreResult.displayUserName,
                scoreResult.displayName,
                (int) scoreResult.score,
                scoreResult.birthDate,
                "",
                scoreResult.countryCode
        );
    }

    public UserDataMapper() {
        super(1);
    }
}
