package app.lens;

public final class EditButtonTransformer implements StreamTransformer<ShowStateBase, ShowStateBase> {

	public final Observable2<Boolean> showEditButton;

	public EditButtonTransformer(Observable2<Boolean> showEditButton) {
		Preconditions6.checkNotNull(showEditButton, "showEditButton");

		this.showEditButton = showEditButton;
	}

	@Override
	public ObservableSource2<ShowStateBase> transform(Observable2<ShowStateBase> observable) {
		Preconditions6.checkNotNull(observable, "upstream");

		Observable2<ShowStateBase> observable2 = observable.switchMap(new ModelMapper5<>(this));

		Preconditions6.checkNotNullExpressionValue(observable2, "upstream.switchMap { mod…}\n            }\n        }");

		return observable2;
	}

}
