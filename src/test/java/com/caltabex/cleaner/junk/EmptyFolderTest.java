/*
 * Robolectric tests run one delete scenario against both empty-folder screens. setUp builds three
 * folders: Lone, which is empty; Outer, whose only content is the empty Inner; and Full, which
 * holds a file. Both screens must therefore list exactly Lone and Inner. selectOneThenAllAndDelete
 * is shared by the two tests. Each test passes in its own select-all action, because one screen
 * selects through a menu item and the other through a checkbox.
 */
package com.caltabex.cleaner.junk;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.FolderAdapter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caltabex.cleaner.activities.EmptyFolderActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import databinding.EmptyFolderBinding;
import java.io.File;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderTest {
    private File lone, outer, inner;

    @Before
    public void setUp() throws Exception {
        grantStorage();
        File root = Environment.getExternalStorageDirectory();
        lone = new File(root, "Lone");
        outer = new File(root, "Outer");
        inner = new File(outer, "Inner");
        // mkdirs returns false when a folder already exists, so leftover folders fail setup here.
        // Because of the &&, Inner is not created when Lone fails.
        assertTrue(lone.mkdirs() && inner.mkdirs());
        file("Full/f.txt", "x");
    }

    private static Set<File> listed(FolderAdapter adapter) {
        // Collecting into a set ignores row order and folds duplicate rows, so the assertions
        // check membership only.
        return adapter.getCurrentList().stream().map(i -> i.file).collect(Collectors.toSet());
    }

    /**
     * Idling first lets the list lay out its rows. Only attached children are searched, so a row
     * scrolled out of view is reported as missing. A row matches when its text equals the folder's
     * full path.
     */
    private static void tapRow(RecyclerView list, File folder) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row).getText().toString().equals(folder.getPath())) {
                row.performClick();
                return;
            }
        }
        fail("no row for " + folder);
    }

    private void selectOneThenAllAndDelete(FolderAdapter adapter, EmptyFolderBinding b, Runnable selectAll) {
        // The list is read only after the loading spinner is gone, so a partly scanned list is
        // never checked.
        await(() -> b.loadingProgress.getVisibility() == View.GONE);
        assertEquals(Set.of(lone, inner), listed(adapter));
        tapRow(b.recyclerEmptyFolder, lone);
        b.deleteButton.performClick();
        // The test waits for the list to shrink to one row before it checks the disk, so the
        // assertions run after the delete has been applied.
        await(() -> adapter.getCurrentList().size() == 1);
        assertFalse(lone.exists());
        assertTrue(inner.exists());
        assertEquals(Set.of(inner), listed(adapter));

        selectAll.run();
        b.deleteButton.performClick();
        await(() -> adapter.getCurrentList().isEmpty());
        assertFalse(inner.exists());
        // Deleting Inner leaves Outer empty, yet the list stays empty. The screen does not rescan
        // after a delete.
        assertTrue(outer.exists());
        assertEquals(View.VISIBLE, b.emptyText.getVisibility());
    }

    @Test
    public void emptyFoldersA_listSelectDeleteAndBack() {
        EmptyFolderActivity a = start(EmptyFolderActivity.class);
        // This screen's select-all is an options-menu item, clicked through the Robolectric
        // activity shadow.
        selectOneThenAllAndDelete(a.adapter, a.binding, () -> shadowOf(a).clickMenuItem(R.id.menuSelection));
        assertTrue(a.emptyFolders.isEmpty());
        ((View) a.binding.header.backButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFoldersB_listSelectDeleteAndBack() {
        com.caltabex.cleaner.ui.activities.EmptyFolderActivity a =
                start(com.caltabex.cleaner.ui.activities.EmptyFolderActivity.class);
        EmptyFolderBinding b = a.getBinding();
        // This screen exposes its state through getters, and its select-all is a checkbox.
        selectOneThenAllAndDelete(a.getFolderAdapter(), b, b.selectAllCheckBox::performClick);
        assertTrue(a.getEmptyFolders().isEmpty());
        b.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
