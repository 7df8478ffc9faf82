/*
 * Drives a ZalleVioRestrictionsService.Stub through raw Binder transactions to check how it
 * decodes incoming parcels. The anonymous service counts registerCallback calls in calls and keeps
 * the last argument in received. transact builds a request parcel, sends it and, for an interface
 * query, checks the reply string. Code 1 with the descriptor token is expected to reach
 * registerCallback, and code 2 to be left unhandled.
 */
package zallevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZalleVioRestrictionsServiceTest {
    /**
     * Holds the callback most recently passed to registerCallback; it is null after a null binder
     * was sent.
     */
    private final ZalleVioRestrictionsCallback[] received = new ZalleVioRestrictionsCallback[1];
    private int calls;

    private final ZalleVioRestrictionsService.Stub service = new ZalleVioRestrictionsService.Stub() {
        @Override
        public void registerCallback(ZalleVioRestrictionsCallback callback) {
            calls++;
            received[0] = callback;
        }
    };

    private final ZalleVioRestrictionsCallback.Stub callback = new ZalleVioRestrictionsCallback.Stub() {
        @Override
        public IBinder asBinder() {
            return this;
        }
    };

    private boolean transact(int code, String token, IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // A null token writes no interface header, which the INTERFACE_TRANSACTION query does
            // not need.
            if (token != null) data.writeInterfaceToken(token);
            data.writeStrongBinder(binder);
            // Rewinds data so the stub reads from the start; reply is rewound likewise before its
            // string is read.
            data.setDataPosition(0);
            boolean handled = service.transact(code, data, reply, 0);
            reply.setDataPosition(0);
            if (code == IBinder.INTERFACE_TRANSACTION) assertEquals(ZalleVioRestrictionsService.DESCRIPTOR, reply.readString());
            return handled;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Test
    public void answersItsDescriptorAndRegistersTheCallback() throws RemoteException {
        assertEquals("androidx.core.app.unusedapprestrictions.IZalleVioRestrictionsBackportService",
                ZalleVioRestrictionsService.DESCRIPTOR);
        assertTrue(transact(IBinder.INTERFACE_TRANSACTION, null, null));

        assertTrue(transact(1, ZalleVioRestrictionsService.DESCRIPTOR, callback));
        assertEquals(1, calls);
        assertSame(callback, received[0].asBinder());

        // A null binder must still reach registerCallback, as a second call with null rather than
        // a skipped one.
        assertTrue(transact(1, ZalleVioRestrictionsService.DESCRIPTOR, null));
        assertEquals(2, calls);
        assertNull(received[0]);
    }

    @Test
    public void leavesUnknownCodesToBinder() throws RemoteException {
        assertFalse(transact(2, ZalleVioRestrictionsService.DESCRIPTOR, callback));
        assertEquals(0, calls);
    }
}
