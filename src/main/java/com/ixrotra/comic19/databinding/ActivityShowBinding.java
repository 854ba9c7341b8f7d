/*
 * Abstract binding type for activity_show that exposes three views to callers: the image rivImg,
 * the text tvContent and the container FrameLayout, each assigned once in the constructor.
 */
package com.ixrotra.comic19.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_show.
 */
public abstract class ActivityShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout container;

  /**
   * Argument order must match the views the subclass passes from its bindings array.
   */
  protected ActivityShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rivImg, TextView tvContent, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivImg = rivImg;
    this.tvContent = tvContent;
    this.container = container;
  }
}
