package app.lens;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AtomicLongs {
   public static long addCap(long a, long b) {
      long sum = a + b;
      return sum < 0L ? Long.MAX_VALUE : sum;
   }

   public static long getAndAddCapped(AtomicLong atomicLong0, long j) {
      while(true) {
         long j1 = atomicLong0.get();
         long oldValue = Long.MAX_VALUE;
         if(j1 == Long.MAX_VALUE) {
           break;
         }

         long newValue = j1 + j;
         if(newValue >= 0L) {
        	 oldValue = newValue;
         }

         if(atomicLong0.compareAndSet(j1, oldValue)) {
        	 return j1;
         }
      }
      return Long.MAX_VALUE;
   }

	public static long getAndAddCappedSigned(AtomicLong atomicLong0, long j) {
		while(true) {
			long j2 = atomicLong0.get();
			if(j2 == Long.MIN_VALUE) {
				break;
			} else if(j2 == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			} else {
				long newVal = j2 + j;
				if(newVal < 0L) {
					newVal = Long.MAX_VALUE;
				}

				if(atomicLong0.compareAndSet(j2, newVal)) {
					return j2;
				}
			}
		}

		return Long.MIN_VALUE;
	}

  public static long subtractRequested(AtomicLong atomicLong, long j) {
      long cur1;
      long newVal;
      do {
         cur1 = atomicLong.get();
         if(cur1 == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
         }

         newVal = cur1 - j;
         if(newVal < 0L) {
            Throwable e =  new IllegalStateException("More produced than requested: " + newVal);
            ReactiveHooks.reportError(e);
            newVal = 0L;
         }
      } while(!atomicLong.compareAndSet(cur1, newVal));
      return newVal;
   }
}
