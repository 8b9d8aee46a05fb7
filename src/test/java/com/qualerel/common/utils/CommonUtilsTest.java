/*
 * Checks the shared helpers under Robolectric. SpUtil must keep values across a rebuilt singleton.
 * VersionUtil and LatestUtils must report and compare versions. The update dialog must behave
 * differently in its forced and optional modes. A generated QR bitmap must decode back to its text
 * with ZXing, and ToastUtil must build a styled toast. The tests share no state. The SpUtil test
 * resets the singleton itself, so its reads have to come from a fresh instance.
 */
package com.qualerel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualerel.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void spUtilKeepsValuesAcrossInstances() throws Exception {
        // Clearing the private static sInstance by reflection makes the next getInstance build a
        // new object. It is cleared again after the writes, so the reads below go through a
        // different instance from the one that stored the values.
        java.lang.reflect.Field field = SpUtil.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        SpUtil.getInstance().setStringValue(SpUtil.UID, "1001");
        Map<String, String> map = new HashMap<>();
        map.put(SpUtil.TOKEN, "t");
        // An empty CONFIG value is stored on purpose, so the joined result ends with an empty
        // slot.
        map.put(SpUtil.CONFIG, "");
        SpUtil.getInstance().setMultiStringValue(map);
        SpUtil.getInstance().setMultiBooleanValue(Map.of(SpUtil.IS_VIP, false));
        field.set(null, null);

        SpUtil sp = SpUtil.getInstance();
        // One value is returned per key in argument order, including the "" key. The result is
        // UID→"1001", ""→"", TOKEN→"t" and CONFIG→"", which joins to "1001,,t,".
        String[] values = sp.getMultiStringValue(SpUtil.UID, "", SpUtil.TOKEN, SpUtil.CONFIG);
        assertEquals("1001,,t,", String.join(",", values));
        // The default passed is true, so a pass shows that the stored false was read rather than
        // the default returned.
        assertFalse(sp.getBooleanValue(SpUtil.IS_VIP, true));
        sp.removeValue(SpUtil.UID, SpUtil.TOKEN);
        // A removed key is expected to read back as "" rather than null.
        assertEquals("", sp.getStringValue(SpUtil.UID));
        // With no keys at all the call is expected to return null, not an empty array.
        assertNull(sp.getMultiStringValue());
    }

    @Test
    public void versionComesFromThePackageAndIsCompared() {
        assertEquals("1.0.0", VersionUtil.getVersion());
        assertEquals("official", VersionUtil.getSource());
        // Against the current "1.0.0", a shorter "1.0" and an empty string both count as latest.
        // "1.0.10" is newer, so it does not.
        assertTrue(VersionUtil.isLatest("1.0"));
        assertTrue(VersionUtil.isLatest(""));
        assertFalse(VersionUtil.isLatest("1.0.10"));
        // The first segment decides the comparison (2 > 1) even though "2.0" has fewer segments.
        assertTrue(LatestUtils.compareVersion("2.0", "1.9.9") > 0);
    }

    @Test
    public void forcedUpdateDialogOnlyConfirmsAndOpensTheUrl() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A last argument of 1 selects the forced mode, which is not cancelable and hides the
        // cancel button.
        VersionUtil.showDialog(activity, "fixes", "https://example.org/app.apk", 1);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/app.apk", intent.getDataString());
        assertFalse(dialog.isShowing());

        // With 0 the dialog is cancelable and shows cancel. The empty URL makes confirm show an
        // error toast instead of opening a page.
        VersionUtil.showDialog(activity, "fixes", "", 0);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Pending main-thread work is run first so the toast exists before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.version_download_url_error), testsupport.StandIn.lastToast());
    }

    @Test
    public void qrImageDecodesToItsText() throws Exception {
        // The text mixes non-ASCII and ASCII characters, so the round trip checks that multibyte
        // text survives encoding.
        Bitmap bitmap = QrCodeUtil.createQRImage("邀请码 INES2003 咖啡");
        // Pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("邀请码 INES2003 咖啡", new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void toastHasToastStyleLook() {
        ToastUtil.show("saved");
        Toast toast = ShadowToast.getLatestToast();
        TextView view = (TextView) toast.getView();
        assertEquals("saved", view.getText().toString());
        // The background is expected to be semi-transparent black, with an alpha of 0x88.
        assertEquals(0x88000000, ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        // The expected padding and text size go through sp2px, so they follow the device's
        // scaling. getTextSize returns a float in pixels, hence the 0.01 tolerance.
        assertEquals(DpUtil.sp2px(24), view.getPaddingLeft());
        assertEquals(DpUtil.sp2px(16), view.getPaddingTop());
        assertEquals(DpUtil.sp2px(12), view.getTextSize(), 0.01f);
        assertEquals(android.view.Gravity.CENTER, toast.getGravity());
    }
}
