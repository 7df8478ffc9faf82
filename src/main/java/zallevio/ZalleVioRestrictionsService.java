/*
 * Binder interface for a service that accepts one call, registerCallback; Stub decodes incoming
 * transactions and passes the callback binder to the implementation.
 */
package zallevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZalleVioRestrictionsService extends IInterface {
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IZalleVioRestrictionsBackportService".replace('$', '.');

    void registerCallback(ZalleVioRestrictionsCallback callback);

    abstract class Stub extends Binder implements ZalleVioRestrictionsService {
        public Stub() {
            // attachInterface ties DESCRIPTOR to this object, so queryLocalInterface finds it for
            // in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = DESCRIPTOR;
            // Codes 1 through 16777215 require the parcel to begin with this DESCRIPTOR;
            // enforceInterface throws on a mismatch.
            if (code >= 1 && code <= 16777215)
                data.enforceInterface(str);
            // This code asks for the interface name and is answered with DESCRIPTOR alone.
            if (code == 1598968902) {
                reply.writeString(str);
                return true;
            }
            if (code != 1)
                return super.onTransact(code, data, reply, flags);
            // Code 1 reads one strong binder and hands it over, wrapped by asInterface; a null
            // binder arrives as a null callback, and nothing is written to reply.
            registerCallback(ZalleVioRestrictionsCallback.Stub.asInterface(data.readStrongBinder()));
            return true;
        }
    }
}
