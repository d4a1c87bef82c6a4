/*
 * Runnable that tears down a player's stages and surface. Each stage is reset and, when it has a
 * source, detached from its source and target; then the surface, if any, is released. The player
 * must be a MediaSink, or the cast fails.
 */
package app.lens;

    public final class PlayerReleaser implements Runnable {
        public final PlaybackTarget player;

        public PlayerReleaser(PlaybackTarget target) {
            this.player = target;
        }

        @Override
        public void run() {
            MediaSink sink = (MediaSink) this.player;
            for (FrameStage stage : sink.stages) {
               stage.reset(true);
               SourceHandle source = stage.source;
                if (source != null) {
                    SafeSource safeSource = (SafeSource) source;
                   stage.source = null;
                   stage.target = null;
               }
            }
					   SurfaceResources resources = sink.resources;
                SurfaceHandle surface = resources.surface;
                if (surface != null) {
                    surface.release();
                    // Clearing the field makes a repeated run skip the release.
                    resources.surface = null;
                }
        }
    }
