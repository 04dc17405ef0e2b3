/*
 * Start screen: loads the app data on a background thread into Config.appdata, then, back on the
 * main thread, puts the pack and skin list fragments into their containers and shows the first
 * banner. ShowAds reads Config.appdata, so the banner comes only after the load has finished, and
 * it finds null there when loading failed.
 */
package com.norsaro.ultraman.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsaro.ultraman.R;
import com.norsaro.ultraman.Utils.Banner_Ads;
import com.norsaro.ultraman.Utils.Config;
import com.norsaro.ultraman.Utils.Decode;
import com.norsaro.ultraman.Utils.ModifyConfig;
import com.norsaro.ultraman.fragments.Skin_Map;
import com.norsaro.ultraman.fragments.Skin_items;
import com.norsaro.ultraman.modules.data;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // the app data is loaded off the main thread, then both lists and the banner are shown
        new Thread(() -> {
            Config.appdata = loadData(getApplicationContext());
            runOnUiThread(this::showLists);
        }).start();
    }

    private void showLists() {

        // The load can finish after the screen was closed, so no fragments are committed to a
        // destroyed activity.
        if (isDestroyed()) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.skin_map_container, new Skin_Map())
                .replace(R.id.skin_items_container, new Skin_items())
                .commit();

        Banner_Ads.showBanner1(this);

    }

    // Online reads the JSON from the server, Local from the app's assets; null when that fails
    static data loadData(Context context) {
        try (InputStream in = ModifyConfig.connectionType == Config.ConnectionType.Online
                ? new URL(Decode.decode(ModifyConfig.URL)).openStream()
                : context.getAssets().open("appdata.json")) {

            // The \A delimiter makes the whole stream one token, and a missing JSON key makes the
            // data constructor throw.
            return new data(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));

        } catch (Exception e) {
            // A bad address, an HTTP error such as 404, an empty body or a missing key all end
            // here.
            return null;
        }
    }
}
