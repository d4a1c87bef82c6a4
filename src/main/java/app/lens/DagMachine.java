/*
 * Runs a dependency graph of vertices, each with a state value and an upstream payload.
 * dispatchPending first checks, under the graph lock, whether every vertex has finished, and if so
 * completes the given stream. Otherwise it collects every waiting vertex whose dependencies have
 * all finished, marks those vertices pending, and subscribes to each payload on the vertex's own
 * scheduler or on the default one. The observer for each payload holds a state-update task and an
 * error consumer, both given the vertex, machine, stream and container. tryTransition is the
 * guarded step that moves a vertex out of the pending state.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.l38;
import com.belrorix.camerakit.internal.n47;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Machine graph for dispatcher tasks.
public final class DagMachine {

    /**
     * The adjacency map links each vertex to the vertices it waits on, and the graph object itself
     * is the lock for every state read and change in this class.
     */
    public AdjacencyGraph<Vertex> nodes;
    /**
     * Used for every vertex whose own scheduler is null.
     */
    public Scheduler defaultContext;

    public static final void tryTransition(DagMachine dagMachine, Vertex vertex, n47 taskState, TransitionAction transitionAction) {

        AdjacencyGraph<Vertex> mutableDagSet = dagMachine.nodes;
        synchronized (mutableDagSet) {
            // The compare-and-set succeeds only while the vertex is still pending, so when two
            // transitions race, only the first one runs its action.
            if (vertex.subscribers.compareAndSet(n47.PENDING, taskState)) {
                transitionAction.run();
            } else {
                Objects.toString(vertex.subscribers.get());
                dagMachine.describe();
            }
        }
    }

    // Completes the stream once every node has finished; otherwise starts
    // each waiting node whose dependencies have all finished.
    public static final void dispatchPending(DagMachine dagMachine, TypedStream stream, DisposableContainer disposable) {
        boolean allFinished;
        AdjacencyGraph<Vertex> mutableDagSet = dagMachine.nodes;
        synchronized (mutableDagSet) {
            Set keySet = mutableDagSet.adjacency.keySet();
            allFinished = true;
            // An empty graph leaves allFinished true, so the stream is completed at once.
            if (!(keySet instanceof Collection) || !keySet.isEmpty()) {
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    if (((Vertex) it.next()).subscribers.get() != n47.FINISHED) {
                        allFinished = false;
                        break;
                    }
                }
            }
        }
        // The finished check and the dispatch scan are separate lock sections, so a vertex can
        // change state between them.
        if (allFinished) {
            ((ce8) stream).a();
        } else {
            AdjacencyGraph<Vertex> mutableDagSet2 = dagMachine.nodes;
            ArrayList arrayList;
            synchronized (mutableDagSet2) {
                Map map = mutableDagSet2.adjacency;
                arrayList = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Vertex key;
                    // Only waiting vertices are candidates; a vertex in any other state is
                    // skipped.
                    if (((Vertex) entry.getKey()).subscribers.get() == n47.WAITING) {
                        Iterable iterable = (Iterable) entry.getValue();
                        boolean dependenciesFinished = true;
                        // A vertex with no dependencies counts as ready. For example, a waiting
                        // vertex A with dependencies {B finished, C waiting} is skipped, while a
                        // waiting vertex with dependencies {} is chosen.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator it2 = iterable.iterator();
                            while (it2.hasNext()) {
                                if (((Vertex) it2.next()).subscribers.get() != n47.FINISHED) {
                                    dependenciesFinished = false;
                                    break;
                                }
                            }
                        }
                        key = dependenciesFinished ? (Vertex) entry.getKey() : null;
                    } else {
                        key = null;
                    }
                    if (key != null) {
                        arrayList.add(key);
                    }
                }
                // The chosen vertices are marked pending while the lock is still held, so a
                // concurrent dispatchPending call, which picks only waiting vertices, cannot
                // choose them a second time.
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    ((Vertex) it3.next()).subscribers.set(n47.PENDING);
                }
            }
            arrayList.toString();
            dagMachine.describe();
            // Subscribing happens after the lock is released, so callbacks on other threads that
            // need the graph lock are not held up by this loop.
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                Vertex dagVertex = (Vertex) it4.next();
                UpstreamObservable payload = dagVertex.payload;
                String str = "DagMachineImpl#" + dagVertex.label;
                Preconditions6.checkNotNull(payload, "$this$asyncTraceUpstream");
                Preconditions6.checkNotNull(str, "tag");
                Scheduler scheduler = dagVertex.scheduler;
                if (scheduler == null) {
                    scheduler = dagMachine.defaultContext;
                }
                UpstreamObservable scheduled = payload.subscribeOn(scheduler);
                StateUpdateTask stateTask = new StateUpdateTask(dagVertex, dagMachine, stream, disposable);
                ErrorConsumer errorConsumer = new ErrorConsumer(dagVertex, dagMachine, stream, disposable);
                l38 observer = new l38(errorConsumer, stateTask);
                scheduled.subscribe(observer);
                // The observer is added to the caller's container, which is the same container
                // passed to both callbacks.
                DisposableExtensionsKt.addTo(observer, disposable);
            }
        }
    }

    public final String describe() {
        throw null;
    }
}
