/*
 * Binds the fra_main_two layout to typed view fields and to one bindable click listener. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fra_main_two layout id. The class is abstract, so whatever those calls return must be a concrete
 * subclass that supplies setOnClickListener. The constructor only stores the views it is handed;
 * the caller that builds the argument list decides which view goes into which field. Callers set
 * the listener through setOnClickListener and read it back through getOnClickListener.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smqnw.sdvtyb.R;
import com.brarefen.common.widget.view.StatusBarView;

/**
 * Abstract because the listener setter has no body here; the subclass owns the dirty-flag
 * bookkeeping that pushes the listener into the views.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivOneBg;

  @NonNull
  public final ImageView ivThreeBg;

  @NonNull
  public final ImageView ivTwoBg;

  @NonNull
  public final ImageView ivTwoTop1;

  @NonNull
  public final ImageView ivTwoTop2;

  @NonNull
  public final ImageView ivTwoTop3;

  @NonNull
  public final RecyclerView rvFraTwo;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvTwoTop1score;

  @NonNull
  public final TextView tvTwoTop1title;

  @NonNull
  public final TextView tvTwoTop2score;

  @NonNull
  public final TextView tvTwoTop2title;

  @NonNull
  public final TextView tvTwoTop3score;

  @NonNull
  public final TextView tvTwoTop3title;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view arguments arrive in field declaration order, and each is copied unchanged into its
   * final field. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * objects the subclass watches.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ImageView imageView10, ImageView imageView11,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      ImageView imageView9, ImageView ivOneBg, ImageView ivThreeBg, ImageView ivTwoBg,
      ImageView ivTwoTop1, ImageView ivTwoTop2, ImageView ivTwoTop3, RecyclerView rvFraTwo,
      StatusBarView statusBarView, TextView tvTwoTop1score, TextView tvTwoTop1title,
      TextView tvTwoTop2score, TextView tvTwoTop2title, TextView tvTwoTop3score,
      TextView tvTwoTop3title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivOneBg = ivOneBg;
    this.ivThreeBg = ivThreeBg;
    this.ivTwoBg = ivTwoBg;
    this.ivTwoTop1 = ivTwoTop1;
    this.ivTwoTop2 = ivTwoTop2;
    this.ivTwoTop3 = ivTwoTop3;
    this.rvFraTwo = rvFraTwo;
    this.statusBarView = statusBarView;
    this.tvTwoTop1score = tvTwoTop1score;
    this.tvTwoTop1title = tvTwoTop1title;
    this.tvTwoTop2score = tvTwoTop2score;
    this.tvTwoTop2title = tvTwoTop2title;
    this.tvTwoTop3score = tvTwoTop3score;
    this.tvTwoTop3title = tvTwoTop3title;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind. Passing null is
   * accepted, and the next rebind removes the listener from the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the stored field directly, so it reflects the latest setter call even before a rebind
   * has applied it to the views.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that was already inflated from fra_main_two, using the default component.
   */
  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers cannot pass a different layout to this type.
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  /**
   * Resolves the binding for view against the fra_main_two layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
