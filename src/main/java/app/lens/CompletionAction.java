/*
 * Running the task passes IgnoredInputState.instance to the subject's source.
 */
package app.lens;

public final class CompletionAction implements Task {
    public final SourceEmitter subject;

    public CompletionAction(SourceEmitter subject) {
        this.subject = subject;
    }

    @Override
    public final void run() {
        subject.source.accept(IgnoredInputState.instance);
    }
}
