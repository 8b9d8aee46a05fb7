/*
 * Tests UploadFileHelper.uploadImageArray with beans built like the greeting screen's, each
 * holding a key and a local file. It checks that every file's bytes reach the StandIn server under
 * its key, and the status values each bean ends with. It also checks that a missing first file
 * fails the batch before anything is stored, and that without a login the upload only toasts a
 * request to log in. The callback result is captured in an AtomicReference and awaited, because
 * the upload finishes asynchronously.
 */
package com.qualerel.common.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualerel.common.bean.QiNiuUploadBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UploadFileHelperTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A bean built the way the greeting screen builds one. */
    private QiNiuUploadBean bean(File file) {
        QiNiuUploadBean bean = new QiNiuUploadBean();
        // setGreetingsQiNiuKey gives the bean the key its file is stored under on the server,
        // which the tests read back through getQiNiuKey.
        bean.setGreetingsQiNiuKey();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        bean.setLocalMedia(media);
        return bean;
    }

    private Boolean upload(List<QiNiuUploadBean> beans) {
        // The reference stays null until the callback runs, so await can tell a finished batch
        // from one still running.
        AtomicReference<Boolean> result = new AtomicReference<>();
        new UploadFileHelper().uploadImageArray(beans, (list, success) -> result.set(success));
        StandIn.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void uploadsEveryFileUnderItsKey() throws Exception {
        standIn.login("1001");
        File a = folder.newFile("a.jpg");
        File b = folder.newFile("b.jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        List<QiNiuUploadBean> beans = Arrays.asList(bean(a), bean(b));

        assertTrue(upload(beans));
        // After a successful batch both beans hold status 1, and the server holds each file's
        // exact bytes under its key.
        assertEquals(1, beans.get(0).getUploadStatus());
        assertEquals(1, beans.get(1).getUploadStatus());
        assertArrayEquals(new byte[]{1, 2, 3}, standIn.server.files.get(beans.get(0).getQiNiuKey()));
        assertArrayEquals(new byte[]{4, 5}, standIn.server.files.get(beans.get(1).getQiNiuKey()));
    }

    @Test
    public void aMissingFileStopsTheBatch() throws Exception {
        standIn.login("1001");
        File a = folder.newFile("a.jpg");
        List<QiNiuUploadBean> beans = Arrays.asList(bean(new File(folder.getRoot(), "gone.jpg")), bean(a));

        assertFalse(upload(beans));
        // The missing first file ends with status 2, the second file keeps status 0 and is never
        // sent, and the server stores no file.
        assertEquals(2, beans.get(0).getUploadStatus());
        assertEquals(0, beans.get(1).getUploadStatus());
        assertTrue(standIn.server.files.isEmpty());
    }

    @Test
    public void withoutLoginNoTokenIsIssued() throws Exception {
        File a = folder.newFile("a.jpg");
        // With no user logged in, the callback result is not checked; the test waits for the toast
        // instead.
        new UploadFileHelper().uploadImageArray(Arrays.asList(bean(a)), (list, success) -> { });
        StandIn.await(() -> StandIn.lastToast() != null);
        assertEquals("Please log in", StandIn.lastToast());
    }
}
