/*
 * Shows one circular avatar for each distinct user tagged in a list of tags. The constructor
 * reduces the tags to TaggedItem entries. onBindViewHolder loads each entry's picture with a
 * placeholder chosen by its tag type.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.models.customs.TaggedItem;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.models.tags.refactor.UserTag;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreadTeamUserTagAdapter extends RecyclerView.Adapter<ThreadTeamUserTagAdapter.TeamOrUserTagHolder> {
    public final Context context;
    public final ArrayList<TaggedItem> taggedItems;

    public static class TeamOrUserTagHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;

        public TeamOrUserTagHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_type_group_avatar);
        }
    }

    public ThreadTeamUserTagAdapter(Context context, List<TagBase> tags) {
        this.context = context;
        taggedItems = new ArrayList<>();
        // Only UserTag entries are kept, and other tag kinds are skipped. Duplicates are dropped
        // using contains, which relies on TaggedItem's equals. So two tags for the same user yield
        // one avatar whenever equals treats their items as equal.
        for (TagBase tag : tags) {
            if (tag instanceof UserTag) {
                UserTag userTag = (UserTag) tag;
                TaggedItem item = new TaggedItem(userTag.getUser());
                if (!taggedItems.contains(item)) {
                    taggedItems.add(item);
                }
            }

        }
    }

    @Override
    public ThreadTeamUserTagAdapter.TeamOrUserTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.view_drawtag_list_item, parent, false);
        return new TeamOrUserTagHolder(v);
    }

    @Override
    public void onBindViewHolder(ThreadTeamUserTagAdapter.TeamOrUserTagHolder holder, int position) {
        CircleImageView avatar = holder.avatar;
        TaggedItem item = taggedItems.get(position);
        String url = "";
        // url is left empty when the item has no picture, and the image load is still requested.
        Picture picture = item.getPicture();
        if (picture != null) {
            url = picture.getUrl();
        }

        // User items use the error placeholder and Team items use the default one. Items of any
        // other type load nothing here.
        if (item.getType().equals(TagType.User)) {
            ImageUtil.loadImageWithErrorPlaceholder(url, avatar);
        } else if (item.getType().equals(TagType.Team)) {
            ImageUtil.loadImageWithDefaultPlaceholder(url, avatar);
        }
    }

    @Override
    public int getItemCount() {
        return taggedItems.size();
    }
}
