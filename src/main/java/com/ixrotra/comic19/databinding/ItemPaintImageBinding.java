/*
 * Gives typed access to the item_paint_image layout: a ConstraintLayout root with the ImageViews
 * imageView4 and img. It differs from the item_image wrapper only in the layout it inflates.
 */
package com.ixrotra.comic19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smqnw.sdvtyb.R;

public final class ItemPaintImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView img;

  private ItemPaintImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it happens separately, and asking for
    // that with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_paint_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a missing view ends the block. The message is built
    // from that id's resource name; for example it names img when imageView4 exists but img does
    // not.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ItemPaintImageBinding((ConstraintLayout) rootView, imageView4, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
