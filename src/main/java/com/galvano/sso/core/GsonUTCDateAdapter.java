/*
 * Converts between java.util.Date and JSON strings in UTC using Joda-Time. Serialization writes a
 * fixed pattern with seven fractional-second digits, and writes an empty string for null.
 * Deserialization maps null or empty text back to null and parses anything else as an ISO instant.
 * Both methods are synchronized on the adapter instance.
 */
package com.galvano.sso.core;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GsonUTCDateAdapter implements JsonSerializer, JsonDeserializer {
    @Override
    public final synchronized Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
        Object result;

        String dateAsString = json.getAsString();
        // Null or empty text becomes a null Date, which also reverses the empty string that
        // serialize writes for a null Date.
        if (!Strings.isNullOrEmpty(dateAsString))
        {
            DateTimeZone timeZone = DateTimeZone.UTC;
            // Parses ISO-8601 text; text without an offset is read in UTC because of the zone
            // passed here, and unparseable text throws IllegalArgumentException.
            DateTime dateTime = new DateTime(dateAsString, timeZone);
            result = dateTime.toDate();
        }
        else
        {
            result = null;
        }

        return result;
    }

  @Override
  public final synchronized JsonElement serialize(Object src, Type typeofSrc, JsonSerializationContext context)
  {
    // Because the interface is raw, any object can arrive here; src must be a Date or null,
    // otherwise the cast throws ClassCastException.
    Date date = (Date)src;

      JsonPrimitive result;
    if (date != null)
    {
        DateTimeZone timeZone = DateTimeZone.UTC;
        DateTime dateTime = new DateTime(date, timeZone);
        // Joda keeps only milliseconds, so the seven fraction digits are the milliseconds padded
        // with zeros: 123 ms prints as .1230000.
        String formatDate = dateTime.toString("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.JAPAN);
        result = new JsonPrimitive(formatDate);
    }

    else
    {
      result = new JsonPrimitive("");
    }

    return result;
  }
}
