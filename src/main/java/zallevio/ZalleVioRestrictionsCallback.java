/*
 * Binder interface for a callback object passed across processes; it declares no calls of its own,
 * and Stub.asInterface turns a received IBinder into a usable instance.
 */
package zallevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ZalleVioRestrictionsCallback extends IInterface {
    /**
     * The dollar signs are replaced by dots when the interface initializes; both sides must use
     * the same resulting string.
     */
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IZalleVioRestrictionsBackportCallback".replace('$', '.');

    abstract class Stub extends Binder implements ZalleVioRestrictionsCallback {

        public static ZalleVioRestrictionsCallback asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // A binder living in this process returns its own object directly, any other binder is
            // wrapped in a Proxy, and a null binder gives null.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ZalleVioRestrictionsCallback)
                return (ZalleVioRestrictionsCallback)iInterface;
            return new Proxy(binder);
        }

        private static class Proxy implements ZalleVioRestrictionsCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
