/*
 * Reads invitation parameters from a link whose last path segment follows "ti/" and holds URL-safe
 * Base64 JSON. Its fields are written into the InvitationParam that initialize creates, so
 * initialize must run before extractInvitationParams.
 */
package com.galvano.spoch.utils;

import android.util.Base64;

import com.galvano.spoch.models.customs.InvitationParam;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationParamExtractor extends AbstractExtractor<String, InvitationParam> {
  @Override
  public final void initialize() {
    value = new InvitationParam();
  }

  public final void extractInvitationParams(String url) {

    // The character class excludes '/', '?' and '#', so a trailing query or fragment makes the
    // match fail.
    Pattern pattern = Pattern.compile("ti/([a-zA-Z0-9_\\-]+)$");

    Matcher matcher = pattern.matcher(url);

    if (!matcher.find()) {
      throw new InvitationUrlException("regex not found");
    }

    String base64String = matcher.group(1);

    byte[] decodedBytes = Base64.decode(base64String, Base64.URL_SAFE);

    try {
      String jsonString = new String(decodedBytes, "UTF-8");
      JSONObject jsonObject = new JSONObject(jsonString);
      // getString throws when inviteId or token is missing; reseller is optional.
      value.setInvitationId(jsonObject.getString("inviteId"));
      value.setInvitationToken(jsonObject.getString("token"));
      if (jsonObject.has("reseller")) {
        value.setReseller(jsonObject.getString("reseller"));
      }
      return;
    } catch (UnsupportedEncodingException | JSONException e) {
      throw new InvitationUrlException(e.getMessage(), e);
    }
  }

  /**
   * Extends IllegalArgumentException, so callers catching that type also catch the exception
   * Base64.decode throws for bad input.
   */
  public static class InvitationUrlException extends IllegalArgumentException {
    public InvitationUrlException(String s, Throwable e) {
      super(s, e);
    }

    public InvitationUrlException(String s) {
      super(s);
    }
  }
}
