/*
 * Exercises the greeting images grid. It shows the user's saved images from the server's
 * "greetings" list plus a trailing add cell. Picking images adds pending cells and reveals
 * add_text_greeting, which uploads them and then saves them. A delete button on each cell removes
 * the image on the server. Every test starts from two saved images for user 1001, which with the
 * add cell makes three cells. Each later step is checked through the cell count, the saved count
 * on the server and the uploaded files.
 */
package com.qualerel.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.common.activity.ImagePreviewActivity;
import com.qualerel.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GreetingLanguageSettingsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GreetingLanguageSettingsActivity activity;

    @Before
    public void open() {
        standIn.login("1001");
        activity = Robolectric.buildActivity(GreetingLanguageSettingsActivity.class).setup().get();
        // Waits for the two saved images plus the add cell.
        StandIn.await(() -> grid() != null && count() == 3);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.textRecyclerView);
    }

    private int count() {
        return grid().getAdapter().getItemCount();
    }

    private View cell(int position, int id) {
        // Measuring and laying out at a fixed size makes the RecyclerView create view holders, so
        // findViewHolderForAdapterPosition does not return null.
        grid().measure(0, 0);
        grid().layout(0, 0, 1080, 1920);
        View item = grid().findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 selects the whole cell rather than a view inside it.
        return id == 0 ? item : item.findViewById(id);
    }

    private int savedGreetings() {
        // Counts the greeting records whose JSON contains the quoted "1001", meaning any field
        // equal to that id.
        return (int) standIn.server.list("greetings").stream().filter(o -> o.toString().contains("\"1001\"")).count();
    }

    /** Taps the add cell and answers the picker with two image files. */
    private void pickTwo() throws Exception {
        // The add cell is always the last position.
        cell(count() - 1, 0).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Two URIs in the ClipData answer the picker as a multiple selection.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("a.jpg", 1)));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.jpg", 2))));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The grid now has 2 saved images, 2 pending images and the add cell, which is 5 cells.
        // The save button appears once images are pending.
        assertEquals(5, count());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_text_greeting).getVisibility());
    }

    private File image(String name, int content) throws Exception {
        File file = folder.newFile(name);
        // Each file holds a single distinct byte, so downloaded content shows which upload it came
        // from.
        Files.write(file.toPath(), new byte[]{(byte) content});
        return file;
    }

    @Test
    public void picksUploadsAndSavesImages() throws Exception {
        pickTwo();
        cell(3, 0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Cell 3 is the second picked image. The preview gets its position and the 4 image
        // addresses, without the add cell.
        assertEquals(3, preview.getIntExtra(ImagePreviewActivity.POSITION, -1));
        assertEquals(4, preview.getStringArrayListExtra(ImagePreviewActivity.URLS).size());

        activity.findViewById(R.id.add_text_greeting).performClick();
        // After saving there are 4 records on the server and still 5 cells, and the button hides
        // because nothing is pending.
        StandIn.await(() -> savedGreetings() == 4 && count() == 5
                && activity.findViewById(R.id.add_text_greeting).getVisibility() == View.GONE);
        assertEquals(2, standIn.server.files.size());
        // a saved image is answered as its address on the server, which serves the uploaded bytes
        cell(2, 0).performClick();
        // Cell 2, the first picked image, now refers to its server address. Reading it returns
        // byte 1, which came from a.jpg.
        String address = shadowOf(activity).getNextStartedActivity().getStringArrayListExtra(ImagePreviewActivity.URLS).get(2);
        try (InputStream in = new URL(address).openStream()) {
            assertArrayEquals(new byte[]{1}, in.readAllBytes());
        }
    }

    @Test
    public void deletingASavedImageDeletesItOnTheServer() {
        cell(0, R.id.delete).performClick();
        StandIn.await(() -> count() == 2);
        assertEquals(1, savedGreetings());
    }

    @Test
    public void deletingTwoImagesBeforeTheFirstAnswerDeletesBoth() {
        // The second delete is sent before the first answer arrives, yet both must apply, leaving
        // only the add cell and no saved records.
        cell(0, R.id.delete).performClick();
        cell(1, R.id.delete).performClick();
        StandIn.await(() -> savedGreetings() == 0 && count() == 1);
    }

    @Test
    public void aFailedUploadKeepsThePendingImages() throws Exception {
        pickTwo();
        // The picked images are copied into the cache's pictures folder before upload. Deleting
        // those copies makes the upload fail.
        for (File copy : new File(activity.getCacheDir(), "pictures").listFiles()) {
            assertTrue(copy.delete());
        }
        activity.findViewById(R.id.add_text_greeting).performClick();
        StandIn.await(() -> activity.getString(R.string.upload_fail).equals(StandIn.lastToast()));
        // The failure keeps all 5 cells, so the pending images remain, and the server still holds
        // only the 2 earlier records.
        assertEquals(5, count());
        assertEquals(2, savedGreetings());
    }
}
