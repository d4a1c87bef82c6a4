/*
 * Task that, when run, disables the orientation listener it was given and does nothing else.
 */
package app.lens;

public final class DisableTask implements cb3 {
     public final DeviceOrientationListener controller;

     public DisableTask(DeviceOrientationListener controller) {
          this.controller = controller;
     }

     @Override
     public final void run() {
          this.controller.disable();
     }
}
