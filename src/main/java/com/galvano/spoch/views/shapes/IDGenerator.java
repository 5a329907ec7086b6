/*
 * Builds a random string of the given length from 62 letters and digits, with length capped at
 * 999999; zero or a negative length gives an empty string.
 */
package com.galvano.spoch.views.shapes;

import java.util.Random;

public class IDGenerator {
    public static String generateRandomId(int length) {
        String idCharset = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        if(length > 999999) length = 999999;
        Random rand = new Random();
        String id = "";

        for (int n = 0; n < length; n++) {
            int i = rand.nextInt(62);

            id += idCharset.substring(i, i + 1);
        }
        return id;
    }
}
