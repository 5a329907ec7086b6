/*
 * Holds one VideoObserverParams entry per video and tells whether any of them loops.
 */
package com.galvano.spoch.utils.videos;

import java.util.ArrayList;

public class DualVideoParams {

    public final ArrayList<VideoObserverParams> videoObserverParams = new ArrayList<>();

    /**
     * Returns true at the first looping entry; an empty list gives false.
     */
    public final boolean hasActiveParams(){
        for(VideoObserverParams param : videoObserverParams){
            if(param.looping) {
                return true;
            }
        }

        return false;
    }
}
