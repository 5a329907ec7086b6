/*
 * Specialises AbstractExtractor to turn VideoParams into DualVideoParams.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.utils.AbstractExtractor;

public class SpochVideoParamsExtractor extends AbstractExtractor<VideoParams, DualVideoParams> {

    /**
     * Starts each extraction with an empty DualVideoParams.
     */
    @Override
    public final void initialize() {
        value = new DualVideoParams();
    }
}
