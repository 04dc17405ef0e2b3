/*
 * Turns a string of '0' and '1' characters into text: the first eight must all be '1', and the
 * rest is split into 7-bit groups, most significant bit first, each giving one char.
 */
package com.norsaro.ultraman.Utils;

import android.util.Log;

//decodes text stored as a binary string: an 8-character prefix followed by 7-bit character codes

public class Decode {

    public static String decode(String Code) {

        String text = "";
        String complete_value = "";
        int a;

        Boolean check_code = true;

        // Input shorter than eight characters throws StringIndexOutOfBoundsException here.
        for (a = 0; a < "11111111".length(); a++) {

            if ("11111111".charAt(a) != Code.charAt(a)) {
                check_code = false;
                break;
            }
        }

        for (a = 8; a < Code.length(); a++) {

            complete_value = complete_value.concat(String.valueOf(Code.charAt(a)));

        }

        int index = -1;
        int i;

        // Using 2d array for storing the 7 bit
        // binary groups.
        int[][] arr = new int[11101][8];

        for (i = 0; i < complete_value.length(); i++) {

            // A remainder of 0 starts a new row, so "1000001" fills one row as 1,0,0,0,0,0,1.
            if (i % 7 == 0) {
                index = index + 1;
                char ch = complete_value.charAt(i);

                arr[index][0] = ch - '0';

            } else {

                char ch = complete_value.charAt(i);

                arr[index][i % 7] = ch - '0';

            }

        }

        int[] char_code = new int[11111];
        // Decoding from binary to ASCII

        int abc = 0;

        for (i = 0; i <= index; i++) {
            // Extracting a character
            // (2 ^ 0, 2 ^ 1, ...)

            int weight = 0;
            int val = 0;
            // Column 6 gets weight 1 and column 0 weight 64, so that row gives 64 + 1 = 65, the
            // char 'A'.
            for (int j = 6; j >= 0; j--) {
                int value = (int) (Math.pow(2, weight));
                weight++;

                int x = arr[i][j];
                val = val + ((value) * x);
                text = "";

            }

            // Char to ASCII conversion
            char_code[abc] = val;
            abc++;
        }

        int k;
        for (k = 0; k < abc; k++) {
            text = text.concat(String.valueOf((char) char_code[k]));
        }

        // The decoded text is logged even when the input turns out to be invalid.
        Log.e("dec", "text 11 - " + text);

        // A failed prefix or a leftover partial group yields "Invalid Code" instead of the text.
        if (complete_value.length() % 7 == 0 && check_code) {
            return text;
        } else {
            return "Invalid Code";
        }

    }
}
