package com.galvano.spoch.utils;

import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisCanvasOwnerFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisGroupTagFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisTeamFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisUserFilterResource;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;

import java.util.ArrayList;

public class AnnotationAdapterUtil {

    /**
     * Turns the analysis screen's filters into the annotation list's filter items, which the
     * player screens read from their arguments: a canvas owner or a user filter gives its user
     * (isCanvas for the owner), a team filter its team id, a tag filter its text. A null list
     * gives an empty one.
     */
    public static ArrayList<AnnotationAdapterItem> convertFilters(ArrayList filters) {
        ArrayList<AnnotationAdapterItem> items = new ArrayList<>();
        if (filters == null) {
            return items;
        }
        for (Object filter : filters) {
            AnnotationAdapterItem item = new AnnotationAdapterItem();
            if (filter instanceof ThreadAnalysisCanvasOwnerFilterResource) {
                item.user = ((ThreadAnalysisCanvasOwnerFilterResource) filter).getUser();
                item.isCanvas = true;
            } else if (filter instanceof ThreadAnalysisUserFilterResource) {
                item.user = ((ThreadAnalysisUserFilterResource) filter).getUser();
            } else if (filter instanceof ThreadAnalysisTeamFilterResource) {
                item.teamId = ((ThreadAnalysisTeamFilterResource) filter).getTeamId();
            } else if (filter instanceof ThreadAnalysisGroupTagFilterResource) {
                item.text = ((ThreadAnalysisGroupTagFilterResource) filter).getText();
            } else {
                continue;
            }
            items.add(item);
        }
        return items;
    }
}
