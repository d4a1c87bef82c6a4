/*
 * Queues tasks that take an LSCoreManagerWrapper until drainPending runs them against one. It also
 * holds the lens core, a component factory, an aspect-fill flag and a lazily built session.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class PendingLensTasks {

    public final LensCore lensCore;
    public final MultiComponentFactory multiComponentFactory;
    public final boolean aspectFillForVertical;
  
  
    public final LinkedBlockingDeque<ParamFunction<LSCoreManagerWrapper, UnitValue>> queue;
    public final LazyValue<LensCoreSession> lazyHolder;

   
   
public PendingLensTasks(final LensCore lensCore, final MultiComponentFactory multiComponentFactory, final boolean aspectFillForVertical) {
       Checks.checkParam(lensCore, "lensCore");
       Checks.checkParam(multiComponentFactory, "multiComponentFactory");
       this.lensCore = lensCore;
       this.multiComponentFactory = multiComponentFactory;
       this.aspectFillForVertical = aspectFillForVertical;
		 
       queue = new LinkedBlockingDeque<ParamFunction<LSCoreManagerWrapper, UnitValue>>();
       // The session is created on first access through LazyFactory, using a th5 built from this
       // instance.
       lazyHolder = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.th5(this));
   
  }
	
	
  public static final void drainPending(final PendingLensTasks tasks, final LSCoreManagerWrapper wrapper) {
        // The queue is emptied into a list before any task runs, so tasks that enqueue more work
        // during the loop leave that work for the next drain.
        if (!tasks.queue.isEmpty()) {
           final ArrayList list = new ArrayList();
            while (!tasks.queue.isEmpty()) {
               final ParamFunction<LSCoreManagerWrapper, UnitValue> task = tasks.queue.poll();
                // poll can return null if another thread took the last task after the isEmpty
                // check. Such nulls are skipped.
                if (task != null) {
                    list.add(task);
                }
            }
            for (final ParamFunction pending : (Iterable<? extends ParamFunction>) list) {
               pending.invoke(wrapper);
           }
       }
  }
}
