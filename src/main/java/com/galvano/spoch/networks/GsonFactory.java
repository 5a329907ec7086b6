/*
 * Builds a new Gson on each call from the shared GsonFire builder; it accepts NaN and infinite
 * numbers and reads and writes Date values through GsonUTCDateAdapter.
 */
package com.galvano.spoch.networks;

import com.google.gson.Gson;
import com.galvano.sso.core.GsonUTCDateAdapter;
import com.galvano.spoch.main.core.GSonDataTypesParser;

import java.util.Date;

public class GsonFactory {

    public static Gson createGson() {
        return GSonDataTypesParser.getFireBuilder().createGsonBuilder().serializeSpecialFloatingPointValues().registerTypeAdapter(Date.class, new GsonUTCDateAdapter()).create();
    }
}
