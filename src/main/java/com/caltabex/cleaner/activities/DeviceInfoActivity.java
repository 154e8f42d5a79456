/*
 * Builds a device-information screen with memory, storage and battery gauges above a list of
 * hardware or software details. Memory and storage figures come from values already held in
 * BackgroundExecutor, and the battery level comes from the batteryManager field. The rows come
 * from Build fields, system properties, reads of /sys files and the output of getprop. All of this
 * runs synchronously in onCreate, and the hardware list is submitted to the adapter first. The two
 * tab listeners each receive the shared adapter along with one of the two lists.
 */
package com.caltabex.cleaner.activities;

import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltabex.photos.cleaner.files.remover.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapters.DeviceInfoAdapter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import listeners.ScreenClickListener;

import views.ToolbarBinding;

import databinding.DeviceInfoBinding;

import screens.BaseActivity;
import screens.DeviceInfoClickListener;
import screens.InfoItem;

import utils.BackgroundExecutor;
import utils.FileUtils;


public final class DeviceInfoActivity extends BaseActivity {

    public DeviceInfoBinding binding;

    public BatteryManager batteryManager;

    public static final int initialFlag = 0;

    public DeviceInfoActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both names are assigned before super.onCreate, so they are already set while the base
        // onCreate runs.
        screenName = "deviceInfo";
        logTag = "DeviceInfoActivity";
        super.onCreate(savedInstanceState);
        DeviceInfoBinding binding = this.binding;
        // binding must be non-null once super.onCreate returns; otherwise the screen fails at once
        // with UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(binding.root);
        DeviceInfoBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToolbarBinding bar = binding2.header;
        ((AppCompatImageView) bar.backButton).setOnClickListener(new ScreenClickListener(3, this));
        ((TextView) bar.title).setText(getString(R.string.device_info));
        // Only dark theme recolors views; in light theme the layout's own colors remain.
        if (getSettings().isDarkTheme()) {
            binding2.memoryTitle.setTextColor(Color.WHITE);
            binding2.storageTitle.setTextColor(Color.WHITE);
            binding2.batteryTitle.setTextColor(Color.WHITE);
            binding2.hardwareTab.setTextColor(Color.WHITE);
            int parseColor = Color.parseColor("#ADADAD");
            binding2.memoryInfo.setTextColor(parseColor);
            binding2.storageInfo.setTextColor(parseColor);
            binding2.batteryInfo.setTextColor(parseColor);
            binding2.softwareTab.setTextColor(parseColor);
            int parseColor2 = Color.parseColor("#1F1D2C");
            binding2.root.setBackgroundColor(parseColor2);
            ((Toolbar) binding2.header.toolbar).setBackgroundColor(Color.parseColor("#262837"));
            binding2.hardwareUnderline.setBackgroundColor(Color.WHITE);
            binding2.softwareUnderline.setBackgroundColor(Color.WHITE);
        }
        setupWindow();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycler = binding2.infoList;
        recycler.setLayoutManager(layoutManager);
        // One adapter serves both tabs; it starts out with the hardware rows submitted further
        // down.
        DeviceInfoAdapter adapter = new DeviceInfoAdapter(getSettings());
        recycler.setAdapter(adapter);
        // The zero check keeps the float division from producing NaN or infinity. For 3 GB used of
        // 6 GB, 3 * 100 / 6 = 50, so the bar is set to 50 and the label reads "50%". Any exception
        // inside leaves the gauge at its layout default.
        if (BackgroundExecutor.totalMemory != 0) {
            try {
                float t1 = BackgroundExecutor.usedMemory * 100.0f / BackgroundExecutor.totalMemory;
                binding2.memoryProgress.setProgress(MathKt.roundToInt(t1));
                TextView memoryP = binding2.memoryPercent;
                StringBuilder v = new StringBuilder();
                v.append(MathKt.roundToInt(t1));
                v.append('%');
                memoryP.setText(v.toString());
            } catch (Exception e) {
            }
        }
        TextView ramInfo = binding2.memoryInfo;
        StringBuilder v2 = new StringBuilder();
        ArrayList units = FileUtils.units;
        // The label is used size, a slash, then total size, each formatted by FileUtils.formatSize
        // with a different first flag.
        v2.append(FileUtils.formatSize(true, BackgroundExecutor.usedMemory));
        v2.append('/');
        v2.append(FileUtils.formatSize(false, BackgroundExecutor.totalMemory));
        ramInfo.setText(v2.toString());
        // Same percentage computation as for memory, guarded against a zero total.
        if (BackgroundExecutor.totalStorage != 0) {
            try {
                float t2 = BackgroundExecutor.usedStorage * 100.0f / BackgroundExecutor.totalStorage;
                binding2.storageProgress.setProgress(MathKt.roundToInt(t2));
                TextView storageP = binding2.storagePercent;
                StringBuilder v3 = new StringBuilder();
                v3.append(MathKt.roundToInt(t2));
                v3.append('%');
                storageP.setText(v3.toString());
            } catch (Exception e) {
            }
        }
        TextView storageInfo = binding2.storageInfo;
        StringBuilder v5 = new StringBuilder();
        ArrayList units2 = FileUtils.units;
        v5.append(FileUtils.formatSize(true, BackgroundExecutor.usedStorage));
        v5.append('/');
        v5.append(FileUtils.formatSize(false, BackgroundExecutor.totalStorage));
        storageInfo.setText(v5.toString());
        // Every remaining step, including both lists and the tab listeners, runs only when
        // batteryManager is set; a null field throws before any row is built.
        BatteryManager batteryManager2 = this.batteryManager;
        if (batteryManager2 != null) {
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, so at 80 the bar is
            // set to 80, the percent label reads "80%" and the info label reads "80/100".
            int power = batteryManager2.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            binding2.batteryProgress.setProgress(power);
            StringBuilder v6 = new StringBuilder();
            v6.append(power);
            v6.append('%');
            binding2.batteryPercent.setText(v6.toString());
            TextView batPower = binding2.batteryInfo;
            StringBuilder v7 = new StringBuilder();
            v7.append(power);
            v7.append('/');
            v7.append(100);
            batPower.setText(v7.toString());

            // Rows appear in insertion order, so the add calls below fix the on-screen order.
            List<InfoItem> hardware = new ArrayList<>();
            String string = getString(R.string.device_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String mANUFACTURER = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(mANUFACTURER, "MANUFACTURER");
            InfoItem infoItem = new InfoItem(string, mANUFACTURER);
            hardware.add(infoItem);

            String string2 = getString(R.string.device_model);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String mODEL = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(mODEL, "MODEL");
            InfoItem infoItem2 = new InfoItem(string2, mODEL);
            hardware.add(infoItem2);

            String string3 = getString(R.string.ram);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            String ram = FileUtils.formatSize(false, BackgroundExecutor.totalMemory);
            InfoItem infoItem3 = new InfoItem(string3, ram);
            hardware.add(infoItem3);

            String string4 = getString(R.string.cpu);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            String hARDWARE = Build.HARDWARE;
            // This stays "0" only when parsing the range below throws.
            String cpuCoreCount = "0";
            String value;
            try {
                // The present file holds a CPU index range such as "0-7", and only its first line
                // is used. An IOException is rethrown unchecked through sneakyThrow, which aborts
                // onCreate.
                Process process = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/present");
                InputStreamReader input = new InputStreamReader(process.getInputStream());
                BufferedReader output = new BufferedReader(input);
                value = output.readLine();
                process.destroy();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            Intrinsics.checkNotNull(value);
            // Splits on every "-" and keeps every piece, including a trailing empty one. "0-7"
            // gives ["0", "7"], while "0" with no dash gives a one-element list.
            Pattern compile = Pattern.compile("-");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Matcher nativePattern = compile.matcher(value);
            List list;
            if (!nativePattern.find()) {
                list = CollectionsKt.listOf(value.toString());
            } else {
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(value.subSequence(start, nativePattern.start()).toString());
                    start = nativePattern.end();
                } while (nativePattern.find());
                parts.add(value.subSequence(start, value.length()).toString());
                list = parts;
            }
            String[] matcher2 = (String[]) (list).toArray(new String[0]);


            try {
                // The core count is the last index plus one, so "0-7" gives 7 + 1 = 8. Any other
                // number of parts reports 1. A non-numeric second part, such as the empty piece
                // from "0-", throws inside the try and leaves "0".
                if (matcher2.length == 2) {
                    cpuCoreCount = String.valueOf(Integer.parseInt(matcher2[1]) + 1);
                } else {
                    cpuCoreCount = String.valueOf(1);
                }
            } catch (Exception e) {
            }
            String cores = getString(R.string.cores);
            String maxFreq = "-1";

            try {
                // cpuinfo_max_freq is in kHz, so dividing by 1000 gives MHz; 2400000 becomes 2400.
                // Any read or parse failure is logged and leaves "-1".
                FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
                BufferedReader br = new BufferedReader(fr);
                String cpuMaxFreq = br.readLine();
                br.close();
                Intrinsics.checkNotNull(cpuMaxFreq);
                int maxFreqInt = Integer.parseInt(cpuMaxFreq);
                maxFreq = String.valueOf(maxFreqInt / 1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Gives text such as "<hardware> 8 <cores>, 2400 Mhz", where the word for cores comes
            // from resources.
            String cpu = hARDWARE + " " + cpuCoreCount + " " + cores + ", " + maxFreq + " Mhz";
            InfoItem infoItem4 = new InfoItem(string4, cpu);
            hardware.add(infoItem4);
            String string5 = getString(R.string.board);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String bOARD = Build.BOARD;
            Intrinsics.checkNotNullExpressionValue(bOARD, "BOARD");
            InfoItem infoItem5 = new InfoItem(string5, bOARD);
            hardware.add(infoItem5);

             string5 = getString(R.string.display);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String dISPLAY = Build.DISPLAY;
            Intrinsics.checkNotNullExpressionValue(dISPLAY, "DISPLAY");
            InfoItem infoItem6 = new InfoItem(string5, dISPLAY);
            hardware.add(infoItem6);

             string5 = getString(R.string.incremental);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String iNCREMENTAL = Build.VERSION.INCREMENTAL;
            Intrinsics.checkNotNullExpressionValue(iNCREMENTAL, "INCREMENTAL");
            InfoItem infoItem7 = new InfoItem(string5, iNCREMENTAL);
            hardware.add(infoItem7);

             string5 = getString(R.string.android_version);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            String rELEASE = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(rELEASE, "RELEASE");
            InfoItem infoItem8 = new InfoItem(string5, rELEASE);
            hardware.add(infoItem8);

            // A null radio version shows "N/A"; any exception while building this row drops only
            // this row.
            try {
                String string6 = getString(R.string.base_band_version);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String radioVersion = Build.getRadioVersion();
                if (radioVersion == null) {
                    radioVersion = "N/A";
                }
                InfoItem infoItem9 = new InfoItem(string6, radioVersion);
                hardware.add(infoItem9);
            } catch (Exception ignored) {

            }

            String string7 = getString(R.string.hardware);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            String hARDWARE2 = Build.HARDWARE;
            Intrinsics.checkNotNullExpressionValue(hARDWARE2, "HARDWARE");
            InfoItem infoItem10 = new InfoItem(string7, hARDWARE2);
            hardware.add(infoItem10);

            String string8 = getString(R.string.sdk);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            int sDK_INT = Build.VERSION.SDK_INT;
            String sdkversion = String.valueOf(sDK_INT);
            InfoItem infoItem11 = new InfoItem(string8, sdkversion);
            hardware.add(infoItem11);

            String string9 = getString(R.string.build_time);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
            ArrayList units4 = FileUtils.units;
            String time;
            // Build.TIME is milliseconds since the epoch, shown as a day/month/year date in the
            // default locale.
            long tIME = Build.TIME;
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
            time = sdf.format(new Date(tIME));
            Intrinsics.checkNotNullExpressionValue(time, "format(...)");
            InfoItem infoItem12 = new InfoItem(string9, time);
            hardware.add(infoItem12);

            String string10 = getString(R.string.device_id);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
            // The ANDROID_ID value is read through the content resolver, and the null check that
            // follows requires a value to be present.
            String string11 = Settings.Secure.getString(getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
            InfoItem infoItem13 = new InfoItem(string10, string11);
            hardware.add(infoItem13);

            // The serial row is added only below API 26.
            if (sDK_INT < 26) {
                String string12 = getString(R.string.serial_no);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                String sERIAL = Build.SERIAL;
                Intrinsics.checkNotNullExpressionValue(sERIAL, "SERIAL");
                InfoItem infoItem14 = new InfoItem(string12, sERIAL);
                hardware.add(infoItem14);
            }
            // Submitting the hardware list here makes it the content shown when the screen opens.
            adapter.submitList(hardware);
            List<InfoItem> software = new ArrayList<>();
            String string12 = getString(R.string.version);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
            String rELEASE2 = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(rELEASE2, "RELEASE");
            InfoItem infoItem15 = new InfoItem(string12, rELEASE2);
            software.add(infoItem15);

            String string13 = getString(R.string.bootloader);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
            String bOOTLOADER = Build.BOOTLOADER;
            Intrinsics.checkNotNullExpressionValue(bOOTLOADER, "BOOTLOADER");
            InfoItem infoItem16 = new InfoItem(string13, bOOTLOADER);
            software.add(infoItem16);

            String string14 = getString(R.string.sceurity_patch);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
            String securityPatch = "unknown";
            try {
                // Runs getprop with stderr merged into stdout and scans its output line by line.
                // The scan stops when a security patch value is found or the output ends. An
                // IOException leaves "unknown".
                Process process2 = new ProcessBuilder(new String[0]).command("/system/bin/getprop").redirectErrorStream(true).start();
                InputStream inputStream = process2.getInputStream();
                InputStreamReader reader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                String defaultValue = "";

                do {
                    String line = bufferedReader.readLine();
                    // End of the property list without a usable security patch entry
                    if (line == null) {
                        break;
                    }
                    // defaultValue collects every line read so far, so once any line containing
                    // "security_patch" has been read, each later line also passes the check and
                    // gets split.
                    String y10 = line + "\n";
                    defaultValue += y10;
                    if (StringsKt.contains(defaultValue, "security_patch", false)) {

                        // Only the current line is split here, on every colon, not the collected
                        // text.
                        Pattern p10 = Pattern.compile(":");
                        Intrinsics.checkNotNullExpressionValue(p10, "compile(...)");
                        Matcher m = p10.matcher(line);
                        List<String> text;
                        if (!m.find()) {
                            text = CollectionsKt.listOf(line.toString());
                        } else {
                            ArrayList<String> pieces = new ArrayList<>(10);
                            int from = 0;
                            do {
                                pieces.add(line.subSequence(from, m.start()).toString());
                                from = m.end();
                            } while (m.find());
                            pieces.add(line.subSequence(from, line.length()).toString());
                            text = pieces;
                        }

                        // Drop trailing empty parts
                        List nonEmpty;
                        trailing:
                        {
                            // Walks back to the last non-empty part and keeps everything up to it.
                            // For example, "a:b:" splits to ["a", "b", ""] and becomes ["a", "b"].
                            // If every part is empty, the result is an empty list.
                            if (!text.isEmpty()) {
                                ListIterator<String> iterator = text.listIterator(text.size());
                                while (iterator.hasPrevious()) {
                                    if (iterator.previous().length() != 0) {
                                        nonEmpty = CollectionsKt.take(text, iterator.nextIndex() + 1);
                                        break trailing;
                                    }
                                }
                            }
                            nonEmpty = CollectionsKt.emptyList();
                        }

                        String[] words = (String[]) (nonEmpty).toArray(new String[0]);
                        // Only a line with exactly one separating colon is accepted; the value is
                        // the text after the colon, taken as-is without trimming, and the break
                        // ends the scan.
                        if (words.length == 2) {
                            securityPatch = words[1];
                            break;
                        }
                    }

                } while (true);
                // Reached after a scan that ends without an exception, whether at a match or at
                // the end of output.
                process2.destroy();
            } catch (IOException ignored) {
            }
            InfoItem infoItem17 = new InfoItem(string14, securityPatch);
            software.add(infoItem17);

             string14 = getString(R.string.os_name);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
            infoItem17 = new InfoItem(string14, "Android");
            software.add(infoItem17);

             string14 = getString(R.string.os_architecture);
            Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
            // os.arch is the Java runtime's architecture property; the null check requires it to
            // be present.
            String architecture = System.getProperty("os.arch");
            Intrinsics.checkNotNullExpressionValue(architecture, "getProperty(...)");
            infoItem17 = new InfoItem(string14, architecture);
            software.add(infoItem17);

            // Each tab listener gets this activity, the binding, the shared adapter and its own
            // list, with 0 for hardware and 1 for software as the last argument.
            binding2.hardwareTab.setOnClickListener(new DeviceInfoClickListener(this, binding2, adapter, hardware, 0));
            binding2.softwareTab.setOnClickListener(new DeviceInfoClickListener(this, binding2, adapter, software, 1));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("batteryManager");
            throw null;
        }
    }

    @Override
    public final void handleBackPress() {
        // Any exception from the analytics call is swallowed, so finish() still runs.
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            String others = StringsKt.trim("mian_device_info_backpress").toString();
            analytics.a(new Bundle(), others);
        } catch (Exception e) {
        }
        finish();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates
        // unchanged. The compiler asks for no throws clause at the call site. The RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
