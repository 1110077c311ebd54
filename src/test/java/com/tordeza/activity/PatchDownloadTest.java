/*
 * Checks the patch step of the app's start. patchFromTheStart fills the server replacement with
 * one CDN file and one patch entry for APK version 48, using the MD5 it is given. It then starts
 * WelcomeActivity with no saved token, runs DownloadPatchService and returns the place where the
 * patch file would be. The first test passes the MD5 of the stored text and expects both the file
 * and a stored description that names patch version 1. The second test passes another MD5 and
 * expects neither.
 */
package com.tordeza.activity;

import static com.tordeza.activity.AccountTesting.runService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.support.robust.DownloadPatchService;
import com.tordeza.testing.ServerReplacement;
import com.tordeza.tools.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** At the app's start the Robust patch the server lists for this APK is downloaded and checked against its MD5. */
@RunWith(RobolectricTestRunner.class)
public class PatchDownloadTest {

    private static File patchFromTheStart(String md5) {
        // The reset comes first, so values set by earlier tests in the same JVM cannot leak into
        // this start.
        ServerReplacement.reset();
        // The CDN key is the same path as the end of patchUrl below, and the file name read back
        // at the end is the same 48.1_patch.jar.
        ServerReplacement.set("cdn_files", "[{\"key\":\"patch/48.1_patch.jar\",\"text\":\"robust patch 48.1\"}]");
        ServerReplacement.set("patches", "[{\"apkVersion\":48,\"patchVersion\":1,\"allowChannel\":\"all_channel\","
                + "\"patchUrl\":\"http://cdn.medcase.example/patch/48.1_patch.jar\",\"md5\":\"" + md5 + "\"}]");
        TokenStore.saveToken(null);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // the service's folder is fixed when its class loads, maybe in an earlier test of this JVM
        new File(DownloadPatchService.sDownloadPatchDir).mkdirs();
        runService(DownloadPatchService.class);
        return new File(DownloadPatchService.sDownloadPatchDir, "48.1_patch.jar");
    }

    private static String description() {
        // Returns null or an empty value when no patch was recorded, and the rejecting test
        // accepts either one.
        return SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "SHARE_ROBUST_DESCRIPTION");
    }

    @Test
    public void theListedPatchIsDownloadedAndKept() throws Exception {
        File patch = patchFromTheStart(md5("robust patch 48.1"));
        // The bytes are read as UTF-8 and must equal the CDN text, which is the same text whose
        // MD5 was listed.
        assertEquals("robust patch 48.1", new String(Files.readAllBytes(patch.toPath()), StandardCharsets.UTF_8));
        assertTrue(description(), description().contains("\"patchVersion\":1"));
    }

    @Test
    public void aPatchWithAnotherMd5IsThrownAway() {
        File patch = patchFromTheStart(md5("another patch"));
        // The file must be gone after the MD5 mismatch, not only left out of the description.
        assertFalse(patch.exists());
        assertTrue(description() == null || description().isEmpty());
    }

    private static String md5(String text) {
        return TokenStore.md5Hex(text);
    }
}
