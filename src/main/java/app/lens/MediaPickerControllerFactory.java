package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.NextEventForwarder2;

public final class MediaPickerControllerFactory implements ViewStubBuilder, ProcessorCallback {

    public final ComponentProvider<MediaPickerBinder> componentProvider;

    public final PublishSubject4<MediaPickerAction> actionsSubject;

    public final ValueConsumer2<MediaPickerAction> actionConsumer;

    public final PublishSubject4<MediaPickerResult> resultsSubject;

    public final Observable2<MediaPickerResult> results;

    public Observable2<ViewStub> viewStubs;

    public MediaPickerControllerFactory(ComponentProvider<? extends MediaPickerBinder> componentProvider) {
        Preconditions6.checkNotNull(componentProvider, "mediaPickerComponentBuilderProvider");
        this.componentProvider = (ComponentProvider<MediaPickerBinder>) componentProvider;
        PublishSubject4<MediaPickerAction> create = PublishSubject4.create();
        Preconditions6.checkExpressionNotNull(create, "PublishSubject.create<MediaPickerUseCase.Action>()");
        this.actionsSubject = create;
        PublishSubject4<MediaPickerResult> create2 = PublishSubject4.create();
        Preconditions6.checkExpressionNotNull(create2, "PublishSubject.create<MediaPickerUseCase.Result>()");
        this.resultsSubject = create2;
        this.actionConsumer = new ActionConsumer8(new NextEventForwarder2(this.actionsSubject));
        Observable2<MediaPickerResult> refCount = this.resultsSubject.hide().replay(1).refCount();
        Preconditions6.checkExpressionNotNull(refCount, "resultsSubject.hide().replay(1).refCount()");
        this.results = refCount;
        Observable2 empty = EmptyObservable3.INSTANCE;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        this.viewStubs = empty;
    }

    @Override
    public ValueConsumer2<MediaPickerAction> actions() {
        return this.actionConsumer;
    }

    @Override
    public Observable2<MediaPickerResult> results() {
        return this.results;
    }

    @Override
    public ControllerFactory withViewStub(Observable2 viewStubProvider) {
        Preconditions6.checkNotNull(viewStubProvider, "viewStubProvider");
        this.viewStubs = viewStubProvider;
        return this;
    }

    @Override
    public Object create() {
        LensViewModel lensViewModel = (LensViewModel) ((ComponentBuilder8) this.componentProvider.get().viewStub(this.viewStubs)).build();
        Observable2<Object> observable = lensViewModel.getObservable();
        ProcessorCallback useCase = lensViewModel.useCase();
        return new MediaPickerController(this, observable, useCase);
    }
}
