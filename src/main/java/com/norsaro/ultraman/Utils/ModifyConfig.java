/*
 * Holds app-wide settings in static fields: a connection type that starts as Online and can be
 * reassigned, a OneSignal key, and a URL kept as binary digits.
 */
package com.norsaro.ultraman.Utils;

public class ModifyConfig {

    public static Config.ConnectionType connectionType = Config.ConnectionType.Online;

    public final static String ONE_SIGNAL_KEY = "YOUR_ONESIGNAL_APP_ID";

    public static String URL="1111111111010001110100111010011100001110011011101001011110101111110010111000011110011111100111011111110101110011111001011110100010111011000111101111110110101011111010110110010111100101110100110000111001111100101110111001011111010101110110011101001110010110000111011011100001110111001011101101010111001111011111101110";

}
