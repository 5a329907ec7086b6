/*
 * Loads images with Picasso, keying the cache by the URL with its query stripped, so the same
 * image under different query strings shares one cache entry. A blank URL never starts a request:
 * the target and plain-view loaders just return, while loadImageWithPlaceholders shows an error
 * drawable at once. The three shortcut methods only choose drawables, passing -1 to mean no error
 * image.
 */
package com.galvano.spoch.utils;

import android.widget.ImageView;

import com.galvano.spoch.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class ImageUtil {

  /**
   * For a blank URL this returns before any load, so the target gets no callback from this code.
   */
  public static void loadImageIntoTarget(String url, Target target) {
    if (url == null || url.trim().isEmpty()) {
      return;
    }
    RequestCreator requestCreator = Picasso.get().load(url);
    // stable key used for caching
    requestCreator.stableKey(StringUtils.stripQuery(url));
    requestCreator.into(target);
  }

  public static void loadImageIntoView(String url, ImageView view) {
    if (view == null || url == null || url.trim().isEmpty()) {
      return;
    }
    RequestCreator requestCreator = Picasso.get().load(url);
    requestCreator.stableKey(StringUtils.stripQuery(url));
    requestCreator.into(view, null);
  }

  public static void loadImageWithPlaceholders(String url, ImageView view, int placeholderImage,
                                               int errorImage) {
    if (view == null) {
      return;
    }
    // A blank URL skips Picasso, and bg_circle stands in when -1 says no error image was given.
    if (url == null || url.trim().isEmpty()) {
      if (errorImage == -1) {
        errorImage = R.drawable.bg_circle;
      }
      view.setImageResource(errorImage);
      return;
    }

    RequestCreator requestCreator = Picasso.get().load(url);

    requestCreator.placeholder(placeholderImage);

    if (errorImage != -1) {
      // 0 is refused with an IllegalArgumentException.
      requestCreator.error(errorImage);
    }

    requestCreator.stableKey(StringUtils.stripQuery(url));
    requestCreator.into(view, null);
  }

  public static void loadImageWithDefaultPlaceholder(String url, ImageView view) {
    loadImageWithPlaceholders(url, view, R.drawable.bg_circle, -1);
  }

  public static void loadImageWithAvatarPlaceholder(String url, ImageView view) {
    loadImageWithPlaceholders(url, view, R.drawable.bg_room, -1);
  }

  public static void loadImageWithErrorPlaceholder(String url, ImageView view) {
    // image_placeholder serves both while loading and on failure.
    loadImageWithPlaceholders(url, view, R.drawable.image_placeholder, R.drawable.image_placeholder);
  }
}
