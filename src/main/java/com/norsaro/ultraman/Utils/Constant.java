/*
 * Builds skin folder paths under external storage, creating each folder when it is missing, and
 * keeps a bitmap in a static field.
 */
package com.norsaro.ultraman.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Constant {

    /**
     * Each call overwrites both fields, so they only hold the last path built.
     */
    static File filepath, dir;
    public static Bitmap bitmap;

    public static String getFilePath(Context Ctx) {
        filepath = Environment.getExternalStorageDirectory();

        dir = new File(filepath.getAbsolutePath() + "/Download/Skins/");

        // The same path is returned whether or not mkdirs succeeds, so callers cannot tell from
        // the result that the folder exists.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();

    }


    public static String getPathSkinCraft(Context Ctx) {
        filepath = Environment.getExternalStorageDirectory();

        dir = new File(filepath.getAbsolutePath() + "/games/com.mojang/skin_packs/");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();

    }
}
