package app.storage;

import android.content.Context;

import java.io.File;

/**
 * Resolves data store files inside the application's files directory.
 */
public final class DataStoreFiles {
    public static File fileFor(Context context, String fileName) {
        Context applicationContext = context.getApplicationContext();
        return new File(applicationContext.getFilesDir(), "datastore/" + fileName);
    }
}
