/*
 * Binds one RadioButton to a single answer string that becomes its text. setAnswer only sets the
 * 0x1 bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and calls setText when the answer bit or the initial bit is set. Nothing else is
 * watched, so the text changes only through setAnswer or invalidateAll.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class DataRadioButtonSelectionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final RadioButton radioButton;
    // variables
    @Nullable
    private String mAnswer;
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
    flag mapping end*/

    public DataRadioButtonSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots are reserved, since the only variable is a plain String;
        // onFieldChange matches this by returning false for every call.
        super(bindingComponent, root, 0);
        // One bound view, the RadioButton at index 0, found by its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.radioButton = (android.widget.RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit and lies inside the 0x3 mask, so the next pass writes the
                // current answer even if setAnswer was never called, in which case that answer is
                // null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the answer, is known here; other ids return false.
        if (2 == variableId) {
            setAnswer((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable String answer) {
        this.mAnswer = answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAnswer() {
        return mAnswer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setAnswer from being
            // lost: its bit lands after the clear and triggers another pass.
            mDirtyFlags = 0;
        }
        // answer
        String answer = mAnswer;

        // 0x3 is the answer bit (0x1) or the initial bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.radioButton, answer);
        }
    }

    @NonNull
    public static DataRadioButtonSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataRadioButtonSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates data_radio_button_selection under root, attaching it only if attachToRoot is
        // true.
        return (DataRadioButtonSelectionBinding)DataBindingUtil.<DataRadioButtonSelectionBinding>inflate(inflater, de.zendavel.emotrack1.R.layout.data_radio_button_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataRadioButtonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataRadioButtonSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(de.zendavel.emotrack1.R.layout.data_radio_button_selection, null, false), bindingComponent);
    }
    @NonNull
    public static DataRadioButtonSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataRadioButtonSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks this layout's tag is refused with a RuntimeException.
        if (!"layout/data_radio_button_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataRadioButtonSelectionBinding(bindingComponent, view);
    }
}
