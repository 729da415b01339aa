/*
 * Binds a login screen's views to a LoginViewModel in both directions: a text field and two
 * spinners write user edits into the model's observable token, fromTime and untilTime, and model
 * changes flow back into those views. Observable changes and setViewModel set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and updates
 * only the affected views. The next button is enabled only when the untilTime position exceeds the
 * fromTime position by more than 9 and the token is not the empty string, and a click on it calls
 * verify on the model. Instances come from the static inflate and bind methods, which require the
 * scene_login layout.
 */
package de.zendavel.emotrack1.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import de.zendavel.emotrack1.R;
import de.zendavel.emotrack1.ui.login.LoginViewModel;

public class SceneLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the two cards are looked up by id, at slots 5 and 6 of the array mapBindings fills; the
    // other views reach slots 0 to 4 through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_token, 5);
    sViewsWithIds.put(R.id.card_times, 6);
  }
  // views
  @NonNull
  public final CardView cardTimes;
  @NonNull
  public final CardView cardToken;
  @NonNull
  private final ScrollView scrollView;
  @NonNull
  private final TextInputEditText tokenEdit;
  @NonNull
  private final Spinner fromSpinner;
  @NonNull
  private final Spinner untilSpinner;
  @NonNull
  public final Button nextButton;
  // variables
  @Nullable
  private LoginViewModel mViewModel;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener tokenAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs when the text field changes and copies its text into viewModel.token, doing nothing if
    // the model or its token field is null. This is the view-to-model half of the two-way binding;
    // executeBindings writes the other way.
    @Override
    public void onChange() {
      // Inverse of viewModel.token.get()
      //         is viewModel.token.set((java.lang.String) tokenString)
      java.lang.String tokenString = android.databinding.adapters.TextViewBindingAdapter.getTextString(tokenEdit);
      // viewModel
      de.zendavel.emotrack1.ui.login.LoginViewModel viewModel = mViewModel;
      // viewModel.token
      android.databinding.ObservableField<java.lang.String> viewModelToken = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNotNull = false;



      // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it between
      // the null check and the set.
      viewModelJavaLangObjectNotNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNotNull) {


        viewModelToken = viewModel.getToken();
        // viewModel.token != null
        boolean viewModelTokenJavaLangObjectNotNull = false;
        viewModelTokenJavaLangObjectNotNull = (viewModelToken) != (null);
        if (viewModelTokenJavaLangObjectNotNull) {



          viewModelToken.set(((java.lang.String) (tokenString)));
        }
      }
    }
  };
  private android.databinding.InverseBindingListener fromAttrChanged = new android.databinding.InverseBindingListener() {
    // Mirrors tokenAttrChanged for the first spinner and stores its selected position into
    // viewModel.fromTime. A new value notifies the registration made in executeBindings, which
    // sets flag 0x4 and so recomputes the button state.
    @Override
    public void onChange() {
      // Inverse of viewModel.fromTime.get()
      //         is viewModel.fromTime.set((int) fromInt)
      int fromInt = fromSpinner.getSelectedItemPosition();
      // viewModel
      de.zendavel.emotrack1.ui.login.LoginViewModel viewModel = mViewModel;
      // viewModel.fromTime
      android.databinding.ObservableInt viewModelFromTime = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNotNull = false;



      viewModelJavaLangObjectNotNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNotNull) {


        viewModelFromTime = viewModel.getFromTime();
        // viewModel.fromTime != null
        boolean viewModelFromTimeJavaLangObjectNotNull = false;
        viewModelFromTimeJavaLangObjectNotNull = (viewModelFromTime) != (null);
        if (viewModelFromTimeJavaLangObjectNotNull) {



          viewModelFromTime.set(((int) (fromInt)));
        }
      }
    }
  };
  private android.databinding.InverseBindingListener untilAttrChanged = new android.databinding.InverseBindingListener() {
    // Same as fromAttrChanged for the second spinner, writing its selected position into
    // viewModel.untilTime, which sets flag 0x1 on change.
    @Override
    public void onChange() {
      // Inverse of viewModel.untilTime.get()
      //         is viewModel.untilTime.set((int) untilInt)
      int untilInt = untilSpinner.getSelectedItemPosition();
      // viewModel
      de.zendavel.emotrack1.ui.login.LoginViewModel viewModel = mViewModel;
      // viewModel.untilTime
      android.databinding.ObservableInt viewModelUntilTime = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNotNull = false;



      viewModelJavaLangObjectNotNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNotNull) {


        viewModelUntilTime = viewModel.getUntilTime();
        // viewModel.untilTime != null
        boolean viewModelUntilTimeJavaLangObjectNotNull = false;
        viewModelUntilTimeJavaLangObjectNotNull = (viewModelUntilTime) != (null);
        if (viewModelUntilTimeJavaLangObjectNotNull) {



          viewModelUntilTime.set(((int) (untilInt)));
        }
      }
    }
  };
  // End Inverse Binding Event Handlers

  private long mDirtyFlags = -1L;
  /**
   * Passing 3 reserves the three observable registrations, ids 0 to 2, that onFieldChange switches
   * on and executeBindings fills with updateRegistration.
   */
  public SceneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 3);
    // 7 is the number of bound views: the root scroll view at 0, the text field, the two spinners
    // and the button at 1 to 4, and the two cards at 5 and 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.cardTimes = (CardView) bindings[6];
    this.cardToken = (CardView) bindings[5];
    this.scrollView = (ScrollView) bindings[0];
    // Clearing each view's tag removes the binding marker mapBindings used to find it; setRootTag
    // then associates the root with this binding.
    this.scrollView.setTag(null);
    this.tokenEdit = (TextInputEditText) bindings[1];
    this.tokenEdit.setTag(null);
    this.fromSpinner = (Spinner) bindings[2];
    this.fromSpinner.setTag(null);
    this.untilSpinner = (Spinner) bindings[3];
    this.untilSpinner.setTag(null);
    this.nextButton = (Button) bindings[4];
    this.nextButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Sets flag 0x10, so the first executeBindings also attaches the listeners and pushes every
    // model value into the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs: 0x10 is part of every view-update mask in executeBindings, so
        // all updates and the one-time listener setup run on the next pass.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any change awaits executeBindings, which resets mDirtyFlags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 7, the same id passed to notifyPropertyChanged in setViewModel, is
    // accepted; any other id returns false and leaves the binding unchanged.
    if (7 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Flag 0x8 is in the masks for every model read, so a new or null model makes
      // executeBindings re-read all three fields and move its registrations to the new model's
      // observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 for untilTime, 1 for token, 2 for
    // fromTime. Returning true tells the caller a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUntilTime((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelToken((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelFromTime((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUntilTime(android.databinding.ObservableInt ViewModelUntilTime, int fieldId) {
    // In each of these three handlers only fieldId 0 sets the field's dirty bit (0x1, 0x2 or 0x4);
    // any other field id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelToken(android.databinding.ObservableField<java.lang.String> ViewModelToken, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFromTime(android.databinding.ObservableInt ViewModelFromTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the same lock the setters use, so a change arriving
    // during this pass sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
    int javaLangIntegerToGetValueViewModelFromTimeJavaLangIntegerOne = 0;
    boolean intsFirstTimeIs9 = false;
    java.lang.String viewModelTokenGet = null;
    android.databinding.ObservableInt viewModelUntilTime = null;
    boolean viewModelTokenEmptyString = false;
    boolean intsFirstTimeIs9AndViewModelTokenEmptyString = false;
    android.databinding.ObservableField<java.lang.String> viewModelToken = null;
    int javaLangIntegerToGetValueViewModelUntilTimeJavaLangIntegerOne = 0;
    de.zendavel.emotrack1.ui.login.LoginViewModel viewModel = mViewModel;
    android.databinding.ObservableInt viewModelFromTime = null;
    // 0x1f covers untilTime, token, fromTime, the model and the initial 0x10, so the button state
    // is recomputed whenever any input changes. The spinner values stay 0 when the model or a
    // field is null, giving a difference of 0 and a disabled button.
    if ((dirtyFlags & 0x1fL) != 0) {

        if (viewModel != null) {
            // read viewModel.untilTime
            viewModelUntilTime = viewModel.getUntilTime();
            // read viewModel.fromTime
            viewModelFromTime = viewModel.getFromTime();
        }
        // Re-registering with the current, possibly null, observables moves change listening to
        // this model's fields and drops listening on the previous ones.
        updateRegistration(0, viewModelUntilTime);
        updateRegistration(2, viewModelFromTime);


        if (viewModelUntilTime != null) {
            // read viewModel.untilTime.get()
            javaLangIntegerToGetValueViewModelUntilTimeJavaLangIntegerOne = viewModelUntilTime.get();
        }
        if (viewModelFromTime != null) {
            // read viewModel.fromTime.get()
            javaLangIntegerToGetValueViewModelFromTimeJavaLangIntegerOne = viewModelFromTime.get();
        }


        // read (viewModel.untilTime.get() - viewModel.fromTime.get()) > 9
        intsFirstTimeIs9 = (javaLangIntegerToGetValueViewModelUntilTimeJavaLangIntegerOne - javaLangIntegerToGetValueViewModelFromTimeJavaLangIntegerOne) > 9;
        // The derived flags 0x40 and 0x20 are set only in the local copy and record whether the
        // time test passed; only 0x40 is read later, to decide whether the token must be examined.
        // Example: untilTime 13 and fromTime 2 give 11 > 9 and set 0x40; untilTime 11 and fromTime
        // 2 give 9, set 0x20 and leave the button disabled.
        if((dirtyFlags & 0x1fL) != 0) {
            if(intsFirstTimeIs9) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // The token is read here when the token, the model or the initial flag changed, so the
        // text field is refreshed even when the time test fails.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.token
                    viewModelToken = viewModel.getToken();
                }
                updateRegistration(1, viewModelToken);


                if (viewModelToken != null) {
                    // read viewModel.token.get()
                    viewModelTokenGet = viewModelToken.get();
                }
        }
    }
    // Under 0x40 the token is fetched again and compared with the empty string. The result is then
    // negated, so viewModelTokenEmptyString ends true for a non-empty token, and also for a null
    // token, since the null case yields false before the negation.
    if ((dirtyFlags & 0x40L) != 0) {

            if (viewModel != null) {
                // read viewModel.token
                viewModelToken = viewModel.getToken();
            }
            updateRegistration(1, viewModelToken);


            if (viewModelToken != null) {
                // read viewModel.token.get()
                viewModelTokenGet = viewModelToken.get();
            }


            // read viewModel.token.get().equals("")
            viewModelTokenEmptyString = (viewModelTokenGet) != null ? viewModelTokenGet.equals("") : false;


            // read !viewModel.token.get().equals("")
            viewModelTokenEmptyString = !viewModelTokenEmptyString;
    }
    // The && is evaluated as a conditional, so a failed time test gives false without using the
    // token result, which stays false whenever 0x40 was not set.
    if ((dirtyFlags & 0x1fL) != 0) {

            // read ((viewModel.untilTime.get() - viewModel.fromTime.get()) > 9) && (!viewModel.token.get().equals(""))
            intsFirstTimeIs9AndViewModelTokenEmptyString = intsFirstTimeIs9 ? viewModelTokenEmptyString : false;
    }
    // The text field receives the token only when the token, the model or the initial flag
    // changed; a changed time value alone leaves it untouched.
    if ((dirtyFlags & 0x1aL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tokenEdit, viewModelTokenGet);
    }
    // Listener wiring runs only on the 0x10 pass from invalidateAll, since the listeners are
    // fields that never change. Each spinner gets only its inverse listener, with null
    // item-selected and nothing-selected callbacks.
    if ((dirtyFlags & 0x10L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tokenEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tokenAttrChanged);
        android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.fromSpinner, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, fromAttrChanged);
        android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.untilSpinner, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, untilAttrChanged);
        this.nextButton.setOnClickListener(mCallback);
    }
    // 0x1c is fromTime, model or initial flag, and 0x19 is the same set with untilTime, so each
    // spinner is repositioned only when its own value or the model changed.
    if ((dirtyFlags & 0x1cL) != 0) {

        android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.fromSpinner, javaLangIntegerToGetValueViewModelFromTimeJavaLangIntegerOne);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.untilSpinner, javaLangIntegerToGetValueViewModelUntilTimeJavaLangIntegerOne);
    }
    if ((dirtyFlags & 0x1fL) != 0) {

        // Example: token "abc" with fromTime 2 and untilTime 13 enables the button; an empty token
        // with the same times disables it.
        this.nextButton.setEnabled(intsFirstTimeIs9AndViewModelTokenEmptyString);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel == null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    de.zendavel.emotrack1.ui.login.LoginViewModel viewModel = mViewModel;



    // The model is read once into a local, and a null model makes the click a no-op. sourceId is
    // not checked because mCallback, created with id 1, is the only callback routed here.
    viewModelJavaLangObjectNull = (viewModel) == (null);
    if (viewModelJavaLangObjectNull) {
      return;
    }

    viewModel.verify();
  }

  @NonNull
  public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates scene_login and builds the binding for its root, attaching the view
    // to root only when attachToRoot is true.
    return (SceneLoginBinding)android.databinding.DataBindingUtil.<SceneLoginBinding>inflate(inflater, R.layout.scene_login, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds the resulting view through the tag
    // check in bind.
    return bind(inflater.inflate(R.layout.scene_login, null, false), bindingComponent);
  }
  @NonNull
  public static SceneLoginBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SceneLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root tag must equal the marker the scene_login layout carries. Any other view, including
    // one with no tag, gets a RuntimeException instead of a binding whose view casts would not
    // match.
    if (!"layout/scene_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SceneLoginBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.untilTime
      flag 1 (0x2L): viewModel.token
      flag 2 (0x4L): viewModel.fromTime
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): ((viewModel.untilTime.get() - viewModel.fromTime.get()) > 9) && (!viewModel.token.get().equals(""))? false : ((viewModel.untilTime.get() - viewModel.fromTime.get()) > 9) && (!viewModel.token.get().equals(""))
      flag 6 (0x40L): ((viewModel.untilTime.get() - viewModel.fromTime.get()) > 9) && (!viewModel.token.get().equals(""))? true : ((viewModel.untilTime.get() - viewModel.fromTime.get()) > 9) && (!viewModel.token.get().equals(""))
    flag mapping end*/
}
