/*
 * Tests duplicate finding across an all-type scan screen and two finder screens, the one in
 * activities.duplicate (finderA) and the one in ui.activities.duplicate (finderB). Files are
 * written to a wiped external storage, and contacts come from an in-memory provider. reset clears
 * the per-type ScanResultCache, the private static lists map in ScanResults, its deleted group ids
 * and its contacts. These are process-wide, so without clearing, one test's scan would show up in
 * the next. The tests cover group lists, select-all toggles, deleting copies, freed-byte totals on
 * the success screen, cached results on reopening, the ignore-list preference and the stop dialog
 * shown on back.
 */
package com.caltabex.cleaner.duplicate;

import static com.caltabex.cleaner.Screens.await;
import static com.caltabex.cleaner.Screens.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.cleaner.Screens;
import com.caltabex.cleaner.activities.SuccessActivity;
import com.caltabex.cleaner.activities.duplicate.AllScanActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.photos.cleaner.files.remover.R;

import fragments.ScanFragment;
import h8.ScanResults;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.io.FilesKt;
import n7.ScanResultCache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import z7.DuplicateListItem;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFinderTest {
    /**
     * TYPES pairs by index with EXT, the extensions pairs() writes. Each type is expected to find
     * exactly one group.
     */
    private static final int[] TYPES = {2, 4, 8, 16, 1024, 2048};
    private static final String[] EXT = {"jpg", "pdf", "mp4", "mp3", "bin", "apk"};

    /**
     * In-memory contacts provider. query returns every row under the caller's projection, ignoring
     * selection and sort. delete removes rows whose first value equals the URI's id and returns 1
     * if any were removed, otherwise 0.
     */
    public static class Contacts extends ContentProvider {
        /**
         * Rows hold id, name and number. query only relabels them with the given projection, so
         * values line up only when that projection lists columns in this order.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        @Override public int delete(Uri uri, String s, String[] a) {
            // Unboxes r[0] as a Long and compares it to the id parsed from the URI.
            return rows.removeIf(r -> (long) r[0] == ContentUris.parseId(uri)) ? 1 : 0;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void reset() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Wipes the whole storage root, so files from earlier tests never join this test's groups.
        FilesKt.deleteRecursively(root);
        root.mkdirs();
        Screens.grantStorage();
        for (int t : TYPES) ScanResultCache.of(t).clear();
        // lists is private and static, so it is reached by reflection and cleared through a
        // wildcard Map.
        Field lists = ScanResults.class.getDeclaredField("lists");
        lists.setAccessible(true);
        ((Map<?, ?>) lists.get(null)).clear();
        ScanResults.INSTANCE.getDeletedGroupIds().clear();
        ScanResults.INSTANCE.setContacts(new ArrayList<>());
        Contacts.rows.clear();
        // The screens are expected to group Ann and Ann Smith, whose numbers differ only by the
        // hyphen, and to leave Bob alone.
        Contacts.rows.addAll(Arrays.asList(new Object[] {1L, "Ann", "555-1234"},
                new Object[] {2L, "Ann Smith", "5551234"}, new Object[] {3L, "Bob", "777"}));
        // Registers Contacts under the ContactsContract authority, so the screens' contact queries
        // and deletes reach these rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * For each extension writes a.<ext> in Download and b.<ext> in Music, or in Download for bin,
     * with the same content. Content differs between extensions, so each type gets one two-file
     * group and groups never merge across types.
     */
    private static void pairs() throws Exception {
        for (String ext : EXT) {
            String dir = ext.equals("bin") ? "Download/" : "Music/";
            file("Download/a." + ext, "dup-" + ext);
            file(dir + "b." + ext, "dup-" + ext);
        }
    }

    private static AllScanActivity allScan() {
        AllScanActivity a = Screens.start(AllScanActivity.class);
        // The overlay is hidden once the scan finishes, so callers get a screen with results in
        // place.
        await(() -> a.binding.overlay.getVisibility() == View.GONE);
        return a;
    }

    private static DuplicateFinderActivity finderA(int type) {
        DuplicateFinderActivity a = Screens.start(DuplicateFinderActivity.class,
                Screens.intent(DuplicateFinderActivity.class).putExtra("type", type));
        await(() -> a.binding.loadingLayout.getVisibility() == View.GONE);
        return a;
    }

    private static com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity finderB(int ordinal) {
        Intent intent = Screens.intent(com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity.class)
                .putExtra("type", ordinal).putExtra("fromscreen", "duplicate").putExtra("from", ordinal == 6 ? "allScan" : "");
        com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity b = Screens.start(
                com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity.class, intent);
        await(() -> b.findViewById(R.id.scanLayout).getVisibility() == View.GONE
                && b.findViewById(R.id.scanAllLayout).getVisibility() == View.GONE);
        return b;
    }

    private static <T extends Activity> T scanning(Class<T> screen, Intent intent) {
        // Returns right after resume without waiting for the scan, so back can be pressed while it
        // may still be running.
        return Robolectric.buildActivity(screen, intent).create().start().resume().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static long selected(List<? extends DuplicateListItem> items) {
        return items.stream().filter(i -> i.selected).count();
    }

    private static void tap(RecyclerView list, int position) {
        // Waits for the holder at that position to be bound, since the item may not be laid out
        // yet, then clicks it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The next screen must be the given success class, carry totalSize equal to size and show that
     * size formatted by FileUtils.
     */
    private static void assertFreed(Class<? extends Activity> success, long size) {
        Intent next = Screens.nextStarted();
        assertEquals(success.getName(), next.getComponent().getClassName());
        assertEquals(size, next.getLongExtra("totalSize", 0));
        assertTrue(Screens.texts(Screens.start(success, next)).contains(utils.FileUtils.formatSize(size)));
    }

    @Test
    public void allScanShowsGroupsByTypeInTabsAndRescans() throws Exception {
        // Three photos share content, two videos share different content, and the text file has no
        // twin.
        file("DCIM/red.jpg", "same");
        file("DCIM/red_copy.jpg", "same");
        file("Pictures/blue.jpg", "same");
        file("Movies/a.mp4", "clip");
        file("Movies/b.mp4", "clip");
        file("Documents/n.txt", "note");
        AllScanActivity a = allScan();
        // The pager has six tabs, with Photos first.
        assertEquals(6, a.pagerAdapter.getItemCount());
        assertEquals("Photos", a.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.number_of_duplicate_file) + 4, a.binding.duplicateCountText.getText().toString());
        ScanFragment photos = (ScanFragment) a.pagerAdapter.items.get(0);
        assertEquals(8, photos.duplicateAdapter.items.size());
        assertTrue(Screens.texts(a), Screens.texts(a).contains("Group 1 · 3 files"));
        // The second tab shows the two-video group.
        a.binding.viewPager.setCurrentItem(1);
        Screens.idle();
        assertTrue(Screens.texts(a), Screens.texts(a).contains("Group 1 · 2 files"));

        // A fourth identical photo is added before rescanning, which grows the photo list and adds
        // one to the count.
        file("Download/red.jpg", "same");
        a.binding.scanButton.performClick();
        // The overlay shows at once on rescan and hides when the new results arrive.
        assertEquals(View.VISIBLE, a.binding.overlay.getVisibility());
        await(() -> a.binding.overlay.getVisibility() == View.GONE);
        assertEquals(13, photos.duplicateAdapter.items.size());
        assertEquals(a.getString(R.string.number_of_duplicate_file) + 5, a.binding.duplicateCountText.getText().toString());
    }

    @Test
    public void allScanSelectsAllInTabAndDeletesTheCopies() throws Exception {
        File one = file("DCIM/a.jpg", "same");
        File two = file("Pictures/a.jpg", "same");
        AllScanActivity a = allScan();
        ScanFragment tab = (ScanFragment) a.pagerAdapter.items.get(a.binding.viewPager.getCurrentItem());
        View delete = tab.requireView().findViewById(R.id.deleteButton);
        // The menu action selects all in the current tab, and a second press clears the selection,
        // which hides the delete button.
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        await(() -> selected(tab.duplicateAdapter.items) == 3);
        assertEquals(View.VISIBLE, delete.getVisibility());
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        await(() -> selected(tab.duplicateAdapter.items) == 0);
        assertEquals(View.GONE, delete.getVisibility());
        a.binding.selectButton.performClick();
        await(() -> selected(tab.duplicateAdapter.items) == 3);

        delete.performClick();
        // Exactly one of the two copies is deleted. XOR fails if both or neither are gone.
        assertTrue(one.exists() ^ two.exists());
        assertTrue(tab.duplicateAdapter.items.isEmpty());
        assertEquals(a.getString(R.string.number_of_duplicate_file) + 0, a.binding.duplicateCountText.getText().toString());
        // The deleted copy held "same", which is 4 bytes, so 4 bytes are freed.
        assertFreed(SuccessActivity.class, 4);
    }

    @Test
    public void finderAListsEachTypeInTwoColumnsWithCount() throws Exception {
        pairs();
        for (int type : TYPES) {
            DuplicateFinderActivity a = finderA(type);
            assertEquals(3, a.adapter.items.size());
            RecyclerView list = a.binding.recyclerView;
            // Position 0 spans both columns of the two-column grid.
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
            // Types below 1024 show a count ending in " 1", while 1024 and 2048 leave the count
            // text empty.
            assertTrue(text(a, R.id.countText), type < 1024 ? text(a, R.id.countText).endsWith(" 1") : text(a, R.id.countText).isEmpty());
        }
    }

    @Test
    public void finderAShowsCachedResultAgainAndEmptyStateOnRescan() throws Exception {
        File one = file("DCIM/a.jpg", "same");
        File two = file("Pictures/b.jpg", "same");
        // The first scan stores its result. Deleting the files afterwards shows whether the second
        // open reuses it.
        finderA(2);
        one.delete();
        two.delete();
        DuplicateFinderActivity again = finderA(2);
        assertEquals(3, again.adapter.items.size());
        // actionIcon forces a rescan, which finds nothing and shows the empty view with the photo
        // message.
        again.binding.actionIcon.performClick();
        await(() -> again.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.loadingLayout.getVisibility());
        assertEquals(again.getString(R.string.no_recover_photo_available), text(again, R.id.recoverText));
    }

    @Test
    public void finderAFindsDuplicateContacts() {
        // Type 32 scans contacts from the Contacts provider set up in reset.
        DuplicateFinderActivity a = finderA(32);
        assertEquals(3, a.adapter.items.size());
        assertEquals(Arrays.asList("Ann", "Ann Smith"), Arrays.asList(a.adapter.items.get(1).name, a.adapter.items.get(2).name));
        assertEquals(a.getString(R.string.number_of_duplicate_contact) + " 1", text(a, R.id.countText));
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        // Select-all marks one contact, and deleting it removes id 2 (Ann Smith), leaving ids 1
        // and 3 as the first two rows.
        await(() -> selected(a.adapter.items) == 1);
        a.binding.fab.performClick();
        assertEquals(Arrays.asList(1L, 3L), Arrays.asList(Contacts.rows.get(0)[0], Contacts.rows.get(1)[0]));
    }

    @Test
    public void finderASelectsPicksAndDeletesCopies() throws Exception {
        for (String dir : new String[] {"DCIM", "Pictures", "Download"}) file(dir + "/a.jpg", "same");
        DuplicateFinderActivity a = finderA(2);
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        // With three copies, select-all marks two and leaves one copy unselected.
        await(() -> selected(a.adapter.items) == 2);
        assertEquals(View.VISIBLE, a.binding.fab.getVisibility());
        shadowOf(a).clickMenuItem(R.id.menuSelection);
        await(() -> selected(a.adapter.items) == 0 && a.binding.fab.getVisibility() == View.GONE);

        // Tapping position 3 selects that single file, and its path is read after the tap for
        // later checks.
        tap(a.binding.recyclerView, 3);
        String picked = a.adapter.items.get(3).path;
        assertEquals(1, selected(a.adapter.items));
        assertEquals(View.VISIBLE, a.binding.fab.getVisibility());
        a.binding.fab.performClick();
        assertFalse(new File(picked).exists());
        // The list keeps three items after the delete, none of them the deleted path.
        assertEquals(3, a.adapter.items.size());
        assertTrue(a.adapter.items.stream().noneMatch(i -> i.path.equals(picked)));
        assertFreed(SuccessActivity.class, 4);
    }

    @Test
    public void finderBSelectsPicksAndDeletesCopies() throws Exception {
        for (String dir : new String[] {"DCIM", "Pictures", "Download"}) file(dir + "/a.jpg", "same");
        com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity b = finderB(0);
        View checkbox = b.findViewById(R.id.checkbox);
        View fab = b.findViewById(R.id.fab);
        // The checkbox toggles selection of all copies except one, and the fab shows only while
        // something is selected.
        checkbox.performClick();
        assertEquals(2, selected(b.getDuplicateAdapter().items));
        assertEquals(View.VISIBLE, fab.getVisibility());
        checkbox.performClick();
        assertEquals(0, selected(b.getDuplicateAdapter().items));
        assertEquals(View.GONE, fab.getVisibility());

        RecyclerView list = b.findViewById(R.id.recyclerView);
        tap(list, 3);
        String picked = b.getDuplicateAdapter().items.get(3).path;
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertFalse(new File(picked).exists());
        assertFreed(com.caltabex.cleaner.ui.activities.SuccessActivity.class, 4);

        // Reopening the screen shows the cached result with the deleted copy removed and the count
        // at 1.
        com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity cached = finderB(0);
        assertEquals(cached.getString(R.string.number_of_duplicate_file) + 1, text(cached, R.id.duplicateFileCount));
        List<DuplicateListItem> shown = cached.getDuplicateAdapter().items;
        assertEquals(3, shown.size());
        assertTrue(shown.stream().noneMatch(i -> i.path.equals(picked)));
        b = finderB(0);
        // Selecting all and deleting empties the list, and the empty view also shows when the
        // screen is opened again.
        b.findViewById(R.id.checkbox).performClick();
        b.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.VISIBLE, finderB(0).findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void findersPassOverAnIgnoredFolderUntilItIsRemoved() throws Exception {
        for (String dir : new String[] {"DCIM", "Pictures"}) file(dir + "/a.jpg", "same");
        String ignored = file("Download/a.jpg", "same").getPath();
        SharedPreferences list = Screens.app().getSharedPreferences("ignore_list", 0);
        // Puts the folder of the third copy into the ignore list preference.
        list.edit().putStringSet("folders", Collections.singleton(new File(ignored).getParent())).commit();
        Screens.start(com.caltabex.cleaner.activities.home.MainActivity.class); // its observer hands the list on
        DuplicateFinderActivity a = finderA(2);
        // Both finders find only the two copies outside the ignored folder.
        assertEquals(3, a.adapter.items.size());
        assertTrue(a.adapter.items.stream().noneMatch(i -> ignored.equals(i.path)));
        List<DuplicateListItem> b = finderB(0).getDuplicateAdapter().items;
        assertEquals(3, b.size());
        assertTrue(b.stream().noneMatch(i -> ignored.equals(i.path)));
        // Clearing the preference and rescanning brings the Download copy back into the results.
        list.edit().clear().commit();
        Screens.idle();
        a.binding.actionIcon.performClick();
        await(() -> a.adapter.items.stream().anyMatch(i -> ignored.equals(i.path)));
    }

    @Test
    public void finderBScansEachTypeByOrdinalAndDeletesDuplicateContacts() throws Exception {
        pairs();
        for (int ordinal = 0; ordinal <= 6; ordinal++) {
            com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity b = finderB(ordinal);
            // Rows with itemType 1 are counted as groups. Ordinals 0–5 each find one group, and
            // ordinal 6 (from allScan) finds all six.
            long groups = b.getDuplicateAdapter().items.stream().filter(i -> i.itemType == 1).count();
            assertEquals("ordinal " + ordinal, ordinal == 6 ? 6 : 1, groups);
            assertTrue(text(b, R.id.duplicateFileCount).endsWith(String.valueOf(groups)));
        }
        // Three Carl contacts share the number 888, making a second contact group beside the Ann
        // pair.
        Contacts.rows.addAll(Arrays.asList(new Object[] {4L, "Carl", "888"}, new Object[] {5L, "Carl Work", "888"},
                new Object[] {6L, "Carla", "888"}));
        var started = Robolectric.buildActivity(com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity.class,
                Screens.intent(com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity.class).putExtra("type", 7)).create().start().resume();
        // Type 7 shows the scan layout right after resume and hides it once the contacts list
        // fills.
        assertEquals(View.VISIBLE, started.get().findViewById(R.id.scanLayout).getVisibility());
        var contacts = started.visible().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, contacts.findViewById(R.id.scanLayout).getVisibility());
        String shown = Screens.texts(contacts);
        assertTrue(shown, shown.contains("Ann Smith") && shown.contains("555-1234") && !shown.contains("Bob"));
        contacts.findViewById(R.id.checkbox).performClick();
        contacts.findViewById(R.id.fab).performClick();
        // Deleting all selected contacts keeps the first of each group (Ann and Carl) plus Bob,
        // who has no group, and empties the list.
        assertEquals(Arrays.asList("Ann", "Bob", "Carl"), Arrays.asList(Contacts.rows.get(0)[1], Contacts.rows.get(1)[1], Contacts.rows.get(2)[1]));
        assertEquals(3, Contacts.rows.size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void backDuringScanAsksToStopAndBackAfterScanCloses() throws Exception {
        file("DCIM/a.jpg", "same");
        AllScanActivity all = scanning(AllScanActivity.class, Screens.intent(AllScanActivity.class));
        // Back during the all-type scan shows the stop_scan dialog. Its positive button finishes
        // and destroys the screen.
        all.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(all.getString(R.string.stop_scan), ((TextView) ask.findViewById(R.id.title)).getText().toString());
        ask.findViewById(R.id.positive).performClick();
        assertTrue(all.isFinishing() && all.isDestroyed);
        AllScanActivity done = allScan();
        // Once the scan has finished, back closes the screen without a dialog.
        done.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(done.isFinishing());

        DuplicateFinderActivity a = scanning(DuplicateFinderActivity.class,
                Screens.intent(DuplicateFinderActivity.class).putExtra("type", 2));
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog stop = ShadowDialog.getLatestDialog();
        // On finderA, cancel keeps the scan screen open, and positive finishes it and sets its
        // finishing field.
        stop.findViewById(R.id.cancel).performClick();
        assertFalse(stop.isShowing() || a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(a.isFinishing() && a.finishing);
        DuplicateFinderActivity shown = finderA(2);
        shown.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown.isFinishing());

        // finderB waits for its scan to end, so back closes it directly.
        com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity b = finderB(0);
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void allScanGroupsByTheCriteriaChosenInItsDialog() throws Exception {
        file("DCIM/a.jpg", "one");
        file("Pictures/a.jpg", "two");
        file("DCIM/b.jpg", "same");
        file("Pictures/c.jpg", "same");
        AllScanActivity a = allScan();
        ScanFragment photos = (ScanFragment) a.pagerAdapter.items.get(0);
        // Default grouping lists the four a.jpg entries plus the b/c content pair.
        assertEquals(Arrays.asList("a.jpg", "a.jpg", "a.jpg", "a.jpg", "b.jpg", "b.jpg", "c.jpg", "c.jpg"), names(photos.duplicateAdapter.items));
        // Toggling dialog rows 1 and 2 turns off same-name grouping, leaving only the b/c content
        // pair.
        choose(a, 1, 2);
        assertFalse(a.getPrefs().preferences.getBoolean("isScanSameName", true));
        assertEquals(Arrays.asList("b.jpg", "c.jpg"), names(photos.duplicateAdapter.items));
        // Toggling rows 0 and 1 again leaves only the same-named a.jpg pair.
        choose(a, 0, 1);
        assertEquals(Arrays.asList("a.jpg", "a.jpg"), names(photos.duplicateAdapter.items));
    }

    /**
     * Opens the criteria dialog, waits for its three rows, taps each given index to toggle it,
     * confirms, and waits for the rescan overlay to hide.
     */
    private static void choose(AllScanActivity a, int... toggled) {
        a.binding.infoIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        await(() -> dialog.getListView().getChildCount() == 3);
        for (int i : toggled) dialog.getListView().performItemClick(null, i, i);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        await(() -> a.binding.overlay.getVisibility() == View.GONE);
    }

    private static List<String> names(List<? extends DuplicateListItem> items) {
        List<String> names = new ArrayList<>();
        // Skips group rows (itemType 1) and sorts the names in natural order, so comparisons
        // ignore list order.
        for (DuplicateListItem i : items) if (i.itemType != 1) names.add(i.name);
        names.sort(null);
        return names;
    }
}
