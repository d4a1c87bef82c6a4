package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class LensStatusComponent extends LensComponentBase {
        public volatile Object schedulers = new LazyUninitialized();
        public volatile Object handler = new LazyUninitialized();
        public volatile Object reserved = new LazyUninitialized();
        public final LensesSource lensRepository;
        public final LensFeature2 component;
        public final Observable<CarouselEventListener> statusStream;

        @Override
        public KeyboardEventHandler getHandler() {
            Object handler = this.handler;
            if (handler instanceof LazyUninitialized) {
                synchronized (handler) {
                    Object current = this.handler;
                    if (current instanceof LazyUninitialized) {
                        LensesSource keyboardSource = this.lensRepository;
                        QualifiedSchedulers schedulers = this.getSchedulers();
                        Preconditions6.checkParameterNotNull(keyboardSource, "lensRepository");
                        Preconditions6.checkParameterNotNull(schedulers, "qualifiedSchedulers");
                        ViewStateUpdater updater = new ViewStateUpdater(keyboardSource, schedulers);
                        this.handler = ScopedProvider.checkRecursiveResult(this.handler, updater);
                        current = updater;
                    }
                    handler = current;
                }
            }
            return (KeyboardEventHandler) handler;
        }

        public final QualifiedSchedulers getSchedulers() {
            Object schedulers = this.schedulers;
            if (schedulers instanceof LazyUninitialized) {
                synchronized (schedulers) {
                    Object current = this.schedulers;
                    if (current instanceof LazyUninitialized) {
                        hx0 attributedFeature = ((CameraComponent)this.component).getExecutor();
                        CameraCallback schedulersProvider = ((CameraComponent)this.component).getConfig();
                        Preconditions6.checkParameterNotNull(attributedFeature, "attributedFeature");
                        Preconditions6.checkParameterNotNull(schedulersProvider, "schedulersProvider");
                        current = ((ScheduledExecutor)schedulersProvider).scheduleFor(attributedFeature, "LensesStatusComponent");
                        this.schedulers = ScopedProvider.checkRecursiveResult(this.schedulers, current);
                    }
                    schedulers = current;
                }
            }
            return (QualifiedSchedulers) schedulers;
        }

        public LensStatusComponent(LensFeature2 component, Observable<CarouselEventListener> statusStream, LensesSource lensRepository) {
            this.lensRepository = lensRepository;
            this.component = component;
            this.statusStream = statusStream;
        }
    }
