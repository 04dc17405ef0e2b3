/*
 * Checks Decode against AppTest.encode, and the folders that Constant creates under the test's
 * external storage.
 */
package com.norsaro.ultraman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norsaro.ultraman.Utils.Constant;
import com.norsaro.ultraman.Utils.Decode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void decode() {
        // Every character is ASCII, as encode requires, including the space, colon and query
        // signs.
        String text = "http://127.0.0.1:8080/app data.json?v=1";
        assertEquals(text, Decode.decode(AppTest.encode(text)));
        // The first header bit is turned to 0.
        assertEquals("Invalid Code", Decode.decode("0" + AppTest.encode(text).substring(1)));
        // Three extra bits leave the part after the header no whole number of 7-bit characters.
        assertEquals("Invalid Code", Decode.decode(AppTest.encode(text) + "101"));
    }

    @Test
    public void constantFoldersAreMadeUnderExternalStorage() {
        String skins = Constant.getFilePath(RuntimeEnvironment.getApplication());
        String packs = Constant.getPathSkinCraft(RuntimeEnvironment.getApplication());
        // isDirectory shows that getFilePath made the folder, not only built the path.
        assertTrue(skins.endsWith("/Download/Skins") && new File(skins).isDirectory());
        assertTrue(packs.endsWith("/games/com.mojang/skin_packs") && new File(packs).isDirectory());
    }
}
