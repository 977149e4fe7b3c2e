/*
 * Requests the runtime permissions set in the static field before it starts, reports the outcome
 * as its activity result, then finishes.
 */
package com.ixvovio.englishtobanglaoffline.ui.custom;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Asks for {@link #permissions}; finishes with 1001 when all are granted, 1002 otherwise. */
public class PermissionActivity extends Activity {

    public static String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as refused; otherwise a single refusal is enough, so
        // {GRANTED, DENIED} gives 1002.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(granted ? 1001 : 1002);
        finish();
    }
}
