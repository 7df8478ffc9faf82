// Stand-in for a Firebase Storage download task, already finished when it is handed out.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Exception failure) {
        super(failure);
    }

    public static class TaskSnapshot {
    }
}
