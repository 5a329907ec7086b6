/*
 * Fills a RelativeLayout with up to four thumbnail tiles for a playlist thread, arranged by
 * thumbnail count: one image fills the container, two split it into left and right halves, three
 * put two stacked quarters on the left beside a full-height right half, and four or more form a
 * two-by-two grid from the first four. Each tile is inflated from the same layout, added to the
 * container, then sized from the container's measured size and placed with RelativeLayout rules
 * that refer to earlier tiles by generated ids.
 */
package com.galvano.spoch.utils.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.models.common.Thumbnail;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.utils.ImageUtil;

import java.util.List;

public class PlaylistImageGenerationHelper {
    /**
     * Does nothing, leaving any existing tiles in place, when the thread is not a playlist or has
     * no thumbnails. The container must already be measured, because tile sizes come from its
     * measured width and height.
     */
    public static void drawThumbnails(@NonNull SpochApplication app, @NonNull RelativeLayout thumbnailImageContainer, @NonNull Thread thread) {
        if (!thread.getContentType().equals(ThreadContentType.Playlist)) {
            return;
        }

        // Thumbnails are used in list order; index 0 always becomes the first, left or top-left
        // tile.
        List<Thumbnail> thumbnails = thread.getThreadContentPlaylist().getThumbnails();

        if (thumbnails == null || thumbnails.size() == 0) {
            return;
        } else {
            // Compute half the width and height of the whole image view.
            final int halfWidthOfImage = thumbnailImageContainer.getMeasuredWidth() / 2;
            // Integer division: a measured 301 by 200 container gives 150 by 100 tiles and leaves
            // one pixel column uncovered on the right. Before the first layout pass the measured
            // sizes are zero, so every half-size tile would be zero.
            final int halfHeightOfImage = thumbnailImageContainer.getMeasuredHeight() / 2;

            // Clears tiles from an earlier call so a reused container does not pile up images.
            thumbnailImageContainer.removeAllViews();
            // Opaque black shows through any gap the tiles leave, such as the odd pixel lost to
            // halving.
            thumbnailImageContainer.setBackgroundColor(0xFF000000);
            if (thumbnails.size() == 1) {
                // Inflating with a null root gives the view no layout params; addView then assigns
                // RelativeLayout defaults, which is why params are read only after addView and can
                // be cast to RelativeLayout.LayoutParams.
                ImageView firstImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(0).getUrl(), firstImage);
                thumbnailImageContainer.addView(firstImage);
                ViewGroup.LayoutParams firstImageLayoutParam = firstImage.getLayoutParams();
                // MATCH_PARENT in both directions makes the single tile cover the container
                // whatever its measured size.
                firstImageLayoutParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                firstImageLayoutParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                firstImage.setLayoutParams(firstImageLayoutParam);
            } else if (thumbnails.size() == 2) {
                ImageView firstImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Needed because the second tile's END_OF rule refers to this tile by id.
                firstImage.setId(View.generateViewId());
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(0).getUrl(), firstImage);
                thumbnailImageContainer.addView(firstImage);
                ViewGroup.LayoutParams firstImageLayoutParam = firstImage.getLayoutParams();
                firstImageLayoutParam.width = halfWidthOfImage;
                firstImageLayoutParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                firstImage.setLayoutParams(firstImageLayoutParam);

                ImageView secondImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(1).getUrl(), secondImage);
                thumbnailImageContainer.addView(secondImage);
                RelativeLayout.LayoutParams secondImageLayoutParams = (RelativeLayout.LayoutParams) secondImage.getLayoutParams();
                secondImageLayoutParams.width = halfWidthOfImage;
                secondImageLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                // Puts the second tile on the end side of the first; in a left-to-right layout it
                // starts at halfWidth.
                secondImageLayoutParams.addRule(RelativeLayout.END_OF, firstImage.getId());
                secondImage.setLayoutParams(secondImageLayoutParams);
            } else if (thumbnails.size() == 3) {
                ImageView firstImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                firstImage.setId(View.generateViewId());
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(0).getUrl(), firstImage);
                thumbnailImageContainer.addView(firstImage);
                ViewGroup.LayoutParams firstImageLayoutParam = firstImage.getLayoutParams();
                firstImageLayoutParam.width = halfWidthOfImage;
                firstImageLayoutParam.height = halfHeightOfImage;
                firstImage.setLayoutParams(firstImageLayoutParam);

                ImageView secondImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(1).getUrl(), secondImage);
                thumbnailImageContainer.addView(secondImage);
                RelativeLayout.LayoutParams secondImageLayoutParams = (RelativeLayout.LayoutParams) secondImage.getLayoutParams();
                secondImageLayoutParams.width = halfWidthOfImage;
                secondImageLayoutParams.height = halfHeightOfImage;
                // BELOW the first tile starts this one at halfHeight, filling the bottom-left
                // quarter.
                secondImageLayoutParams.addRule(RelativeLayout.BELOW, firstImage.getId());
                secondImage.setLayoutParams(secondImageLayoutParams);

                ImageView thirdImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(2).getUrl(), thirdImage);
                thumbnailImageContainer.addView(thirdImage);
                RelativeLayout.LayoutParams thirdImageLayout = (RelativeLayout.LayoutParams) thirdImage.getLayoutParams();
                thirdImageLayout.width = halfWidthOfImage;
                // Full height spans both left quarters; its END_OF anchor is the half-width first
                // tile, so it fills the right half.
                thirdImageLayout.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                thirdImageLayout.addRule(RelativeLayout.END_OF, firstImage.getId());
                thirdImage.setLayoutParams(thirdImageLayout);

            } else {
                ImageView firstImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                firstImage.setId(View.generateViewId());
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(0).getUrl(), firstImage);
                thumbnailImageContainer.addView(firstImage);
                ViewGroup.LayoutParams firstImageLayoutParam = firstImage.getLayoutParams();
                firstImageLayoutParam.width = halfWidthOfImage;
                firstImageLayoutParam.height = halfHeightOfImage;
                firstImage.setLayoutParams(firstImageLayoutParam);

                ImageView secondImage = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Unlike the three-thumbnail case, the second and third tiles need ids because the
                // fourth tile anchors to both.
                secondImage.setId(View.generateViewId());
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(1).getUrl(), secondImage);
                thumbnailImageContainer.addView(secondImage);
                RelativeLayout.LayoutParams secondImageLayoutParams = (RelativeLayout.LayoutParams) secondImage.getLayoutParams();
                secondImageLayoutParams.width = halfWidthOfImage;
                secondImageLayoutParams.height = halfHeightOfImage;
                secondImageLayoutParams.addRule(RelativeLayout.BELOW, firstImage.getId());
                secondImage.setLayoutParams(secondImageLayoutParams);

                ImageView thirdImageView = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                thirdImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thirdImageView.setId(View.generateViewId());
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(2).getUrl(), thirdImageView);
                thumbnailImageContainer.addView(thirdImageView);
                RelativeLayout.LayoutParams thirdImageViewParam = (RelativeLayout.LayoutParams) thirdImageView.getLayoutParams();
                thirdImageViewParam.width = halfWidthOfImage;
                thirdImageViewParam.height = halfHeightOfImage;
                // END_OF the first tile puts this one in the top-right quarter.
                thirdImageViewParam.addRule(RelativeLayout.END_OF, firstImage.getId());
                thirdImageView.setLayoutParams(thirdImageViewParam);

                ImageView fourthImageView = (ImageView) LayoutInflater.from(app).inflate(R.layout.fragment_initial_room_playlist_item_cell_thumbnail_image, null);
                fourthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.loadImageWithAvatarPlaceholder(thumbnails.get(3).getUrl(), fourthImageView);
                thumbnailImageContainer.addView(fourthImageView);
                RelativeLayout.LayoutParams fourthparams = (RelativeLayout.LayoutParams) fourthImageView.getLayoutParams();
                fourthparams.width = halfWidthOfImage;
                fourthparams.height = halfHeightOfImage;
                // The two rules combine, below the top-right tile and after the bottom-left tile,
                // to give the bottom-right quarter, at origin (150, 100) in a 300 by 200
                // container.
                fourthparams.addRule(RelativeLayout.BELOW, thirdImageView.getId());
                fourthparams.addRule(RelativeLayout.END_OF, secondImage.getId());
                fourthImageView.setLayoutParams(fourthparams);
            }
        }
    }
}
