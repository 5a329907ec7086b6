/*
 * Shows a list of popup menu rows, each a title with a right arrow, and reports row taps by
 * position to a listener. Each holder records its title colours and arrow drawable when it is
 * created, so a row can be restored after being greyed out. bindItem greys out the row whose title
 * matches the edit-tags string unless the menu is read-only.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;

import java.util.ArrayList;

public class PopupMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface ItemClickListener {

    void onItemClick(int position);

  }

  /**
   * Holder for one row; a click anywhere on the row reports the holder's current adapter position,
   * which may be RecyclerView.NO_POSITION while the row is being removed.
   */
  public static class PopUpMenuItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.menu_item_textView)
    TextView mItemTitle;
    @BindView(R.id.menu_item_right_arrow)
    ImageView mRightMenuArrow;

    ItemClickListener clickListener;
    ColorStateList defaultTitleColors;
    Drawable defaultArrow;

    public PopUpMenuItemHolder(View itemView, ItemClickListener onTagClickListener) {

      super(itemView);
      ButterKnife.bind(this, itemView);
      // Captured before any bind changes them; these are the values restored for rows that are not
      // greyed.
      defaultTitleColors = mItemTitle.getTextColors();
      defaultArrow = mRightMenuArrow.getDrawable();
      this.clickListener = onTagClickListener;
      itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

      clickListener.onItemClick(getAbsoluteAdapterPosition());

    }
  }

  private ArrayList<PopupMenuItem> menuItems;
  private ItemClickListener clickListener;
  private Context context;
  /**
   * Unboxed in bindItem, so it must not be null.
   */
  private Boolean readOnly;

  public PopupMenuAdapter(Context context, ArrayList<PopupMenuItem> menuItems,
      PopupMenuAdapter.ItemClickListener clickListener, Boolean readOnly) {
    // Set initial data

    this.context = context;
    this.menuItems = new ArrayList<PopupMenuItem>();
    this.menuItems = menuItems;
    this.clickListener = clickListener;
    this.readOnly = readOnly;

  }

  @Override
  public int getItemViewType(int position) {
    if (menuItems.size() == 0) {
      return 1;
    } else {
      return 2;
    }
  }

  @Override
  public int getItemCount() {

    return menuItems.size();

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // The layout is chosen by the parent's id, not by viewType; only the list with id
    // recycler_menu_items, as bound in PopupMenuFragment, gets holders.
    switch (parent.getId()) {
      case R.id.recycler_menu_items:
        view = LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.popup_menu_item, parent, false);
        return new PopUpMenuItemHolder(view, this.clickListener);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof PopUpMenuItemHolder) {
      bindItem((PopUpMenuItemHolder) holder, position);
    }
  }

  void bindItem(PopUpMenuItemHolder holder, int poss) {

    String menuItemTitle;
    final PopupMenuItem item = menuItems.get(poss);

    // Holders are recycled, so both branches set colour and arrow: a holder that showed the grey
    // edit-tags row must get its defaults back when reused for another title.
    if (!readOnly) {
      if (context.getString(R.string.edit_video_edit_tags_popup_menu).equals(item.menuItemTitle)) {
        menuItemTitle = item.menuItemTitle;
        holder.mItemTitle.setText(menuItemTitle);
        holder.mItemTitle.setTextColor(ContextCompat.getColor(context, R.color.greyishBrown));
        holder.mRightMenuArrow.setImageResource(R.drawable.arrow_right_menu_grayed);

      } else {
        menuItemTitle = item.menuItemTitle;
        holder.mItemTitle.setText(menuItemTitle);
        holder.mItemTitle.setTextColor(holder.defaultTitleColors);
        holder.mRightMenuArrow.setImageDrawable(holder.defaultArrow);
      }
    } else {
      // In read-only mode only the text changes; colour and arrow keep whatever the holder last
      // showed.
      menuItemTitle = item.menuItemTitle;
      holder.mItemTitle.setText(menuItemTitle);
    }

  }

}
