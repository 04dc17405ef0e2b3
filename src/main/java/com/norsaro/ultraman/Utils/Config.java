/*
 * Names the ad networks as string constants and holds the app's shared data in one static field,
 * alongside an enum for local or online data.
 */
package com.norsaro.ultraman.Utils;

import com.norsaro.ultraman.modules.data;

public class Config {

    public final static String Unity = "Unity";

    public final static String Admob = "Admob";

    public final static String fb = "facebook";

    public final static String applovin = "Applovin";

    public final static String AppPromote = "AppPromote";

    //Whether the data is fetched from the server or kept locally
    public enum ConnectionType {
        Local,
        Online
    }

    public final static String Yandex = "yandex";
    public final static String iron = "iron";

    /**
     * Not assigned here, so it stays null until other code sets it.
     */
    public static data appdata;

}
