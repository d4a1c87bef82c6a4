/*
 * Declares an empty session type with a nested listener that gets created, opened and updated
 * callbacks for a session.
 */
package com.zenbelor.recorder.core.drawing;

public interface DrawingSession {

    public interface DrawingSessionListener {
        void onCreated(DrawingSession drawingSession);

        void onOpened(DrawingSession drawingSession);

        void onUpdated(DrawingSession drawingSession, int value, boolean flag);
    }
}
