/*
 * Wraps the item_imageandtitle layout: a ConstraintLayout root holding one image, four text views
 * and a plain View, each exposed as a final field. Both inflate overloads inflate the layout and
 * hand the root to bind. bind checks the six children in a fixed order and builds the binding only
 * when all of them are present. getRoot returns the same root view that bind received.
 */
package com.ixrotra.comic19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smqnw.sdvtyb.R;

public final class ItemImageandtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvImg;

  @NonNull
  public final TextView itemTvAuthor;

  @NonNull
  public final TextView itemTvRanking;

  @NonNull
  public final TextView itemTvScore;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  private ItemImageandtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvImg, @NonNull TextView itemTvAuthor, @NonNull TextView itemTvRanking,
      @NonNull TextView itemTvScore, @NonNull TextView itemTvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.itemIvImg = itemIvImg;
    this.itemTvAuthor = itemTvAuthor;
    this.itemTvRanking = itemTvRanking;
    this.itemTvScore = itemTvScore;
    this.itemTvTitle = itemTvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageandtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters in the layout's root are not applied, so the caller
    // must attach the view and may need to give it a size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageandtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding the view by hand afterwards keeps the inflated root, not
    // the parent, as the value passed to bind. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_imageandtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageandtitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if item_tv_author and
    // view2 are both absent, id still holds item_tv_author when the block breaks, and only that
    // name appears in the message.
    missingId: {
      id = R.id.item_iv_img;
      ImageView itemIvImg = rootView.findViewById(R.id.item_iv_img);
      if (itemIvImg == null) {
        break missingId;
      }

      id = R.id.item_tv_author;
      TextView itemTvAuthor = rootView.findViewById(R.id.item_tv_author);
      if (itemTvAuthor == null) {
        break missingId;
      }

      id = R.id.item_tv_ranking;
      TextView itemTvRanking = rootView.findViewById(R.id.item_tv_ranking);
      if (itemTvRanking == null) {
        break missingId;
      }

      id = R.id.item_tv_score;
      TextView itemTvScore = rootView.findViewById(R.id.item_tv_score);
      if (itemTvScore == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(R.id.item_tv_title);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a ConstraintLayout, even if
      // all six children were found.
      return new ItemImageandtitleBinding((ConstraintLayout) rootView, itemIvImg, itemTvAuthor,
          itemTvRanking, itemTvScore, itemTvTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
