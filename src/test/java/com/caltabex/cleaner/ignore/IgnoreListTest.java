/*
 * Robolectric tests for the ignore-list screens in both activity packages. IgnoreListActivity
 * lists the folders stored in the ignore_list preferences and removes the ticked ones.
 * FileExploreActivity browses external storage folder by folder and stores the selected ones.
 * setUp grants storage, clears the stored set and writes Music/a.mp3, Photos/Trip/b.jpg and a
 * loose note.txt, so the root lists exactly Music and Photos. Helpers read RecyclerView rows by
 * their folderName text, tap a row or a view inside it, and idle the main looper after each click
 * so handlers run before the next assertion.
 */
package com.caltabex.cleaner.ignore;

import static com.caltabex.cleaner.Screens.await;
import static com.caltabex.cleaner.Screens.file;
import static com.caltabex.cleaner.Screens.nextStarted;
import static com.caltabex.cleaner.Screens.start;
import static com.caltabex.cleaner.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.cleaner.R;
import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.PermissionActivity;
import com.caltabex.cleaner.activities.ignorlist.FileExploreActivity;
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IgnoreListTest {
    /**
     * Absolute path of external storage, the prefix of every stored entry.
     */
    private String root;

    @Before
    public void setUp() throws Exception {
        Screens.phone();
        Screens.grantStorage();
        prefs().edit().clear().commit();
        root = Environment.getExternalStorageDirectory().getPath();
        file("Music/a.mp3", "a");
        file("Photos/Trip/b.jpg", "b");
        file("note.txt", "c");
    }

    private static SharedPreferences prefs() {
        return Screens.app().getSharedPreferences("ignore_list", 0);
    }

    private static Set<String> stored() {
        // An absent key reads as an empty set, so a cleared list and one never written look the
        // same here.
        return prefs().getStringSet("folders", Collections.emptySet());
    }

    /**
     * Replaces the whole set with absolute paths under root. For example, store("Music") saves
     * root + "/Music".
     */
    private void store(String... names) {
        Set<String> paths = new HashSet<>();
        for (String name : names) paths.add(root + "/" + name);
        prefs().edit().putStringSet("folders", paths).commit();
    }

    /**
     * Collects the folderName text of each attached child view in layout order. Rows that are not
     * laid out are not included.
     */
    private static List<String> rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.folderName)).getText().toString());
        }
        return names;
    }

    /**
     * A part of 0 clicks the row itself; any other value is a view id inside the row, such as
     * folderCheck. A name that is not on screen fails the test.
     */
    private static void tap(Activity a, int list, String name, int part) {
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.folderName)).getText().toString().equals(name)) {
                (part == 0 ? row : row.findViewById(part)).performClick();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Class name of the next activity the app asked to start.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void ignoreListA() {
        // Seeding before launch means the list has both folders to load when it starts.
        store("Music", "Photos");
        // With storage granted in setUp, PermissionActivity given type 128 starts
        // IgnoreListActivity. That same intent is reused to open it.
        Screens.start(PermissionActivity.class, Screens.intent(PermissionActivity.class).putExtra("type", 128));
        Intent sent = nextStarted();
        assertEquals(IgnoreListActivity.class.getName(), sent.getComponent().getClassName());
        IgnoreListActivity a = start(IgnoreListActivity.class, sent);
        await(() -> rows(a, R.id.recyclerView).equals(asList("Music", "Photos")));
        assertTrue(texts(a).contains("Ignore List"));
        // The selection item is visible while rows exist and hidden once the list is emptied
        // below.
        assertTrue(a.menu.findItem(R.id.menuSelection).isVisible());
        // Selecting all and then pressing the action button removes both folders from the list and
        // from preferences.
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        click(a, R.id.actionButton);
        await(() -> stored().isEmpty() && rows(a, R.id.recyclerView).isEmpty());
        assertFalse(a.menu.findItem(R.id.menuSelection).isVisible());
        // Add starts FileExploreActivity. The toolbar back button then finishes this screen.
        click(a, R.id.addButton);
        assertEquals(FileExploreActivity.class.getName(), started());
        click(a, R.id.toolbarBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void ignoreListB() {
        store("Music", "Photos");
        com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity b =
                start(com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity.class);
        await(() -> rows(b, R.id.rvFileExplore).equals(asList("Music", "Photos")));
        assertTrue(texts(b).contains("Ignore List"));
        // This screen uses btnSelectAll and btnAddToIgnore instead of the menu item and action
        // button. Selection state is read from the adapter's items.
        click(b, R.id.btnSelectAll);
        await(() -> b.getAdapter().getCurrentList().stream().allMatch(it -> it.isSelected()));
        click(b, R.id.btnAddToIgnore);
        await(() -> stored().isEmpty() && rows(b, R.id.rvFileExplore).isEmpty());
        // With no rows left, btnAddToIgnore is disabled.
        assertFalse(b.findViewById(R.id.btnAddToIgnore).isEnabled());
        click(b, R.id.btnFileExplore);
        assertEquals(com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity.class.getName(), started());
        click(b, R.id.back);
        assertTrue(b.isFinishing());
    }

    @Test
    public void explorerA() {
        // The explorer opens at the storage root and lists only folders, so note.txt is not
        // listed.
        FileExploreActivity e = start(FileExploreActivity.class);
        await(() -> rows(e, R.id.recyclerView).equals(asList("Music", "Photos")));
        assertTrue(texts(e).contains("Internal Storage"));
        // Tapping a row descends into it. Below the root, toolbar back goes up one level instead
        // of closing the screen.
        tap(e, R.id.recyclerView, "Photos", 0);
        await(() -> rows(e, R.id.recyclerView).equals(asList("Trip")));
        click(e, R.id.toolbarBack);
        await(() -> rows(e, R.id.recyclerView).equals(asList("Music", "Photos")));
        // At the root, selecting all and pressing the action button saves both folders as absolute
        // paths and finishes the explorer. The list screen then shows them.
        shadowOf(e).clickMenuItem(R.id.menuSelection);
        click(e, R.id.actionButton);
        assertTrue(e.isFinishing());
        assertEquals(new HashSet<>(asList(root + "/Music", root + "/Photos")), stored());
        IgnoreListActivity a = start(IgnoreListActivity.class);
        await(() -> rows(a, R.id.recyclerView).equals(asList("Music", "Photos")));
        // A fresh explorer at the root finishes on toolbar back.
        FileExploreActivity again = start(FileExploreActivity.class);
        click(again, R.id.toolbarBack);
        assertTrue(again.isFinishing());
    }

    @Test
    public void explorerB() {
        com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity e =
                start(com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity.class);
        await(() -> rows(e, R.id.rvFileExplore).equals(asList("Music", "Photos")));
        assertTrue(texts(e).contains("Internal Storage"));
        tap(e, R.id.rvFileExplore, "Photos", 0);
        await(() -> rows(e, R.id.rvFileExplore).equals(asList("Trip")));
        click(e, R.id.back);
        await(() -> rows(e, R.id.rvFileExplore).equals(asList("Music", "Photos")));
        // btnSelectAll toggles, so a second click clears every selection.
        click(e, R.id.btnSelectAll);
        await(() -> e.getAdapter().getCurrentList().stream().allMatch(it -> it.isSelected()));
        click(e, R.id.btnSelectAll);
        await(() -> e.getAdapter().getCurrentList().stream().noneMatch(it -> it.isSelected()));
        tap(e, R.id.rvFileExplore, "Photos", 0);
        await(() -> rows(e, R.id.rvFileExplore).equals(asList("Trip")));
        // btnHome goes back to the root from a subfolder.
        click(e, R.id.btnHome);
        await(() -> rows(e, R.id.rvFileExplore).equals(asList("Music", "Photos")));
        click(e, R.id.back);
        assertTrue(e.isFinishing());
    }

    @Test
    public void onlyTheTickedFolderIsRemovedAndAnEmptySelectionChangesNothing() {
        store("Music", "Photos");
        IgnoreListActivity a = start(IgnoreListActivity.class);
        await(() -> rows(a, R.id.recyclerView).size() == 2);
        // With nothing ticked, the action button leaves both stored folders in place.
        click(a, R.id.actionButton);
        assertEquals(2, stored().size());
        // Ticking only the Music checkbox removes Music and keeps Photos, in the list and in
        // preferences.
        tap(a, R.id.recyclerView, "Music", R.id.folderCheck);
        click(a, R.id.actionButton);
        await(() -> rows(a, R.id.recyclerView).equals(asList("Photos")));
        assertEquals(Collections.singleton(root + "/Photos"), stored());

        com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity b =
                start(com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity.class);
        store("Music", "Photos");
        await(() -> rows(b, R.id.rvFileExplore).size() == 2);
        // With no row ticked, btnAddToIgnore changes nothing. Ticking Photos afterwards removes
        // only Photos.
        click(b, R.id.btnAddToIgnore);
        assertEquals(2, rows(b, R.id.rvFileExplore).size());
        tap(b, R.id.rvFileExplore, "Photos", R.id.folderCheck);
        await(() -> b.getAdapter().getCurrentList().stream().anyMatch(it -> it.isSelected()));
        click(b, R.id.btnAddToIgnore);
        await(() -> rows(b, R.id.rvFileExplore).equals(asList("Music")));
        assertEquals(Collections.singleton(root + "/Music"), stored());
    }

    @Test
    public void explorerReloadedAtTheRootForgetsTheDepth() {
        // A controller lets the same activity instance go through stop and restart.
        ActivityController<FileExploreActivity> c = Robolectric.buildActivity(FileExploreActivity.class).setup();
        FileExploreActivity a = c.get();
        await(() -> rows(a, R.id.recyclerView).size() == 2);
        tap(a, R.id.recyclerView, "Photos", 0);
        await(() -> rows(a, R.id.recyclerView).equals(asList("Trip")));
        // After restart the explorer is back at the root, no longer inside Photos.
        c.pause().stop().restart().start().resume();
        await(() -> rows(a, R.id.recyclerView).equals(asList("Music", "Photos")));
        // At the root with nothing selected, the action button neither finishes the screen nor
        // stores any folder.
        click(a, R.id.actionButton);
        assertFalse(a.isFinishing());
        assertTrue(stored().isEmpty());
        click(a, R.id.toolbarBack);
        assertTrue(a.isFinishing());

        ActivityController<com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity> d =
                Robolectric.buildActivity(com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity.class).setup();
        com.caltabex.cleaner.ui.activities.ignorlist.FileExploreActivity b = d.get();
        await(() -> rows(b, R.id.rvFileExplore).size() == 2);
        tap(b, R.id.rvFileExplore, "Photos", 0);
        await(() -> rows(b, R.id.rvFileExplore).equals(asList("Trip")));
        // The same restart check runs for the ui.activities explorer.
        d.pause().stop().restart().start().resume();
        await(() -> rows(b, R.id.rvFileExplore).equals(asList("Music", "Photos")));
        click(b, R.id.back);
        assertTrue(b.isFinishing());
    }
}
