package app.lens;

import java.util.Map;

public final class ComponentDependencies implements Marker13 {

    public final Map map;
    public final HeaderProvider headerProvider;
    public final Scheduler scheduler;
    public final Clock clock;
    public final SerializedSubject logger;

    public ComponentDependencies(Map map, HeaderProvider headerProvider, Scheduler scheduler, Clock clock, SerializedSubject logger) {
        this.map = map;
        this.headerProvider = headerProvider;
        this.scheduler = scheduler;
        this.clock = clock;
        this.logger = logger;
    }
}
