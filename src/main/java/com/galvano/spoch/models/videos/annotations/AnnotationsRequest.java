/*
 * Builds the request body from a list of annotations, converting each one to its request form in
 * input order; Gson writes the list under the key annotations.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AnnotationsRequest extends BaseModel {

    @SerializedName("annotations")
    private List<AnnotationRequest> items = new ArrayList<>();

    public AnnotationsRequest(List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            items.add(annotation.getAnnotationRequest());
        }
    }

    public List<AnnotationRequest> getItems() {
        return items;
    }

    public void setItems(List<AnnotationRequest> items) {
        this.items = items;
    }
}
