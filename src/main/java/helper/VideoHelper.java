package helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qualerel.common.utils.ToastUtil;
import com.qualerel.main.R;

/**
 * A video call needs the camera and the microphone: with both granted the callback runs, else they
 * are asked for and the user tries again once they are granted.
 */
public class VideoHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static void getVideo(Context context, VideoCallback callback) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(R.string.video_permission);
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 1);
                }
                return;
            }
        }
        callback.onSuccess();
    }
}
