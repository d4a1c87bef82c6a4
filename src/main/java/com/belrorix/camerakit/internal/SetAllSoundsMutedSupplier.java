/*
 * Builds a new AudioMuteController for the player's lens engine on each invoke, passing false, the
 * label "DefaultAudioPlayer#setAllSoundsMuted", true and UnitValue.INSTANCE. The engine is read
 * from the player at call time, not when this supplier is constructed.
 */
package com.belrorix.camerakit.internal;

import app.lens.AudioMuteController;
import app.lens.LensEngine;
import app.lens.NoParamFunction;
import app.lens.UnitValue;
import app.lens.VolumeProvider2;

public final class SetAllSoundsMutedSupplier extends LambdaBase implements NoParamFunction {
    public final VolumeProvider2 player;

    public SetAllSoundsMutedSupplier(VolumeProvider2 volumeProvider2) {
        super(0);
        this.player = volumeProvider2;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        LensEngine lensEngine = this.player.lensCore;
        UnitValue unitValue = UnitValue.INSTANCE;
        AudioMuteController audioMuteController = new AudioMuteController(lensEngine, false, "DefaultAudioPlayer#setAllSoundsMuted", true, unitValue);
        audioMuteController.toString();
        return audioMuteController;
    }
}
