package vision.classifier;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderStub;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the vision module's image classifier interface and its binder base. */
public interface ClassifierBinder extends IInterface {

  Classification[] classify(IObjectWrapper image, ClassifyRequest request) throws RemoteException;

  void close() throws RemoteException;

  /** The classifier is only called in this process, so no transaction is served. */
  abstract class Stub extends BinderStub implements ClassifierBinder {

    public Stub() {
      super(ClassifierBinder.class.getName());
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      return false;
    }
  }
}
