/*
 * Binds a slider question row to a fragment, a question and a count. tvQuestion shows
 * question.getQuestion() and is hidden when that text is null, tvLabelLeft and tvLabelRight show
 * values[0] and values[1], and seekBar's interaction state is kept in two-way sync with the
 * fragment's interactionMap entry at key count. Setters and changes to the observed map only set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and refreshes just the views they cover. When the seek bar's interaction state changes,
 * seekBarhasInteractionAttrChanged writes it into the map, which fires the map observer and a
 * rebind that sets the same value on the seek bar.
 */
package de.zendavel.emotrack1.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.model.Question;
import de.zendavel.emotrack1.ui.questions.WeightCollectionFragment;

/**
 * The single observable slot (local field 0) holds the fragment's ObservableArrayMap.
 */
public class LayoutQuestionSliderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final de.zendavel.emotrack1.presentation.HiddenSeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvLabelLeft;
    @NonNull
    public final android.widget.TextView tvLabelRight;
    @NonNull
    public final android.widget.TextView tvQuestion;
    // variables
    @Nullable
    private WeightCollectionFragment mFragment;
    @Nullable
    private Question.WeightQuestion mQuestion;
    /**
     * Key into the fragment's interactionMap for this row.
     */
    @Nullable
    private Integer mCount;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener seekBarhasInteractionAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fragment.interactionMap.get(count)
            //         is fragment.interactionMap.set(count, callbackArg_0)
            boolean callbackArg_0 = seekBar.getHasInteraction();
            // localize variables for thread safety
            // count
            java.lang.Integer count = mCount;
            // fragment
            de.zendavel.emotrack1.ui.questions.WeightCollectionFragment fragment = mFragment;
            // fragment.interactionMap
            android.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean> fragmentInteractionMap = null;
            // fragment != null
            boolean javaLangObjectNull = false;

            javaLangObjectNull = (fragment) != (null);
            // With no fragment, the seek bar's value is dropped and nothing is stored.
            if (javaLangObjectNull) {
                // read fragment.interactionMap
                fragmentInteractionMap = fragment.getInteractionMap();
                // Stores the boxed value under count as given; this changes the observed map,
                // which leads back into onFieldChange and a rebind.
                LayoutQuestionSliderBinding.setTo(fragmentInteractionMap, count, java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };

    /**
     * Bits: 0x1 means the map changed, 0x2 the fragment was set, 0x4 the question, 0x8 the count,
     * and 0x10 a full initial bind. Starting at -1 makes hasPendingBindings true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public LayoutQuestionSliderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // sViewsWithIds is null, so all five views are located by binding tag: index 0 is the
        // root, 1 tvQuestion, 2 seekBar, and 3 and 4 the two labels.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar = (de.zendavel.emotrack1.presentation.HiddenSeekBar) bindings[2];
        this.seekBar.setTag(null);
        this.tvLabelLeft = (android.widget.TextView) bindings[3];
        this.tvLabelLeft.setTag(null);
        this.tvLabelRight = (android.widget.TextView) bindings[4];
        this.tvLabelRight.setTag(null);
        this.tvQuestion = (android.widget.TextView) bindings[1];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // Triggers the first full bind, which also attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches the 0x1b and 0x14 masks and the listener check, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x10L;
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
        // Ids 4, 5 and 3 are fragment, question and count, matching the ids passed to
        // notifyPropertyChanged; a wrong type throws ClassCastException, and any other id returns
        // false.
        boolean variableSet = true;
        if (4 == variableId) {
            setFragment((WeightCollectionFragment) variable);
        }
        else if (5 == variableId) {
            setQuestion((Question.WeightQuestion) variable);
        }
        else if (3 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable WeightCollectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 matches only 0x1b, so a new fragment refreshes the seek bar state and moves the
            // map registration, but not the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public WeightCollectionFragment getFragment() {
        return mFragment;
    }
    public void setQuestion(@Nullable Question.WeightQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // 0x4 matches only 0x14, so the seek bar state is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Question.WeightQuestion getQuestion() {
        return mQuestion;
    }
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Example: changing count from 2 to 3 sets 0x8. Because 0x8 & 0x1b is nonzero, the
            // next rebind reads interactionMap.get(3) for the seek bar; because 0x8 & 0x14 is 0,
            // the texts stay as they are.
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
                // Slot 0 is the map registered in executeBindings; any change to it, including the
                // inverse listener's own write, marks 0x1 and requests a rebind.
                return onChangeFragmentInteractionMap((android.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentInteractionMap(android.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean> FragmentInteractionMap, int fieldId) {
        // Only fieldId 0 marks the map dirty; other ids return false.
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
            // Taking and clearing the bits in one locked step means bits set by a setter during
            // binding start a new rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionQuestion = null;
        java.lang.String questionValues1 = null;
        int androidViewViewGONEQuestionQuestionNullViewVISIBLE = 0;
        de.zendavel.emotrack1.ui.questions.WeightCollectionFragment fragment = mFragment;
        de.zendavel.emotrack1.model.Question.WeightQuestion question = mQuestion;
        java.lang.Boolean fragmentInteractionMapCountJavaLangObjectNullableBoolean1 = null;
        boolean questionQuestionNull = false;
        boolean androidDatabindingViewDataBindingSafeUnboxFragmentInteractionMapCount = false;
        android.databinding.ObservableArrayMap<java.lang.Integer, java.lang.Boolean> fragmentInteractionMap = null;
        java.lang.Integer count = mCount;
        java.lang.String questionValues0 = null;
        java.lang.String[] questionValues = null;

        // Example: with count null, safeUnbox gives key 0. With no entry for the key, or no
        // fragment, the Boolean is null and unboxes to false, so the seek bar is set to show no
        // interaction.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (fragment != null) {
                    // read fragment.interactionMap
                    fragmentInteractionMap = fragment.getInteractionMap();
                }
                // Registering on each pass keeps slot 0 on the current fragment's map; a null
                // fragment passes null.
                updateRegistration(0, fragmentInteractionMap);


                // read safeUnbox(count)
                int androidDatabindingViewDataBindingSafeUnboxCount = android.databinding.DynamicUtil.safeUnbox(count);
                if (fragmentInteractionMap != null) {
                    // read fragment.interactionMap.get(safeUnbox(count))
                    fragmentInteractionMapCountJavaLangObjectNullableBoolean1 = fragmentInteractionMap.get(androidDatabindingViewDataBindingSafeUnboxCount);
                }


                // read safeUnbox(fragment.interactionMap.get(safeUnbox(count)))
                androidDatabindingViewDataBindingSafeUnboxFragmentInteractionMapCount = android.databinding.DynamicUtil.safeUnbox(fragmentInteractionMapCountJavaLangObjectNullableBoolean1);
        }
        // 0x14 covers the question (0x4) and the full bind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // A null question leaves the text and the values null, so tvQuestion is GONE and both
            // labels are cleared; an empty string keeps tvQuestion VISIBLE.
            if (question != null) {
                // read question.getQuestion()
                questionQuestion = question.getQuestion();
                // read question.getValues()
                questionValues = question.getValues();
            }


                // read question.getQuestion() == null
                questionQuestionNull = (questionQuestion) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(questionQuestionNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // getFromArray returns null for an index outside the array, so a one-element values
            // array leaves the right label empty. Example: values {"A","B"} puts "A" on the left
            // and "B" on the right.
            if (questionValues != null) {
                // read question.getValues()[1]
                questionValues1 = getFromArray(questionValues, 1);
                // read question.getValues()[0]
                questionValues0 = getFromArray(questionValues, 0);
            }


                // read question.getQuestion() == null ? View.GONE : View.VISIBLE
                androidViewViewGONEQuestionQuestionNullViewVISIBLE = questionQuestionNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

            // Written on every 0x1b pass, including right after the inverse listener stored this
            // same value.
            this.seekBar.setHasInteraction(androidDatabindingViewDataBindingSafeUnboxFragmentInteractionMapCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the full bind (0x10): the seek bar gets the inverse listener and no
            // InteractionListener.
            de.zendavel.emotrack1.presentation.HiddenSeekBarKt.setListeners(this.seekBar, (de.zendavel.emotrack1.presentation.InteractionListener)null, seekBarhasInteractionAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelLeft, questionValues0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelRight, questionValues1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, questionQuestion);
            // Question text and visibility share the 0x14 mask, so they always change in the same
            // pass.
            this.tvQuestion.setVisibility(androidViewViewGONEQuestionQuestionNullViewVISIBLE);
        }
    }
    @NonNull
    public static LayoutQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the given component; when attachToRoot is true, the inflated layout is added to
        // root.
        return android.databinding.DataBindingUtil.<LayoutQuestionSliderBinding>inflate(inflater, R.layout.layout_question_slider, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.layout_question_slider, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutQuestionSliderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQuestionSliderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for layout_question_slider is accepted; any other view throws
        // RuntimeException before any view is cast.
        if (!"layout/layout_question_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutQuestionSliderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment.interactionMap
        flag 1 (0x2L): fragment
        flag 2 (0x4L): question
        flag 3 (0x8L): count
        flag 4 (0x10L): null
        flag 5 (0x20L): question.getQuestion() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): question.getQuestion() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
