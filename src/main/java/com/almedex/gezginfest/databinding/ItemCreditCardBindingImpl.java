/*
 * Implements the credit card item binding by mapping five views from the layout into slots,
 * tracking which variables changed in a bit mask, and writing only the affected views when
 * executeBindings runs. Each setter stores its value, sets its bit under the lock and requests a
 * rebind. executeBindings takes a copy of the mask and then pushes the name into one text view,
 * the number into textView9 and the visibility flag onto an image view.
 */
package com.almedex.gezginfest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only cardTypeImageView is found by id, at slot 4; mapBindings fills the other slots from
        // the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTypeImageView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used to locate views are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in each of the masks 0xc, 0x9 and 0xa, so a full
                // invalidation runs every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; BR.visible requires a non-null Boolean because it is unboxed.
        if (BR.cardName == variableId) {
            setCardName((String) variable);
        }
        else if (BR.cardNumber == variableId) {
            setCardNumber((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardName(@Nullable String CardName) {
        this.mCardName = CardName;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.cardName);
        super.requestRebind();
    }
    @Override
    public void setCardNumber(@Nullable String CardNumber) {
        this.mCardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardNumber);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means setters called during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardName = mCardName;
        String cardNumber = mCardNumber;
        boolean visible = mVisible;
        int visibility = View.VISIBLE;

        // 0xc combines the visible bit with the invalidate bit; for example, after
        // setVisible(false) the mask is 0x4, which is why only the image's visibility changes and
        // both texts stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // visible ? View.VISIBLE : View.INVISIBLE
            if (!visible) {
                // INVISIBLE keeps the hidden image's space in the layout.
                visibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(visibility);
        }
        // 0x9 is the name bit or full invalidation; the name goes into mboundView2.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cardName);
        }
        // 0xa is the number bit or full invalidation; the number goes into textView9.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView9, cardNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardName
        flag 1 (0x2L): cardNumber
        flag 2 (0x4L): visible
        flag 3 (0x8L): null
        flag 4 (0x10L): visible ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): visible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
