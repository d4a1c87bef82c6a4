/*
 * Holds the persistence repository passed at construction, after null checks on that repository
 * and on the parent container.
 */
package app.lens;

public final class PersistenceHolder2 {

    public final PersistenceRepository persistenceRepository;

    public PersistenceHolder2(
            PersistenceRepository persistenceRepository,
            DisposableContainer parentDisposable) {

        Preconditions6.checkNotNull(persistenceRepository, "persistenceRepository");
        Preconditions6.checkNotNull(parentDisposable, "parentDisposable");
        this.persistenceRepository = persistenceRepository;
    }
}
