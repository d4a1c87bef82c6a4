/*
 * Turns each ProcessorState into an active flag. A running or starting state resets the
 * processor's timer, emits a ProcessorEvent tagged DefaultLensProcessor and pushes true to the
 * relay. Every other state pushes false.
 */
package app.lens;

import relay.ValueRelay;

public final class ProcessingStateConsumer<T> implements ValueConsumer {
  public final LensProcessorHost processor;
	public final ValueRelay activeRelay;
  
  @Override
  public void accept(final Object value) {
      final ProcessorState event = (ProcessorState) value;
      final Boolean active;
      if (event instanceof RunningState || event instanceof StartingState) {
          this.processor.timer.reset();
          this.processor.events.sink().accept(new ProcessorEvent(0, 0, "DefaultLensProcessor", 3, null));
        
				 
             active = Boolean.TRUE;
        } else {
            active = Boolean.FALSE;
        }
       // The relay receives a value for every state, so repeated states produce repeated flags.
       this.activeRelay.accept(active);
   
  }
  
  public ProcessingStateConsumer(final LensProcessorHost processor, final ValueRelay activeRelay) {
      
       this.processor = processor;
       this.activeRelay = activeRelay;
   
  }
}
