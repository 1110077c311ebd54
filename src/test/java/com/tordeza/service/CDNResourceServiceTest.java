/*
 * Runs one upload through CDNResourceService with a subclass that captures the posted result. It
 * asserts that the returned key sits under "upload/" and carries the file's extension when there
 * is one. The upload helper resets the server, writes three bytes to the file, and calls
 * onHandleIntent on the test thread. It then polls the main looper until a result is captured.
 */
package com.tordeza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tordeza.testing.ServerReplacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** An image upload (feedback, avatar, topic): token from the API host, the file to the app's CDN host. */
@RunWith(RobolectricTestRunner.class)
public class CDNResourceServiceTest {

    /**
     * Overrides postUploadResult to store the result in a field that the polling loop in upload
     * checks.
     */
    static class Recording extends CDNResourceService {
        UploadResult result;

        @Override public void postUploadResult(UploadResult uploadResult) {
            result = uploadResult;
        }
    }

    @Test
    public void theImageIsUploadedToTheAppsCdnHost() throws Exception {
        // The ".png" suffix is what the key is checked to end with below.
        File image = File.createTempFile("feedback", ".png");
        CDNResourceService.UploadResult result = upload(image);
        String key = result.getUploadedPaths().get(0);
        assertTrue(key, key.startsWith("upload/") && key.endsWith(".png"));
        // uploadedFiles ties the result back to the local path that was sent.
        assertEquals(image.getPath(), result.uploadedFiles.get(0).localFilePath);
    }

    @Test
    public void aPictureWhosePathHasNoDotIsUploadedToo() throws Exception {
        // A file named "picture" with no extension, inside a fresh directory so the name cannot
        // clash.
        String key = upload(new File(Files.createTempDirectory("picked").toFile(), "picture")).getUploadedPaths().get(0);
        // With no extension to carry over, the key must contain no dot at all.
        assertTrue(key, key.startsWith("upload/") && !key.contains("."));
    }

    /** Uploads the image as a feedback picture and returns the result, in which no file failed. */
    private static CDNResourceService.UploadResult upload(File image) throws Exception {
        // There is no @Before here, so each upload resets the server itself.
        ServerReplacement.reset();
        // Three bytes, so the upload sends a non-empty body.
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent().putExtra("intent_key_upload_type", "intent_upload_type_rant")
                .putExtra("intent_key_upload_file", new String[] {image.getPath()});
        Recording service = Robolectric.buildService(Recording.class, intent).create().get();
        service.onHandleIntent(intent);
        // Polls at most 300 rounds of 100 ms idle plus 20 ms sleep, stopping as soon as a result
        // is posted.
        for (int i = 0; i < 300 && service.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A null result here means the loop ran out of rounds.
        assertNotNull(service.result);
        // The helper returns only results in which no file failed, so callers can index element 0
        // safely.
        assertEquals(0, service.result.failedFiles.size());
        return service.result;
    }
}
