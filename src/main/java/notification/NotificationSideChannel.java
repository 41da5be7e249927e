/*
 * Sends a notification across a Binder boundary through a one-method interface. asInterface
 * returns the local object when the binder lives in the same process. Otherwise it wraps the
 * binder in a Proxy, which writes the arguments into a Parcel and transacts with code 1. The same
 * descriptor string serves both the local lookup and the interface token, so changing one means
 * changing both.
 */
package notification;

import android.app.Notification;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
  void notifyChannel(java.lang.String packageName, int id, java.lang.String tag, android.app.Notification sideChannelNotification) throws RemoteException;

  public static abstract class Stub extends android.os.Binder implements NotificationSideChannel
  {

    /**
     * Returns Proxy.defaultImpl, which is null until that static field is assigned; notifyChannel
     * checks for that case.
     */
    public static NotificationSideChannel getDefaultImpl() {
      return Proxy.defaultImpl;
    }

    /**
     * Cast an IBinder object into an android.support.v4.app.INotificationSideChannel interface,
     * generating a proxy if needed.
     */
    public static NotificationSideChannel asInterface(android.os.IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface localInterface = obj.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
      if (localInterface != null && localInterface instanceof NotificationSideChannel) {
        return (NotificationSideChannel) localInterface;
      }
      return new Proxy(obj);
    }

    private static class Proxy implements NotificationSideChannel {
      public static NotificationSideChannel defaultImpl;
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public void notifyChannel(String packageName, int id, String tag, Notification sideChannelNotification) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
          data.writeString(packageName);
          data.writeInt(id);
          data.writeString(tag);
          // The leading 1 or 0 lets the reader tell a present notification from null before it
          // reads the Notification parcel.
          if (sideChannelNotification != null) {
            data.writeInt(1);
            sideChannelNotification.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // One-way call; hand over to the default implementation only when the transaction is not handled
          if (remote.transact(1, data, null, 1) || NotificationSideChannel.Stub.getDefaultImpl() == null) {
            return;
          }
          NotificationSideChannel.Stub.getDefaultImpl().notifyChannel(packageName, id, tag, sideChannelNotification);
        } finally {
          // Returns the Parcel to its pool on every path, including a RemoteException from
          // transact.
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
