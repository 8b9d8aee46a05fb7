package helper;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface PictureSelectCallback {

    /** The picked images; append is true when they add to the ones already selected. */
    void onResult(ArrayList<LocalMedia> list, boolean append);
}
