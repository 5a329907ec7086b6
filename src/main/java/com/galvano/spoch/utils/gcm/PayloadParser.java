/*
 * Turns a notification JSON string into a TeamNotificationPayload and accepts it only when its
 * alert body carries a partitionType equal to "team" in any letter case. Rejected input is
 * reported to the analytics logger with the raw string attached. The caller learns the outcome
 * only from the result's valid flag.
 */
package com.galvano.spoch.utils.gcm;


import com.google.gson.Gson;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.networks.GsonFactory;

/**
 * The payload parser.
 */
public class PayloadParser {
    /**
     * Carries the parse outcome; payload stays null whenever valid is false.
     */
    public static class PayloadParseResult {
        public TeamNotificationPayload payload;
        public boolean valid = false;
    }

    /**
     * Parses a team notification payload.
     *
     * @param payloadStr              The payload string
     * @param analyticsLogger The logger
     * @return The payload result
     */
    public static PayloadParseResult parse(
            String payloadStr, FirebaseAnalyticsLogger analyticsLogger) {
        PayloadParseResult res = new PayloadParseResult();
        Gson gson = GsonFactory.createGson();
        TeamNotificationPayload payload = gson.fromJson(payloadStr, TeamNotificationPayload.class);

        // For example, {"a":{"partitionType":"Team"}} passes, while a missing "a" key or any other
        // partitionType is rejected. Malformed JSON makes Gson throw before this check, and
        // nothing here catches it.
        if (payload == null ||
                payload.alertBody == null ||
                payload.alertBody.partitionType == null ||
                !payload.alertBody.partitionType.equalsIgnoreCase("team"))
        {
            String message = "Unable to parse payload";
            if (payload != null) {
                message += ", alertBody or partitionType is invalid";
            }

            message = message + ".\npayload string:\n" + payloadStr;

            analyticsLogger.logEventWithProperty(
                    AnalyticsEventType.UnknownNotificationPayload,
                    AnalyticsEventProperty.Type,
                    message);
            res.valid = false;
        } else {
            res.payload = payload;
            res.valid = true;
        }

        return res;
    }
}
