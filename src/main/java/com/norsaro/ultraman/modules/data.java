/*
 * Holds the four strings read from the app data JSON; the constructor throws JSONException when
 * any of the keys is missing, which loadData turns into null.
 */
package com.norsaro.ultraman.modules;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app data: the network that serves the ads, one of Config's names, and its placement ids.
 */
public class data {

    public String ads_network, banner_id, inter_id, native_id;

    public data(JSONObject json) throws JSONException {
        ads_network = json.getString("ads_network");
        banner_id = json.getString("banner_id");
        inter_id = json.getString("inter_id");
        native_id = json.getString("native_id");
    }
}
