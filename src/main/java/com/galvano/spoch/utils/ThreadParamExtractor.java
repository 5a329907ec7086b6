/*
 * String-to-ThreadUrlParam extractor whose initialize sets the inherited value to a new
 * ThreadUrlParam.
 */
package com.galvano.spoch.utils;

import com.galvano.spoch.models.customs.ThreadUrlParam;

public class ThreadParamExtractor extends AbstractExtractor<String, ThreadUrlParam>
{
    @Override
    public final void initialize()
    {
        value = new ThreadUrlParam();
    }
}
