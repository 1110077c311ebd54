package com.tordeza.support.robust;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands Robust the one patch that DownloadPatchService has downloaded and checked against its MD5.
 * The patch is loaded from a copy in the cache, so the downloaded file stays as it was.
 */
public class PatchManipulateImp extends PatchManipulate {
    /** The class that the patch build writes into every patch to list the classes it patches. */
    static final String PATCHES_INFO_CLASS = "com.meituan.robust.patch.PatchesInfoImpl";

    private final String patchPath;

    public PatchManipulateImp(String patchPath) {
        this.patchPath = patchPath;
    }

    @Override
    protected List<Patch> fetchPatchList(Context context) {
        List<Patch> patches = new ArrayList<>();
        File file = new File(patchPath);
        Patch patch = new Patch();
        patch.setName(file.getName());
        patch.setLocalPath(patchPath);
        patch.setTempPath(new File(context.getCacheDir(), "robust_" + file.getName()).getAbsolutePath());
        patch.setPatchesInfoImplClassFullName(PATCHES_INFO_CLASS);
        patches.add(patch);
        return patches;
    }

    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(patch.getLocalPath());
            out = new FileOutputStream(patch.getTempPath());
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        return new File(patch.getLocalPath()).isFile();
    }
}
