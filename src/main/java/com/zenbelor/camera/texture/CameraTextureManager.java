/*
 * Creates and releases a camera texture and reports its surfaces through two event streams,
 * created and released, each event carrying a lifecycle state and a GLRender.
 */
package com.zenbelor.camera.texture;

import events.EventStream;

import com.zenbelor.camera.internals.codec.video.opengl.GLRender;

public interface CameraTextureManager {
    void create();

    void release();

    EventStream<SurfaceState> observeCreatedSurfaces();

    EventStream<SurfaceState> observeReleasedSurfaces();

    interface SurfaceState {
        enum State {
            CREATED,
            NEW_FRAME_AVAILABLE,
            BEFORE_RELEASE,
            RELEASED,
        }

        State getState();
        GLRender getGlRender();
    }
}
