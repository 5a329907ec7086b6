/*
 * Tests a candidate in one of three ways chosen by kind, using target as the reference. Kind 0
 * matches a User whose id equals the creator of the target RowItem's annotation. Kind 1 matches a
 * RowItem equal to the target. Any other kind matches a canvas AnnotationAdapterItem whose user id
 * equals the user of the target adapter's creator filter. Target and candidate must have the types
 * their kind expects, or the casts throw ClassCastException.
 */
package com.galvano.spoch.views.adapters;

import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.utils.videos.RowItem;

import java.util.function.Predicate;

public final class ItemMatchPredicate implements Predicate {

    public final int kind;

    public final Object target;

    public ItemMatchPredicate(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object candidate) {
        switch(kind){
            default:
                AnnotationAdapterItem annotationAdapterItem =
                        (AnnotationAdapterItem) candidate;
                AnnotationListViewAdapter annotationListViewAdapter =
                        (AnnotationListViewAdapter)target;
                // An item that is not a canvas never matches, whatever its user.
                if (annotationAdapterItem.isCanvas)
                {
                    return annotationListViewAdapter.creatorFilter.user.getId()
                            .equals(annotationAdapterItem.user.getId());
                }
                return false;
            case 1:
                return  ((RowItem)target).equals((RowItem)candidate);
            case 0:
                RowItem rowItem = (RowItem)target;
                return ((User)candidate).getId().equals(rowItem.annotation.getCreatedByUser());

        }
    }
}
