/*
 * Asks for one runtime permission on behalf of a MainActivity and turns the outcome into calls to
 * four abstract hooks. The constructor casts the activity to MainActivity and registers this
 * object there, and the activity forwards every permission result to onRequestPermissionsResult
 * here. Only the most recently registered object receives them.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solrira.quicktiktok.MainActivity;

public abstract class PermissionRequester implements ActivityCompat.OnRequestPermissionsResultCallback {
    public boolean permissionGranted;
    public String[] permissions;
    public int requestCode;
    public Activity activity;

    /**
     * The array always holds one permission, so the loop runs once. If the permission is granted,
     * onPermissionGranted is called at once; otherwise either showRationale or the system request
     * is chosen, and nothing else is called here.
     */
    public void requestPermission(String permission, int requestCode) {
        String[] permissions;
        this.permissions = permissions = new String[]{permission};
        this.requestCode = requestCode;
        int i = 0;
        for (int length = permissions.length; i < length; i++) {
            // Already granted, so nothing is asked.
            if (ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_GRANTED) {
                this.permissionGranted = true;
                continue;
            }

            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                this.showRationale();
            } else {
                this.requestPermissionsNow();
            }
            break;
        }

        if (this.permissionGranted) {
            this.onPermissionGranted();
        }

    }

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        MainActivity self = (MainActivity) activity;
        self.registerPermissionCallback(this);
    }

    public void requestPermissionsNow() {
        ActivityCompat.requestPermissions(this.activity, this.permissions, this.requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i = 0;

        // Stops at the first denial, which counts as permanent when the system would no longer
        // show a rationale. An empty result array calls no denial hook and reports a grant only if
        // permissionGranted was already true.
        for(int length = permissions.length; i < length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                this.permissionGranted = true;
            } else {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permissions[i]);
                if (!showRationale) {
                    this.permissionGranted = false;
                    onPermissionDeniedPermanently();
                } else {
                    this.permissionGranted = false;
                    onPermissionDenied();
                }
                break;
            }
        }

        if (this.permissionGranted) {
            this.onPermissionGranted();
        }

    }

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    public abstract void onPermissionDeniedPermanently();

    public abstract void showRationale();
}
