/*
 * Permission gate in front of the feature screens: it asks for access and, once access is held,
 * opens the screen chosen by the type extra and then finishes. Type 32 means contacts
 * (READ_CONTACTS and WRITE_CONTACTS); all other types mean storage. A denial is stored in
 * deny_contact or deny_media, so later visits start with the denied image and the settings label.
 * openAppSettings sets awaitingSettingsReturn so that onRestart checks access again on return, and
 * onResume checks storage access on each resume.
 */
package com.caltabex.cleaner.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltabex.cleaner.activities.compressor.MediaGalleryActivity;
import com.caltabex.cleaner.activities.duplicate.AllScanActivity;
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity;
import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity;
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity;
import com.caltabex.cleaner.activities.manager.FileManagerActivity;
import com.caltabex.photos.cleaner.files.remover.R;

import o7.PermissionBinding;

import t6.BaseActivity;
import t6.PermissionClickListener;

public final class PermissionActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Set by openAppSettings; onRestart checks access again only while it is true.
     */
    public boolean awaitingSettingsReturn;
    public PermissionBinding binding;
    /**
     * Guards proceedToTarget so the target screen is started only once.
     */
    public boolean proceeded;
    /**
     * -1 until onCreate reads the type extra.
     */
    public int requestType = -1;
    public int compressType = -1;

    public PermissionActivity() {
        super(3);
    }

    public final PermissionBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        screenName = "permissions";
        screenTag = "PermissionActivity";

        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt gives 0 when extras exist without a type key, and -1 is used when there
        // are no extras; both values fall to the default branch of proceedToTarget.
        requestType = (extras != null) ? extras.getInt("type") : -1;

        Intent intent = getIntent();
        // 1991 only when there are no extras at all; extras without a compressType key give 0.
        int compressType = (intent != null ? intent.getExtras() : null) != null
                ? intent.getExtras().getInt("compressType")
                : 1991;
        this.compressType = compressType;

        boolean isNightMode = getAppSettings().isNightMode();
        TextView titleText = binding.titleText;
        if (isNightMode) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#1F1D2C"));
            binding.descriptionText.setTextColor(Color.WHITE);
            titleText.setTextColor(Color.WHITE);
        }

        // Contacts request: the title and the stored denial flag are both contact-specific.
        if (requestType == 32) {
            titleText.setText(getString(R.string.permission_required_for_contact));
            if (getAppSettings().preferences.getBoolean("deny_contact", false)) {
                binding.permissionImage.setImageResource(R.drawable.permission_logo_denid);
                binding.settingsButton.setText(getString(R.string.go_setting));
            }

        } else {
            titleText.setText(getString(R.string.permission_required_for_file));
            if (getAppSettings().preferences.getBoolean("deny_media", false)) {
                binding.permissionImage.setImageResource(R.drawable.permission_logo_denid);
                binding.settingsButton.setText(getString(R.string.go_setting));
            }
        }

        // Mode 0 of PermissionClickListener; after a denial during this visit the button is
        // rewired with mode 1.
        binding.settingsButton.setOnClickListener(new PermissionClickListener(this, DEFAULT_TYPE));
    }

    @Override
    public final void onResume() {
        super.onResume();

        boolean hasPermission = false;

        // Contact requests are not checked here; they proceed only from the permission result or
        // from onRestart.
        if (requestType != 32) {
            // Below Android 11, storage means the two runtime permissions; from Android 11 on,
            // only all-files access counts here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                hasPermission = hasStoragePermission();
                if (hasPermission) {
                    proceedToTarget();
                }

            } else if (Environment.isExternalStorageManager()) {
                proceedToTarget();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (awaitingSettingsReturn) {
            boolean hasPermission = false;

            // Contacts need both READ_CONTACTS and WRITE_CONTACTS granted.
            if (requestType == 32) {
                hasPermission = ContextCompat.checkSelfPermission(getAppContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getAppContext(), "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
                if (hasPermission) {
                    proceedToTarget();
                }

            } else {
                // After settings, storage is checked through the two runtime permissions on every
                // Android version.
                hasPermission = hasStoragePermission();
                if (hasPermission) {
                    proceedToTarget();
                }
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9) {
            // An empty result array, as when the request is cancelled, counts as a denial; only
            // the first entry is checked.
            boolean granted = grantResults.length != 0;
            if (granted && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedToTarget();
            } else {
                // The denial is saved per kind, so onCreate shows the denied state on the next
                // visit.
                if (requestType == 32) {
                    getAppSettings().editor.putBoolean("deny_contact", true).apply();
                } else {
                    getAppSettings().editor.putBoolean("deny_media", true).apply();
                }
                PermissionBinding binding = getBinding();
                binding.permissionImage.setImageResource(R.drawable.permission_logo_denid);
                String settingsTitle = getString(R.string.go_setting);
                binding.settingsButton.setText(settingsTitle);
                binding.settingsButton.setOnClickListener(new PermissionClickListener(this, 1));
            }
        }
    }

    // Opens the screen that asked for the permission, only once.
    public final void proceedToTarget() {
        // onRestart and then onResume both run after returning from settings, and each may find
        // access granted; without this guard two target screens would be started.
        if (proceeded) {
            return;
        }
        proceeded = true;
        Intent intent;

        // Example: type 8192 opens FindBlurPhotoActivity. Only 4096 forwards compressType, and any
        // unlisted type, including 32 and -1, opens DuplicateFinderActivity with the type passed
        // on.
        switch (requestType) {
            case 64:
                intent = new Intent(getAppContext(), AllScanActivity.class);
                break;
            case 128:
                intent = new Intent(getAppContext(), IgnoreListActivity.class);
                break;
            case 256:
                intent = new Intent(getAppContext(), JunkCleanActivity.class);
                break;
            case 512:
                intent = new Intent(getAppContext(), FileManagerActivity.class);
                break;
            case 4096:
                intent = new Intent(getAppContext(), MediaGalleryActivity.class).putExtra("compressType", compressType);
                break;
            case 8192:
                intent = new Intent(getAppContext(), FindBlurPhotoActivity.class);
                break;
            default:
                intent = new Intent(getAppContext(), DuplicateFinderActivity.class).putExtra("type", requestType);
                break;
        }
        startActivity(intent);
        finish();
    }


    /**
     * Both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE must be granted.
     */
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getAppContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }


    public final void openAppSettings() {
        awaitingSettingsReturn = true;
        // Opens the system details page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
