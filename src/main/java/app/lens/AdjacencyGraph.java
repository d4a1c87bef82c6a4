package app.lens;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Iteration follows vertex insertion order. adjacency stays null until assigned.
 */
public final class AdjacencyGraph<Vertex> {

    /** Таблица смежности: вершина -> множество смежных вершин. */
    public LinkedHashMap<Vertex, Set<Vertex>> adjacency;

}
