/*
 * Runs the whole app under Robolectric: each test launches MainActivity, waits for both lists and
 * checks the rows, the ads, the taps and the editor's save. The stub ad classes turn every placed
 * ad into text reading "Ad", so text() finds "Ad" where an ad was added and an empty string where
 * the slot stayed empty. The server and the ModifyConfig fields are set anew before each test, and
 * a test may override them before calling launch().
 */
package com.norsaro.ultraman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaro.ultraman.Activities.Editor_skin;
import com.norsaro.ultraman.Activities.MainActivity;
import com.norsaro.ultraman.Activities.detail_pack;
import com.norsaro.ultraman.Utils.Config;
import com.norsaro.ultraman.Utils.Constant;
import com.norsaro.ultraman.Utils.ModifyConfig;
import com.norsaro.ultraman.fragments.Skin_Map;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The app from its own start. Each test serves stubs/appdata.json from 127.0.0.1 and points
 * ModifyConfig.URL at it; the start command of the README runs {@link #start()}.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h3200dp")
public class AppTest {

    /**
     * Bound afresh for each test and stopped after it.
     */
    HttpServer server;
    String base;

    /** Eight 1s, then each character in 7 bits: the form that Decode.decode reads. */
    static String encode(String text) {
        StringBuilder code = new StringBuilder("11111111");
        for (char c : text.toCharArray()) {
            // toBinaryString drops leading zeros, so each character is padded to 7 bits: 'h' is
            // 104, already 1101000, while '.' is 46, 101110, padded to 0101110. A character above
            // 127 has 8 or more bits and makes substring throw, so only ASCII text can be encoded.
            String bits = Integer.toBinaryString(c);
            code.append("0000000".substring(bits.length())).append(bits);
        }
        return code.toString();
    }

    @Before
    public void serveAppData() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appdata.json", exchange -> {
            byte[] json = Files.readAllBytes(Paths.get("stubs/appdata.json"));
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ModifyConfig.URL = encode(base + "/appdata.json");
        // Every test starts online, and a test that wants local data changes this after the setup.
        ModifyConfig.connectionType = Config.ConnectionType.Online;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 500 rounds of 10 ms: the sleep lets the load thread finish, and idling the main
        // looper runs the posted showLists and its fragment transaction. After about five seconds
        // it returns anyway.
        for (int i = 0; i < 500 && list(activity, R.id.skin_items_container) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static RecyclerView list(Activity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        // Null until the fragment's RecyclerView, taken to be the container's first child, has
        // been added.
        return group.getChildCount() == 0 ? null : (RecyclerView) group.getChildAt(0);
    }

    /**
     * Joins the text of every TextView under the view, depth first; views without text add
     * nothing.
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return "";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    static int colour(ImageView view) {
        // The top left pixel serves as the image's fingerprint, and the drawable must be a
        // BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * The colours of all skins in skin_pic order, decoded the way Editor_skin decodes them.
     */
    static List<Integer> skinColours() {
        List<Integer> colours = new ArrayList<>();
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        TypedArray skins = resources.obtainTypedArray(R.array.skin_pic);
        for (int i = 0; i < skins.length(); i++) {
            colours.add(BitmapFactory.decodeResource(resources, skins.getResourceId(i, 0)).getPixel(0, 0));
        }
        return colours;
    }

    static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The Intent the click started, which is recorded but not run.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();
        assertEquals("online_inter", Config.appdata.inter_id);

        RecyclerView packs = list(activity, R.id.skin_map_container);
        // A RecyclerView has children only for rows it laid out, so these counts rely on the tall
        // screen set by the qualifiers above.
        assertEquals(11, packs.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            names.add(text(packs.getChildAt(i).findViewById(R.id.pack_name)));
            assertEquals("Pack " + (i + 1), names.get(i));
        }

        // every skin in one content row, and every fifth row a native ad
        RecyclerView skins = list(activity, R.id.skin_items_container);
        // Fifteen rows are three ad rows and twelve skins, and the comparison below also checks
        // the skins' order.
        assertEquals(15, skins.getChildCount());
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            View row = skins.getChildAt(i);
            if (i % 5 == 0) {
                assertEquals(R.id.fl_adplaceholder, row.getId());
                assertEquals("Ad", text(row));
            } else {
                shown.add(colour((ImageView) row));
            }
        }
        assertEquals(skinColours(), shown);
        // The first banner is filled because the served data names the ad network that ShowAds
        // uses.
        assertEquals("Ad", text(activity.findViewById(R.id.adBanner1)));

        System.out.println("Packs: " + names + "\nSkins: " + shown.size() + " skins, with " + text(skins.getChildAt(0))
                + " rows at 0, 5, 10\nBanner 1: " + text(activity.findViewById(R.id.adBanner1)));
    }

    @Test
    public void localDataComesFromTheAssets() throws Exception {
        ModifyConfig.connectionType = Config.ConnectionType.Local;
        MainActivity activity = launch();
        // Read from the assets, since launch() runs after connectionType was set to Local.
        assertEquals("local_banner", Config.appdata.banner_id);
        assertEquals("Ad", text(activity.findViewById(R.id.adBanner1)));
    }

    @Test
    public void failedLoadShowsNoAdsAndStillOpensSkins() throws Exception {
        // No context is registered for this path, so the server answers 404 and loadData returns
        // null.
        ModifyConfig.URL = encode(base + "/missing.json");
        MainActivity activity = launch();
        assertNull(Config.appdata);
        assertEquals("", text(activity.findViewById(R.id.adBanner1)));

        RecyclerView skins = list(activity, R.id.skin_items_container);
        assertEquals("", text(skins.getChildAt(0)));
        // one of two taps goes through ShowInter, whose callback runs at once without ads
        for (int tap = 0; tap < 2; tap++) {
            assertEquals(Editor_skin.class.getName(), tap(activity, skins, 1).getComponent().getClassName());
        }
    }

    @Test
    public void packTapsAlternateWithTheInterstitial() throws Exception {
        Field startCount = Skin_Map.class.getDeclaredField("StartCount");
        startCount.setAccessible(true);
        // StartCount is a private static of Skin_Map that outlives single launches, so it is reset
        // to 0 before counting.
        startCount.setInt(null, 0);
        MainActivity activity = launch();
        RecyclerView packs = list(activity, R.id.skin_map_container);

        Intent intent = null;
        // the first tap opens at once, the second through the interstitial, whose callback resets the count
        for (int expected : new int[]{1, 0, 1}) {
            // Row 3 opens the same pack through either path, so the position extra is 3 each time.
            intent = tap(activity, packs, 3);
            assertEquals(3, intent.getIntExtra("position", -1));
            assertEquals(expected, startCount.getInt(null));
        }

        // The last intent carries position 3, which is index 3 of each array: the fourth pack.
        detail_pack pack = Robolectric.buildActivity(detail_pack.class, intent).setup().get();
        assertEquals("Pack 4", ((TextView) pack.findViewById(R.id.pack_name)).getText());
        assertEquals("Ultraman skin pack number 4", ((TextView) pack.findViewById(R.id.pack_description)).getText());
        assertEquals(colour((ImageView) packs.getChildAt(3).findViewById(R.id.pack_img)),
                colour((ImageView) pack.findViewById(R.id.pack_img)));
        assertEquals("Ad", text(pack.findViewById(R.id.adBanner2)));
    }

    @Test
    public void skinTapOpensTheEditorThatSavesThatSkin() throws Exception {
        MainActivity activity = launch();
        RecyclerView skins = list(activity, R.id.skin_items_container);
        // Row 11 is skin index 11 - 2 - 1 = 8 in Editor_skin, hence skin_9.png below.
        int rowColour = colour((ImageView) skins.getChildAt(11));

        Intent intent = tap(activity, skins, 11);
        Editor_skin editor = Robolectric.buildActivity(Editor_skin.class, intent).setup().get();
        assertEquals(rowColour, Constant.bitmap.getPixel(0, 0));
        assertEquals(rowColour, colour((ImageView) editor.findViewById(R.id.skin_img)));
        assertEquals("Ad", text(editor.findViewById(R.id.adBanner2)));

        // The click runs save() at once, so the file exists when it is read back.
        editor.findViewById(R.id.save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(new File(Constant.getFilePath(editor), "skin_9.png").getPath());
        assertEquals(rowColour, saved.getPixel(0, 0));
        assertEquals(64, saved.getWidth());
        assertEquals(64, saved.getHeight());
    }
}
