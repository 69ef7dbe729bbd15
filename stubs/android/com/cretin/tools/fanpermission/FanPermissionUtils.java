package com.cretin.tools.fanpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for cretin FanPermission FanPermissionUtils: checks the permissions added (checkSelfPermission),
 * asks Android for the missing ones through a headless support Fragment of the (Fragment)Activity, then reports
 * permissionRequestSuccess when all are granted, permissionRequestFail with the granted, denied and
 * denied-for-good ones otherwise.
 */
public class FanPermissionUtils {

    private static final int REQUEST_CODE = 0x4650;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private final FanPermissionConfig config = new FanPermissionConfig(this);
    private FanPermissionListener listener;

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public FanPermissionUtils addPermissions(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public FanPermissionConfig createConfig() {
        return config;
    }

    public void startCheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.permissionRequestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.utils = this;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void onResult(Fragment fragment) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> forceDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!fragment.shouldShowRequestPermissionRationale(permission)) forceDenied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) listener.permissionRequestSuccess();
            return;
        }
        if (config.forceAllPermissionsGranted && !forceDenied.isEmpty() && config.forceDeniedPermissionTips != null) {
            new AlertDialog.Builder(activity).setMessage(config.forceDeniedPermissionTips)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
        if (listener != null) {
            listener.permissionRequestFail(granted.toArray(new String[0]), denied.toArray(new String[0]),
                    forceDenied.toArray(new String[0]));
        }
    }

    /** Receives the answer to the permission request and removes itself. */
    public static class RequestFragment extends Fragment {
        FanPermissionUtils utils;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (utils == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || utils == null) return;
            utils.onResult(this);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
