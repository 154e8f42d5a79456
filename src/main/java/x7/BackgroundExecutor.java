/*
 * Static facade over utils.BackgroundExecutor: tasks run on its shared pool and list items are
 * built the same way. results lives as long as the process.
 */
package x7;

import java.io.File;
import java.util.ArrayList;

public class BackgroundExecutor {
    /** Blurry photos found by the last scan. */
    public static final ArrayList<utils.Photo> results = new ArrayList<>();

    public static void execute(Runnable task) {
        utils.BackgroundExecutor.execute(task);
    }

    public static models.DuplicateListItem createListItem(File file, int group, int scanType) {
        return utils.BackgroundExecutor.createListItem(file, group, scanType);
    }
}
