package app.lens;

public final class InnerClientCall<ReqT> extends bl6<ReqT> {
   public final kg6 config;
   public final hh7 method;
   public final p61.a_2 outer;
   public final kg4 settings;

   public InnerClientCall(p61.a_2 outer, hh7 method, o56 executor, kg6 config, sv0 tracer, kg4 settings) {
      super(method, executor, p61.j(outer.this$0), p61.n(outer.this$0), p61.q(outer.this$0), p61.h(outer.this$0, config), p61.r(outer.this$0).h(), config.a(g95.d), config.a(g95.e), tracer);
      this.outer = outer;
      this.method = method;
      this.config = config;
      this.settings = settings;
   }
}
