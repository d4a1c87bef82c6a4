package app.lens;

public final class LoadingState5 extends StateBase {

	public final String message;

	public LoadingState5(String message) {
		super(null);
		this.message = message;
	}

	@Override
	public boolean equals(Object which) {
		if (this != which) {
			if (which instanceof LoadingState5) {
				LoadingState5 loadingState5Var = (LoadingState5)which;
				if (Preconditions6.areEqual(this.message, loadingState5Var.message)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		String message = this.message;

		return message != null ? message.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "Loading(message=" + this.message + ")";
	}

}
