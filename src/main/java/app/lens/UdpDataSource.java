/*
 * Reads bytes from a UDP endpoint given by a URI's host and port, and joins a multicast group when
 * the host is a multicast address. open() binds a socket to that address, and read() receives one
 * datagram at a time into a fixed buffer, handing it out over as many calls as the caller's read
 * sizes need. close() releases the sockets and resets all state. Base-class callbacks mark
 * initialization, start, each received datagram's byte count, and end.
 */
package app.lens;

import android.net.Uri;

import com.belrorix.camerakit.internal.qi_2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public final class UdpDataSource extends TransferBase {

   public Uri uri;
   public DatagramSocket socket;
   public MulticastSocket multicastSocket;
   public InetAddress address;
   public InetSocketAddress socketAddress;
   public boolean opened;
   public int packetRemaining;
   public final int timeout;
   public final byte[] packetBuffer;
   public final DatagramPacket packet;

   /**
    * The packet can hold only maxPacketSize bytes, so DatagramSocket discards any excess in longer
    * datagrams.
    */
   public UdpDataSource(int maxPacketSize, int socketTimeoutMillis) {
      super(true);
      this.timeout = socketTimeoutMillis;
      this.packetBuffer = new byte[maxPacketSize];
      this.packet = new DatagramPacket(this.packetBuffer, 0, maxPacketSize);
   }

   @Override
  public long open(DataSpec2 dataSpec) throws qi_2 {
      this.uri = dataSpec.uri;
      String host = this.uri.getHost();
      int port = this.uri.getPort();
      this.transferInitializing(dataSpec);

      try {
         this.address = InetAddress.getByName(host);
         this.socketAddress = new InetSocketAddress(this.address, port);
         if (this.address.isMulticastAddress()) {
            this.multicastSocket = new MulticastSocket(this.socketAddress);
            this.multicastSocket.joinGroup(this.address);
            this.socket = this.multicastSocket;
         } else {
            this.socket = new DatagramSocket(this.socketAddress);
         }
      } catch (IOException e) {
         // Failures while resolving the host or while creating, binding or joining the socket are
         // wrapped in qi_2.
         throw new qi_2(e);
      }

      try {
         this.socket.setSoTimeout(this.timeout);
      } catch (SocketException e) {
         throw new qi_2(e);
      }

      this.opened = true;
      this.transferStarted(dataSpec);
      return -1L;
   }

   @Override
   public int read(byte[] buffer, int offset, int readLength) throws qi_2 {
      if (readLength == 0) {
         return 0;
      } else {
         // A new datagram is received only after the previous one is fully consumed. receive
         // blocks until data arrives or the timeout set in open runs out, and a timeout also
         // surfaces as qi_2.
         if (this.packetRemaining == 0) {
            try {
               this.socket.receive(this.packet);
            } catch (IOException e) {
               throw new qi_2(e);
            }

            this.packetRemaining = this.packet.getLength();
            this.bytesTransferred(this.packetRemaining);
         }

         // This is the offset of the unread part. With a 1000-byte datagram and 400 bytes left,
         // reading starts at 600.
         int packetOffset = this.packet.getLength() - this.packetRemaining;
         // A read never crosses a datagram boundary. Asking for 1000 bytes with 400 left returns
         // 400, and the next call receives a fresh datagram.
         int bytesToRead = Math.min(this.packetRemaining, readLength);
         System.arraycopy(this.packetBuffer, packetOffset, buffer, offset, bytesToRead);
         this.packetRemaining -= bytesToRead;
         return bytesToRead;
      }
   }

   @Override
   public Uri getUri() {
      return this.uri;
   }

   @Override
   public void close() {
      this.uri = null;
      if (this.multicastSocket != null) {
         try {
            // Errors from leaving the group are ignored so that the socket still gets closed
            // below.
            this.multicastSocket.leaveGroup(this.address);
         } catch (IOException e) {
         }

         this.multicastSocket = null;
      }

      if (this.socket != null) {
         this.socket.close();
         this.socket = null;
      }

      this.address = null;
      this.socketAddress = null;
      // Resetting the count makes the first read after a reopen start with a fresh receive instead
      // of stale buffer data.
      this.packetRemaining = 0;
      // transferEnded fires only if open completed, and only once per open, because the flag is
      // cleared first.
      if (this.opened) {
         this.opened = false;
         this.transferEnded();
      }

   }
}
