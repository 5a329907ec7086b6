/*
 * Holds a device's installation details under Gson key names and can copy them into a map that
 * uses the same keys.
 */
package com.galvano.spoch.models.gcm;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.HashMap;
import java.util.List;

public class InstallationRequest extends BaseModel {
    
    @SerializedName("platform")
    public String platform;
    
    @SerializedName("deviceHandle")
    public String deviceHandle;
    
    @SerializedName("userLanguages")
    public List<String> userLanguages;
    
    @SerializedName("clientType")
    public String clientType;
    
    @SerializedName("lastInstallationId")
    public String lastInstallationId;
    
    /**
     * Builds a new map on each call; the first four keys are always present, even with null
     * values, while lastInstallationId is added only when it has non-whitespace text, so null or "
     * " leaves that key out.
     */
    public HashMap<String, Object> asDictionary() {
        HashMap<String, Object> dictionary = new HashMap<>();
        dictionary.put("platform", platform);
        dictionary.put("deviceHandle", deviceHandle);
        dictionary.put("userLanguages", userLanguages);
        dictionary.put("clientType", clientType);
        if(lastInstallationId != null && !lastInstallationId.trim().isEmpty()) {
            dictionary.put("lastInstallationId", lastInstallationId);
        }
        return dictionary;
    }
}
