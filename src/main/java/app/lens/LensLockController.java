package app.lens;

public final class LensLockController implements ItemFetcher {

	public final SessionProvider2 lensLocker;
	public final Clock2 clock;
	public final gv3<BaseLensHolder> actions;
	public final ValueConsumer2<BaseLensHolder> actionStream;
    public final LazyValue countdownState;
	
	public LensLockController(
			SessionProvider2 lensLocker,
			QualifiedSchedulers qualifiedSchedulers,
			Clock2 clock,
			ty6<Boolean> enableCountdown ) {
		super();
		Preconditions6.checkParameterNotNull(lensLocker, "lensLocker");
		Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
		Preconditions6.checkParameterNotNull(clock, "clock");
		Preconditions6.checkParameterNotNull(enableCountdown, "enableCountdown");
		this.lensLocker = lensLocker;
		this.clock = clock;

        gv3 pocResult = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(pocResult, "PublishSubject.create<Lo\u2026.Action>().toSerialized()");
		this.actions = pocResult;
		this.actionStream = new ForwardingConsumer2<>(this);
        this.countdownState = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.gq2(this));
	}
	
	@Override
    public ValueConsumer2<BaseLensHolder> a() {
		return actionStream;
	}

	@Override
	public ty6<AbstractLensBase5> b() {
		return (ty6) countdownState.getValue();
	}
}
