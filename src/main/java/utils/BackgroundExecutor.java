package utils;

import android.os.Environment;
import androidx.lifecycle.q0_2;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread and keeps what several screens share (device sizes, gallery media). */
public class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final q0_2<Object> mediaLiveData = new q0_2<>();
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
