/*
 * Binds a survey-end screen layout to a view model and a click handler. A root scroll view, a
 * progress bar, a button and a card are taken from the inflated layout. Three observable values of
 * the view model (a timer text, a credit count and an enabled flag) drive the button text, the
 * button's enabled state and the progress. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and updates only the views whose bits are set, while button clicks go through a numbered
 * callback to whichever view is set at that moment.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.ui.ending.IEnding;
import de.zendavel.emotrack1.ui.ending.SurveyEndViewModel;

/**
 * Implements the click listener interface so that the button's click arrives in
 * _internalCallbackOnClick together with its source id.
 */
public class SceneSurveyEndBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the card's id to slot 3 of the array that mapBindings returns, which the
        // constructor then reads back as cardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
    }
    /**
     * Bits of pending work: 1 timer, 2 credits, 4 enabled flag, 8 view, 16 view model, 32 full
     * refresh. The field starts with every bit set so a binding is pending at once, and the
     * constructor's invalidateAll narrows it to 32.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private IEnding.View mView;
    @Nullable
    private SurveyEndViewModel mViewModel;
    @NonNull
    public final Button btnNewSurvey;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    /**
     * One listener object, created once and attached to the button on a full refresh; it forwards
     * each click with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SceneSurveyEndBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding can listen to, matching local field ids
        // 0 to 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Collects 4 views from the layout into an array indexed 0 root scroll view, 1 progress
        // bar, 2 button, 3 card.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        btnNewSurvey = (Button) bindings[2];
        btnNewSurvey.setTag(null);
        cardView = (CardView) bindings[3];
        mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, which tests bit 32, has
        // a non-null listener to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of or-ing it is enough, because every mask tested in
            // executeBindings contains 0x20, so all views refresh.
            mDirtyFlags = 32L;
        }
        // Only schedules executeBindings; the views change later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 and 7 are the only variable ids this binding accepts; any other id returns false, so
        // the caller knows the variable was not set here.
        if (6 == variableId) {
            setView((IEnding.View) variable);
        } else if (7 == variableId) {
            setViewModel((SurveyEndViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable IEnding.View view) {
        // Bit 8 is in none of the masks executeBindings tests, because the click callback reads
        // mView when a click happens rather than at bind time.
        mView = view;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public IEnding.View getView() {
        return mView;
    }

    public void setViewModel(@Nullable SurveyEndViewModel viewModel) {
        // Bit 16 is part of the timer, credits and enabled masks, so a new view model rereads all
        // three values and moves their listeners to its observables.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public SurveyEndViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 timer, 1 credits, 2 enabled
        // flag. Returning true tells the base class that a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimer((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCredits((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelIsNewSurveyEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTimer(ObservableField<String> ViewModelTimer, int fieldId) {
        // Only fieldId 0 marks the timer dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCredits(ObservableInt ViewModelCredits, int fieldId) {
        // Same rule as the timer, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNewSurveyEnabled(ObservableBoolean ViewModelIsNewSurveyEnabled, int fieldId) {
        // Same rule again, setting bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnNewSurveyPlusViewModelTimer = null;
        // A missing view model or flag leaves this false, which disables the button.
        boolean viewModelIsNewSurveyEnabledGet = false;
        SurveyEndViewModel viewModel = mViewModel;
        java.lang.String viewModelTimerGet = null;
        ObservableField<String> viewModelTimer = null;
        ObservableBoolean viewModelIsNewSurveyEnabled = null;
        ObservableInt viewModelCredits = null;
        // A missing view model or credit observable leaves this at 0, so the progress bar shows 0.
        int viewModelCreditsGet = 0;

        // 0x37 is every bit except 8; if only the view changed, nothing is read here, and none of
        // the later masks match bit 8 alone either.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer = viewModel.getTimer();
                }
                // Registering null when there is no view model drops the listener on the previous
                // timer, so an old view model's changes stop marking this binding dirty.
                updateRegistration(0, viewModelTimer);
                if (viewModelTimer != null) {
                    // read viewModel.timer.get()
                    viewModelTimerGet = viewModelTimer.get();
                }
                // The timer value is appended right after the resource string with no separator
                // added here; when there is no view model or the timer holds null, Java string
                // concatenation appends the word null.
                btnNewSurveyPlusViewModelTimer = btnNewSurvey.getResources().getString(R.string.tv_new_survey)
                        + viewModelTimerGet;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.credits
                    viewModelCredits = viewModel.getCredits();
                }
                updateRegistration(1, viewModelCredits);
                if (viewModelCredits != null) {
                    // read viewModel.credits.get()
                    viewModelCreditsGet = viewModelCredits.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNewSurveyEnabled
                    viewModelIsNewSurveyEnabled = viewModel.isNewSurveyEnabled();
                }
                updateRegistration(2, viewModelIsNewSurveyEnabled);
                if (viewModelIsNewSurveyEnabled != null) {
                    // read viewModel.isNewSurveyEnabled.get()
                    viewModelIsNewSurveyEnabledGet = viewModelIsNewSurveyEnabled.get();
                }
            }
        }

        // The view updates reuse the masks from the reads above, so each view is touched only when
        // a value it shows was read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.btnNewSurvey.setEnabled(viewModelIsNewSurveyEnabledGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh (bit 32), since the same listener object serves for
            // the life of this binding.
            this.btnNewSurvey.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.btnNewSurvey, btnNewSurveyPlusViewModelTimer);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Progress takes the raw credit count, e.g. 3 credits sets progress 3, measured
            // against whatever maximum the layout gives the bar.
            this.mboundView1.setProgress(viewModelCreditsGet);
        }
    }

    /**
     * If no view is set, the click is dropped. sourceId is not checked, because the button's
     * listener is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        IEnding.View view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {
            view.onNewSurveyClick();
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one. Overloads that take a
     * parent go through DataBindingUtil.inflate, while the others inflate with no parent and pass
     * the result to bind.
     */
    public static SceneSurveyEndBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SceneSurveyEndBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SceneSurveyEndBinding)DataBindingUtil.<SceneSurveyEndBinding>inflate(inflater, de.zendavel.emotrack1.R.layout.scene_survey_end, root, attachToRoot, bindingComponent);
    }
    public static SceneSurveyEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SceneSurveyEndBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(de.zendavel.emotrack1.R.layout.scene_survey_end, null, false), bindingComponent);
    }
    public static SceneSurveyEndBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SceneSurveyEndBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view that carries this layout's tag and throws otherwise, e.g. for a
        // view from another layout or a child view.
        if (!"layout/scene_survey_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SceneSurveyEndBinding(bindingComponent, view);
    }
}
