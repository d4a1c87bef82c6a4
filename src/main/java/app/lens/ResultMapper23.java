/*
 * Maps editor results to playback commands. The commands are then turned into playback states by
 * PlaybackMapper. The video URI in each result is first translated by the cameraRollUriExtractor
 * from the holder's playbackState. Every branch yields a stream built by Observable2.just, except
 * the fallback.
 */
package app.lens;

public final class ResultMapper23<T, R> implements Mapper2 {
    public final PlaybackBinding holder;

    @Override
    public Object map(Object obj) {
        BaseResult result = (BaseResult) obj;
        Preconditions6.checkNotNull(result, "result");
        // getClass() dereferences the provider, so a null playbackState fails here with
        // NullPointerException before any branch runs.
        VideoEditorProvider editorProvider = holder.playbackState;
        editorProvider.getClass();
        Observable2 observable;
        // A newly shown video and updated edits lead to the same command. Both build a
        // PlayVideoEvent from the result's edits: start and end position, rotation and muted flag.
        if (result instanceof VideoShownState) {
            VideoShownState videoShown = (VideoShownState) result;
            VideoEdits edits = videoShown.edits;
            observable = Observable2.just(new PlayVideoEvent(
                    editorProvider.cameraRollUriExtractor.extract(videoShown.videoUri),
                    edits.startPosition,
                    edits.endPosition,
                    edits.rotation,
                    edits.muted
               ));
            Preconditions6.checkNotNullExpressionValue(observable, "just(\n                Vi\u2026          )\n            )");
        } else if (result instanceof EditsUpdated) {
            EditsUpdated editsUpdated = (EditsUpdated) result;
            VideoEdits edits = editsUpdated.edits;
            observable = Observable2.just(new PlayVideoEvent(
                    editorProvider.cameraRollUriExtractor.extract(editsUpdated.videoUri),
                    edits.startPosition,
                    edits.endPosition,
                    edits.rotation,
                    edits.muted
               ));
            Preconditions6.checkNotNullExpressionValue(observable, "just(\n                Vi\u2026          )\n            )");
        } else if (result instanceof PositionSelected) {
            PositionSelected positionSelected = (PositionSelected) result;
            observable = Observable2.just(new ShowFrame(editorProvider.cameraRollUriExtractor.extract(
                    positionSelected.videoUri), positionSelected.position)
            );
            Preconditions6.checkNotNullExpressionValue(observable, "just(\n                Vi\u2026          )\n            )");
        } else {
            // Results of any other type produce no command.
            observable = EmptyObservable3.INSTANCE;
            Preconditions6.checkNotNullExpressionValue(observable, "empty()");
        }
        return observable;
    }

    public ResultMapper23(PlaybackBinding params) {
        this.holder = params;
    }
}
