/*
 * Static hub for background work and shared device figures. Both execute and runInBackground hand
 * tasks to one pool. MemoryInfo.refresh writes the memory and storage totals into the fields
 * below.
 */
package utils;

import android.os.Environment;
import androidx.lifecycle.MutableLiveData;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread and keeps what several screens share (device sizes, gallery media). */
public class BackgroundExecutor {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so a new task does not wait
     * behind a long-running one.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final MutableLiveData<Object> mediaLiveData = new MutableLiveData<>();
    public static long totalMemory;
    public static long usedMemory;
    public static long totalStorage;
    public static long usedStorage;

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runInBackground(Runnable task) {
        executor.execute(task);
    }

    /**
     * The item is built from the file and group number alone, as a type-2 row.
     */
    public static models.DuplicateListItem createListItem(File file, int group, int scanType) {
        return new models.DuplicateListItem(file, group);
    }

    public static File getPhotoDir() {
        return compress.CompressStepsKt.getOutputDir();
    }

    public static File getVideoDir() {
        return compress.CompressStepsKt.getOutputDir();
    }
}
