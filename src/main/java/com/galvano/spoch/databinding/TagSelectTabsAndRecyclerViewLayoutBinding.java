/*
 * Binds an already inflated ConstraintLayout by looking up its children and storing them in public
 * final fields. bind makes nine lookups in a fixed order: a scroll area that is itself bound
 * through LayoutTagListScrollViewBinding, then three LinearLayouts, two TextViews and three plain
 * Views. The first missing child stops the walk and raises a NullPointerException naming it. On
 * success the root is passed twice, so rootView and contentLayout refer to the same view.
 */
package com.galvano.spoch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvano.spoch.R;


public final class TagSelectTabsAndRecyclerViewLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout contentLayout;
   /**
    * This field holds a nested binding rather than a raw view. It is built from the child found
    * under R.id.tag_area, so its own fields come from that subtree.
    */
   @NonNull
   public final LayoutTagListScrollViewBinding tagListScroll;
   @NonNull
   public final LinearLayout firstTabsContainer;
   @NonNull
   public final LinearLayout secondTabsContainer;
   @NonNull
   public final TextView firstLabelText;
   @NonNull
   public final TextView secondLabelText;
   @NonNull
   public final View firstDividerView;
   @NonNull
   public final View secondDividerView;
   @NonNull
   public final View thirdDividerView;

   /**
    * The arguments arrive in the order bind found the children, so their position alone decides
    * which child each field holds.
    */
   private TagSelectTabsAndRecyclerViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull LayoutTagListScrollViewBinding tagListScroll, @NonNull LinearLayout firstTabsContainer, @NonNull LinearLayout secondTabsContainer, @NonNull LinearLayout thirdTabsContainer, @NonNull TextView firstLabelText, @NonNull TextView secondLabelText, @NonNull View firstDividerView, @NonNull View secondDividerView, @NonNull View thirdDividerView) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.tagListScroll = tagListScroll;
      this.firstTabsContainer = firstTabsContainer;
      this.secondTabsContainer = secondTabsContainer;
      this.firstLabelText = firstLabelText;
      this.secondLabelText = secondLabelText;
      this.firstDividerView = firstDividerView;
      this.secondDividerView = secondDividerView;
      this.thirdDividerView = thirdDividerView;
   }

   /**
    * Unlike the inflate methods in the dialog bindings, bind works on a view that already exists.
    * The caller therefore controls inflation, the parent and attachment.
    */
   public static TagSelectTabsAndRecyclerViewLayoutBinding bind(@NonNull View view) {
      // view must be a ConstraintLayout, or this cast throws ClassCastException before any lookup
      // runs.
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      // id is set ahead of every lookup so that the exception at the end can name whichever child
      // came back null.
      int id = R.id.tag_area;
      View scrollView = ViewBindings.findChildViewById(view, R.id.tag_area);
      if(scrollView != null) {
         // The nested binding is created as soon as the scroll area is found, before the remaining
         // lookups. Whatever it does with that subtree happens even if a later lookup here fails.
         LayoutTagListScrollViewBinding layoutTagListScrollViewBinding = LayoutTagListScrollViewBinding.bind(scrollView);
         // From here on the lookups use numeric ids, with the same set-id-then-look-up pattern.
         id = 2131362726;
         LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362726);
         if(linearLayout != null) {
            id = 2131362728;
            LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, 2131362728);
            if(linearLayout1 != null) {
               id = 2131362731;
               LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, 2131362731);
               if(linearLayout2 != null) {
                  id = R.id.return_to_top_button;
                  TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.return_to_top_button);
                  if(textView != null) {
                     id = R.id.number_of_tags;
                     TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.number_of_tags);
                     if(textView1 != null) {
                        id = 2131363597;
                        View view1 = ViewBindings.findChildViewById(view, 2131363597);
                        if(view1 != null) {
                           id = 2131363607;
                           View view2 = ViewBindings.findChildViewById(view, 2131363607);
                           if(view2 != null) {
                              id = 2131363609;
                              View view3 = ViewBindings.findChildViewById(view, 2131363609);
                              if(view3 != null) {
                                 // In this call linearLayout, linearLayout1 and linearLayout2
                                 // become the three tab containers. The TextView under
                                 // R.id.return_to_top_button becomes firstLabelText and the one
                                 // under R.id.number_of_tags becomes secondLabelText. view1 to
                                 // view3 fill the three divider fields in order.
                                 return new TagSelectTabsAndRecyclerViewLayoutBinding(constraintLayout, constraintLayout, layoutTagListScrollViewBinding, linearLayout, linearLayout1, linearLayout2, textView, textView1, view1, view2, view3);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached from any failed lookup; getResourceName expands the recorded id into the full name
      // shown in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override  // androidx.viewbinding.ViewBinding
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
