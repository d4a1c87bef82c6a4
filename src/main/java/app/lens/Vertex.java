package app.lens;

import com.belrorix.camerakit.internal.TaskState;

import java.util.concurrent.atomic.AtomicReference;

public final class Vertex {
    public AtomicReference<TaskState> subscribers;
    public p91 scheduler;
    public String label;
    public VertexPayload payload;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vertex)) {
            return false;
        }
        Vertex test = (Vertex) obj;
        if (!Preconditions6.f(this.label, test.label) || !Preconditions6.f(this.payload, test.payload) || !Preconditions6.f(this.scheduler, test.scheduler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.label;
        int result = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        VertexPayload vertexPayload = this.payload;
        int hashCode2 = (hashCode + (vertexPayload != null ? vertexPayload.hashCode() : 0)) * 31;
        p91 invoker = this.scheduler;
        if (invoker != null) {
            result = invoker.hashCode();
        }
        return hashCode2 + result;
    }

    @Override
    public String toString() {
        return "Vertex{" + this.label + "}";
    }
}
