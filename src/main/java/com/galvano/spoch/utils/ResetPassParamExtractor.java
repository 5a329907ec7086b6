package com.galvano.spoch.utils;

import com.galvano.spoch.models.customs.ResetPassParam;

public class ResetPassParamExtractor extends AbstractExtractor<String, ResetPassParam> {

    /**
     * Each extraction starts from an empty ResetPassParam.
     */
    @Override
    public final void initialize() {
        value = new ResetPassParam();
    }
}
