/*
 * Static helper that rejects a null RecyclerView and returns a new RecyclerViewObservable over it
 * on each call, so callers receive scroll events as a stream.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView相关扩展函数，支持RxJava响应式编程
 * 
 * 该类将RecyclerView的滚动事件转换为RxJava可观察序列
 * 便于响应式地处理滚动事件
 */
public abstract class RecyclerViewKt {
   public static final Observable2<RecyclerViewScrollEvent> scrollEvents(RecyclerView $this$scrollEvents) {
      Preconditions6.checkParameterIsNotNull($this$scrollEvents, "$this$scrollEvents");
      return new RecyclerViewObservable($this$scrollEvents);
   }
}
