// Stand-in for a Firebase Storage path; its downloads fail, because no storage is reachable.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(new IOException("no storage reachable for " + path));
    }
}
