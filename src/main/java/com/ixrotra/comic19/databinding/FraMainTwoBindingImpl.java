/*
 * Concrete binding for fra_main_two that locates its views, clears their lookup tags and keeps one
 * View.OnClickListener in sync with seven clickable views. Construction maps the root tree into a
 * 27-slot array, passes the slots to the abstract parent and then calls invalidateAll. Setting the
 * listener marks flag 0x1 and invalidateAll marks 0x2. requestRebind later leads to
 * executeBindings, which takes and clears the flags and reapplies the listener if either bit was
 * set. After construction, mDirtyFlags is read and written only inside synchronized(this).
 */
package com.ixrotra.comic19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smqnw.sdvtyb.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.imageView6, 10);
        sViewsWithIds.put(R.id.imageView7, 11);
        sViewsWithIds.put(R.id.imageView8, 12);
        sViewsWithIds.put(R.id.imageView9, 13);
        sViewsWithIds.put(R.id.imageView10, 14);
        sViewsWithIds.put(R.id.imageView11, 15);
        sViewsWithIds.put(R.id.constraintLayout4, 16);
        sViewsWithIds.put(R.id.iv_two_top2, 17);
        sViewsWithIds.put(R.id.iv_two_top3, 18);
        sViewsWithIds.put(R.id.iv_two_top1, 19);
        sViewsWithIds.put(R.id.tv_two_top2title, 20);
        sViewsWithIds.put(R.id.tv_two_top3title, 21);
        sViewsWithIds.put(R.id.tv_two_top1title, 22);
        sViewsWithIds.put(R.id.tv_two_top2score, 23);
        sViewsWithIds.put(R.id.tv_two_top3score, 24);
        sViewsWithIds.put(R.id.tv_two_top1score, 25);
        sViewsWithIds.put(R.id.rv_fra_two, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMainTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26, so every slot index used by the private
        // constructor fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FraMainTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, which is why onFieldChange never has
        // anything to handle. The casts pull each view out of its slot in the parent's parameter
        // order, and slot numbers do not follow field names: ivTwoBg comes from slot 5 and ivOneBg
        // from slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.brarefen.common.widget.view.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags on the tag-located views in slots 0 to 7 once mapping is done.
        this.constraintLayout.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        this.ivOneBg.setTag(null);
        this.ivThreeBg.setTag(null);
        this.ivTwoBg.setTag(null);
        // The root NestedScrollView occupies slot 0 and has no public field; it is kept here so
        // its tag can be cleared like the others.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x2. The first executeBindings therefore pushes the still-null listener into the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so this reports true between a setter call or invalidateAll
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same property id passed to notifyPropertyChanged in setOnClickListener. Any
        // other id leaves state untouched and returns false. A value of another type for id 2
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Flag 0x1 marks the listener as changed. notifyPropertyChanged(2) tells property
        // observers, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs while the views
            // are being updated therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener bit and the invalidate-all bit. Example: after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so all seven views get the current
        // listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.constraintLayout.setOnClickListener(onClickListener);
            this.constraintLayout1.setOnClickListener(onClickListener);
            this.constraintLayout2.setOnClickListener(onClickListener);
            this.constraintLayout3.setOnClickListener(onClickListener);
            this.ivOneBg.setOnClickListener(onClickListener);
            this.ivThreeBg.setOnClickListener(onClickListener);
            this.ivTwoBg.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
