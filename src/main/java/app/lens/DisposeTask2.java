/*
 * Task whose run only reads the owner's explorer use case via getClass, throwing
 * NullPointerException if it is null.
 */
package app.lens;

public final class DisposeTask2 implements Task {
    public final ArBarLensBuilder owner;

    public DisposeTask2(ArBarLensBuilder arBarLensBuilder) {
        this.owner = arBarLensBuilder;
    }

    @Override // app.lens.Task
    public final void run() {
        this.owner.cameraExplorerUseCase.getClass();
    }
}
