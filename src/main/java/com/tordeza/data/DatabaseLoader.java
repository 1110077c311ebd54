package com.tordeza.data;

import android.app.Application;

import com.tordeza.base.tools.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a prebuilt database shipped in the assets (mqb.db) to the app's database folder, where
 * its ormlite helper opens it. A database already there is kept, with the rows written into it.
 */
public class DatabaseLoader {
    private static DatabaseLoader instance;
    private final Application application;

    private DatabaseLoader(Application application) {
        this.application = application;
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new DatabaseLoader(application);
        }
    }

    public static DatabaseLoader getInstance() {
        return instance;
    }

    public void loadDatabase(String name) {
        File target = application.getDatabasePath(name);
        File parent = target.getParentFile();
        if (target.exists() || (parent != null && !parent.exists() && !parent.mkdirs())) {
            return;
        }
        File part = new File(target.getPath() + ".part");
        try (InputStream in = application.getAssets().open(name);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtils.e("DatabaseLoader", "copy of " + name + " failed: " + e);
            part.delete();
            return;
        }
        // Renamed only once complete, so a half-copied file is never opened as the database.
        if (!part.renameTo(target)) {
            LogUtils.e("DatabaseLoader", "could not move " + part);
        }
    }
}
