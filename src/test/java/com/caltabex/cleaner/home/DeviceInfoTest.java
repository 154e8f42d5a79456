/*
 * Checks the two device-information screens in a controlled Robolectric setup. setUp fixes the
 * storage and battery readings. Each test then starts one screen, reads its bound views and turns
 * the adapter's items into a title-to-value map for comparison. Screen A shows usage bars and
 * swaps hardware and software rows by tab. Screen B shows a two-column grid of facts with the bars
 * hidden. CPU rows are compared against a core count read from the file system the tests run on.
 */
package com.caltabex.cleaner.home;

import static com.caltabex.cleaner.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adapters.DeviceInfoAdapter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.caltabex.cleaner.activities.DeviceInfoActivity;
import com.caltabex.photos.cleaner.files.remover.R;
import databinding.DeviceInfoBinding;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import screens.InfoItem;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /**
     * Device ID that both screens are expected to report in their fact lists.
     */
    private static final String ID = "a1b2c3d4e5f60718";

    @Before
    public void setUp() {
        phone();
        // commit writes synchronously, so settings stored by an earlier test are gone before any
        // screen starts.
        app().getSharedPreferences("app_settings", 0).edit().clear().commit();
        // ShadowStatFs uses 4096-byte blocks. 8<<20 total and 6<<20 available blocks therefore
        // give 32 GB with 24 GB free, hence the expected "8.0 GB/32 GB" and 25% storage.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 << 20, 6 << 20, 6 << 20);
        // Capacity 57 drives the "57%", "57/100" and progress 57 battery assertions.
        shadowOf(app().getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
    }

    private static Map<String, String> rows(DeviceInfoAdapter adapter) {
        // LinkedHashMap keeps adapter order, so maps taken before and after a tab switch compare
        // equal only if order matches too; a repeated title keeps only its last value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (InfoItem item : adapter.getCurrentList()) rows.put(item.title, item.value);
        return rows;
    }

    private static int cores() throws Exception {
        // The file holds a range such as "0-7", which yields 8 cores; any content without a dash
        // yields 1.
        try (BufferedReader r = new BufferedReader(new FileReader("/sys/devices/system/cpu/present"))) {
            String[] range = r.readLine().split("-");
            return range.length == 2 ? Integer.parseInt(range[1]) + 1 : 1;
        }
    }

    @Test
    public void deviceInfoA_barsListsByTabAndBack() throws Exception {
        DeviceInfoActivity d = start(DeviceInfoActivity.class);
        DeviceInfoBinding b = d.binding;
        assertEquals("Device Info", b.titleText.getText().toString());
        assertEquals("75%", b.memoryPercent.getText().toString());
        assertEquals(75, b.memoryProgress.getProgress());
        assertEquals("3.0 GB/4 GB", b.memoryInfo.getText().toString());
        assertEquals("25%", b.storagePercent.getText().toString());
        assertEquals("8.0 GB/32 GB", b.storageInfo.getText().toString());
        assertEquals("57%", b.batteryPercent.getText().toString());
        assertEquals("57/100", b.batteryInfo.getText().toString());
        assertEquals(57, b.batteryProgress.getProgress());

        DeviceInfoAdapter adapter = (DeviceInfoAdapter) b.infoList.getAdapter();
        Map<String, String> hardware = rows(adapter);
        assertEquals(Build.MANUFACTURER, hardware.get("Device Name"));
        assertEquals("4 GB", hardware.get("RAM"));
        assertEquals(ID, hardware.get("Device ID"));
        // Only the shape of the frequency is checked: an integer, optionally negative, followed by
        // " Mhz".
        assertTrue(hardware.get("CPU"), hardware.get("CPU").matches(Build.HARDWARE + " " + cores() + " Cores, -?\\d+ Mhz"));
        assertEquals(Build.VERSION.SDK_INT + "", hardware.get("SDK"));
        // Reads the title from the first laid-out row view rather than the adapter, so binding
        // into views is checked as well as the data.
        assertEquals("Device Name", ((TextView) b.infoList.getChildAt(0).findViewById(R.id.title)).getText().toString());

        b.softwareTab.performClick();
        // The test waits for a software-only title before reading rather than assuming the list
        // changes at once.
        await(() -> rows(adapter).containsKey("OS Name"));
        assertEquals("Android", rows(adapter).get("OS Name"));
        assertEquals(System.getProperty("os.arch"), rows(adapter).get("OS Architecture"));
        assertEquals(View.VISIBLE, b.softwareUnderline.getVisibility());
        assertEquals(View.INVISIBLE, b.hardwareUnderline.getVisibility());
        b.hardwareTab.performClick();
        // Returning to the hardware tab must restore exactly the titles, values and order captured
        // at start.
        await(() -> rows(adapter).equals(hardware));

        b.backButton.performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void deviceInfoB_gridOfFactsWithManufacturerAndBack() throws Exception {
        com.caltabex.cleaner.ui.activities.DeviceInfoActivity d = start(com.caltabex.cleaner.ui.activities.DeviceInfoActivity.class);
        // The binding is reached through a lazy holder whose getValue returns the binding
        // instance.
        DeviceInfoBinding b = (DeviceInfoBinding) d.getBindingLazy().getValue();
        assertEquals(Build.MANUFACTURER, b.manufacturerText.getText().toString());
        assertEquals(View.GONE, b.root.findViewById(R.id.bars).getVisibility());
        assertEquals(2, ((GridLayoutManager) b.recyclerView.getLayoutManager()).getSpanCount());
        Map<String, String> facts = rows((DeviceInfoAdapter) b.recyclerView.getAdapter());
        // Exactly ten distinct titles; duplicate titles would collapse in the map and lower this
        // count.
        assertEquals(10, facts.size());
        assertEquals(Build.MODEL, facts.get("Device Model"));
        // B formats the CPU row with no spaces around "Cores," or before "Mhz".
        assertTrue(facts.get("CPU"), facts.get("CPU").matches(Build.HARDWARE + " " + cores() + "Cores,-?\\d+Mhz"));
        assertEquals("4 GB", facts.get("RAM"));
        assertEquals("32 GB", facts.get("ROM"));
        assertEquals(ID, facts.get("Device ID"));
        assertEquals(Build.VERSION.RELEASE, facts.get("Android Version"));
        // The key really is "Resolution " with a trailing space; only a digits-x-digits shape is
        // checked.
        assertTrue(facts.get("Resolution "), facts.get("Resolution ").matches("\\d+x\\d+"));
        d.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.isFinishing());
        // A fresh instance is needed because the first is already finishing; this checks the
        // on-screen back button separately from system back.
        d = start(com.caltabex.cleaner.ui.activities.DeviceInfoActivity.class);
        ((DeviceInfoBinding) d.getBindingLazy().getValue()).backButton.performClick();
        assertTrue(d.isFinishing());
    }
}
