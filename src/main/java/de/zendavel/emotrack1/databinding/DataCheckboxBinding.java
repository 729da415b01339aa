/*
 * Binds a single CheckBox row to a CheckboxQuestionFragment: the box's label comes from the answer
 * variable, and its checked state is read from, and written back to, the fragment's
 * ObservableArrayMap of Boolean under the count variable as key. Setters and map-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock and pushes only the affected values to the view. A user toggle goes
 * the other way, through the inverse listener into the map, whose change notification marks the
 * map bit and leads back to a rebind of the checked state.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayMap;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import de.zendavel.emotrack1.ui.questions.CheckboxQuestionFragment;

public class DataCheckboxBinding extends ViewDataBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the single CheckBox
     * by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Called by the checked-attribute listener installed in executeBindings when the user toggles
     * the box; it writes the new state into the fragment's map at key mCount, and does nothing
     * while no fragment is set.
     */
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFragment.checkboxMap.get(mCount)
            //         is checkbox.isChecked()
            boolean isChecked = checkbox.isChecked();
            // count
            Integer count = mCount;
            // fragment
            CheckboxQuestionFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment.checkboxMap
            ObservableArrayMap<Integer, Boolean> fragmentCheckboxMap = null;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                // The map is fetched from the fragment on each toggle rather than taken from the
                // registration kept by executeBindings.
                fragmentCheckboxMap = fragment.getCheckboxMap();

                // stores the value only if the map is not null
                setTo(fragmentCheckboxMap, count, isChecked);
            }
        }
    };
    // views
    @NonNull
    public final CheckBox checkbox;
    // variables
    @Nullable
    private String mAnswer;
    @Nullable
    private Integer mCount;
    @Nullable
    private CheckboxQuestionFragment mFragment;
    /**
     * Bit set of values still to push to the view, using the mapping below. It starts as all ones,
     * but the constructor's invalidateAll replaces it with only 0x10, which every mask tested in
     * executeBindings includes, so the first pass writes everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.checkboxMap
        flag 1 (0x2L): answer
        flag 2 (0x4L): fragment
        flag 3 (0x8L): count
        flag 4 (0x10L): null
    flag mapping end*/

    public DataCheckboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, index 0, which updateRegistration uses for the
        // fragment's checkbox map.
        super(bindingComponent, root, 1);
        // The layout has one bound view, the CheckBox at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set, yet it appears in every mask in executeBindings (0x1d,
                // 0x12, 0x10), so all bindings, including the listener setup, run on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word, even a bit for
            // a value that did not actually change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is answer, 4 is fragment and 3 is count. An id not listed here returns
        // false and changes nothing; a value of the wrong type for a listed id fails the cast.
        if (2 == variableId) {
            setAnswer((String) variable);
        }
        else if (4 == variableId) {
            setFragment((CheckboxQuestionFragment) variable);
        }
        else if (3 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable String answer) {
        this.mAnswer = answer;
        synchronized(this) {
            // 0x2 is the answer bit; only the 0x12 mask tests it, so this refreshes the label and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public String getAnswer() {
        return mAnswer;
    }
    public void setFragment(@Nullable CheckboxQuestionFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // 0x4 flags the fragment; a new fragment changes which map is registered and read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CheckboxQuestionFragment getFragment() {
        return mFragment;
    }
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            // 0x8 is the count bit; it is in 0x1d, so a new key re-reads the map and re-sets the
            // checked state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Integer getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the checkbox map registered in executeBindings; any other slot returns
                // false, so no rebind follows.
                return onChangeFragmentCheckboxMap((ObservableArrayMap<Integer, Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentCheckboxMap(ObservableArrayMap<Integer, Boolean> FragmentCheckboxMap, int fieldId) {
        // Only field id 0 on the map marks it dirty; any other id is ignored and yields false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while this pass runs sets new bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox(fragment.checkboxMap.get(safeUnbox(count)))
        boolean fragmentCheckboxMapGetCount = false;
        // fragment.checkboxMap.get(safeUnbox(count))
        Boolean fragmentCheckboxMapGetCountBoxed = null;
        // fragment.checkboxMap != null
        boolean fragmentCheckboxMapGetCountJavaLangObjectNull = false;
        // fragment.checkboxMap
        ObservableArrayMap<Integer, Boolean> fragmentCheckboxMap = null;
        // answer
        String answer = mAnswer;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        CheckboxQuestionFragment fragment = mFragment;
        // count
        Integer count = mCount;



        // Mask 0x1d covers the map, fragment, count and initial bits; a change to the answer alone
        // never reaches this block.
        if ((dirtyFlags & 0x1dL) != 0) {



                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {


                fragmentCheckboxMap = fragment.getCheckboxMap();
            }
            // Registers the current map in slot 0, replacing any earlier one; with no fragment,
            // null is registered and the old map is no longer watched.
            updateRegistration(0, fragmentCheckboxMap);

            // safeUnbox(count)
            int safeUnboxCount = DynamicUtil.safeUnbox(count);

                    // fragment.checkboxMap != null
                    fragmentCheckboxMapGetCountJavaLangObjectNull = (fragmentCheckboxMap) != (null);
                if (fragmentCheckboxMapGetCountJavaLangObjectNull) {



                    fragmentCheckboxMapGetCountBoxed = fragmentCheckboxMap.get(safeUnboxCount);
                }
            // A null map, or a key with no entry, gives a null Boolean, which unboxes to false, so
            // the box shows unchecked. For example, count 3 with a map holding only key 1 leaves
            // the box unchecked.
            fragmentCheckboxMapGetCount = DynamicUtil.safeUnbox(fragmentCheckboxMapGetCountBoxed);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, fragmentCheckboxMapGetCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.checkbox, answer);
        }
        // Runs only on the initial bit 0x10: it installs the inverse listener once, with no
        // OnCheckedChangeListener of its own.
        if ((dirtyFlags & 0x10L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
        }
    }

    @NonNull
    public static DataCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates data_checkbox under root, attaching it only if attachToRoot is true, and
        // returns its binding.
        return (DataCheckboxBinding)DataBindingUtil.<DataCheckboxBinding>inflate(inflater, de.zendavel.emotrack1.R.layout.data_checkbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(de.zendavel.emotrack1.R.layout.data_checkbox, null, false), bindingComponent);
    }
    @NonNull
    public static DataCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataCheckboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout is rejected with a
        // RuntimeException before any binding is built.
        if (!"layout/data_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataCheckboxBinding(bindingComponent, view);
    }
}
