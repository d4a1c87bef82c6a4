package app.lens;

import com.belrorix.camerakit.internal.mg7;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressUpdater implements Runnable {
  public final Subchannel channel;
  public final List addresses;

  public AddressUpdater(Subchannel internalSubchannel, List list) {
    this.channel = internalSubchannel;
    this.addresses = list;
  }

  @Override
  public void run() {
    ManagedClientTransport managedClientTransport;
    List unmodifiableList = Collections.unmodifiableList(new ArrayList(this.addresses));
    ListCursor cursor = this.channel.addressCursor;
    SocketAddress currentAddress = cursor.items.get(cursor.position).addresses.get(cursor.mark);
    ListCursor updatedCursor = this.channel.addressCursor;
    updatedCursor.items = unmodifiableList;
    updatedCursor.reset();
    this.channel.currentAddresses = unmodifiableList;
    if (this.channel.connectivity.state == mg7.READY || this.channel.connectivity.state == mg7.CONNECTING) {
      ListCursor searchCursor = this.channel.addressCursor;
      boolean found = false;
      int i = 0;
      while (true) {
        if (i < searchCursor.items.size()) {
          int indexOf = searchCursor.items.get(i).addresses.indexOf(currentAddress);
          if (indexOf != -1) {
            searchCursor.position = i;
            searchCursor.mark = indexOf;
            found = true;
            break;
          }
          i++;
        } else {
          break;
        }
      }
      if (!found) {
        if (this.channel.connectivity.state == mg7.READY) {
          ManagedClientTransport managedClientTransport2 = this.channel.transport;
          this.channel.transport = null;
          this.channel.addressCursor.reset();
          Subchannel.setState(this.channel, mg7.IDLE);
          managedClientTransport = managedClientTransport2;
        } else {
          this.channel.activeTransport.shutdownNow(Status.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
          this.channel.activeTransport = null;
          this.channel.addressCursor.reset();
          Subchannel.reconnect(this.channel);
          managedClientTransport = null;
        }
      } else {
        managedClientTransport = null;
      }
    } else {
      managedClientTransport = null;
    }
    if (managedClientTransport != null) {
      if (this.channel.delayedHandle != null) {
        this.channel.delayedTransport.shutdownNow(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
        this.channel.delayedHandle.cancel();
        this.channel.delayedHandle = null;
        this.channel.delayedTransport = null;
      }
      Subchannel internalSubchannel = this.channel;
      internalSubchannel.delayedTransport = managedClientTransport;
      internalSubchannel.delayedHandle = internalSubchannel.scheduler.schedule(new AddressChangeTask(this), 5L, TimeUnit.SECONDS, this.channel.executor);
    }
  }
}
