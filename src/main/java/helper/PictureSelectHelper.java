/*
 * Lets the user pick images through the system content picker and turns each one into a LocalMedia
 * backed by a copy in the app's cache. onPictureGreeting registers a one-off result callback on
 * the activity's ActivityResultRegistry and launches the picker. When the result arrives, the
 * callback unregisters itself, collects the returned URIs, copies them one by one with copy()
 * until the free slots are full, and passes the list to the callback with append set to true. A
 * cancelled or empty result ends without calling the callback.
 */
package helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualerel.common.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Picks images with Android's own picker and hands them on as LocalMedia, each copied to a file
 * of the app's cache so that it can be uploaded.
 */
public class PictureSelectHelper {

    /**
     * Picks up to maxCount images less the ones already selected; the picks are appended to them.
     * The context is the activity that shows the picker.
     */
    public static void onPictureGreeting(Context context, int maxCount, List<LocalMedia> selected, PictureSelectCallback callback) {
        // The number of free slots. For example, maxCount 9 with 7 already selected leaves 2; a
        // null list counts as none selected.
        int room = maxCount - (selected == null ? 0 : selected.size());
        // Multi-select is offered only when more than one slot is free.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, room > 1);
        // The registry comes from the activity, so the context must be a ComponentActivity or this
        // cast throws.
        ComponentActivity activity = (ComponentActivity) context;
        // A one-element list so the result lambda can reach the launcher it is being registered
        // with, which is not assigned yet while the lambda is created.
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("PictureSelectHelper",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A launcher registered straight on the registry is not tied to a lifecycle,
                    // so it unregisters itself on its first result.
                    launcher.get(0).unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    // Several picks come back as ClipData and a single pick as getData; both end
                    // up in the same URI list.
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    for (Uri uri : uris) {
                        // Copies stop once list holds room items. With room 2 and four picks, the
                        // first two that copy successfully are kept; a failed copy returns null
                        // and the next URI is tried.
                        LocalMedia media = list.size() < room ? copy(context, uri) : null;
                        if (media != null) {
                            list.add(media);
                        }
                    }
                    callback.onResult(list, true);
                }));
        launcher.get(0).launch(intent);
    }

    /**
     * Copies one picked image into cache/pictures under a random UUID name and returns a
     * LocalMedia pointing at that file, or null if the copy fails.
     */
    private static LocalMedia copy(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "pictures");
        // Creates the folder on first use; on later calls it already exists and nothing changes.
        dir.mkdirs();
        // The name always ends in .jpg, whatever the source format, and the UUID keeps picks from
        // overwriting one another.
        File file = new File(dir, UUID.randomUUID() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            L.e("PictureSelectHelper: " + uri + ": " + e);
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return media;
    }
}
