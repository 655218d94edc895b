/*
 * Wires the two buttons of the gcm_setup layout to click listeners read from the view model and
 * rebinds only what has changed. Changes are kept as bits in mDirtyFlags. setViewModel and
 * onChangeViewModel set single bits, and invalidateAll sets a bit that forces a full refresh.
 * executeBindings takes and clears the bits under the lock, then reads only the listeners whose
 * bits are set. The data binding runtime calls onFieldChange when the registered view model
 * reports a property change.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.GCMSetupViewModel;

public class GcmSetupBindingImpl extends GcmSetupBinding {

  /**
   * Both are null, so mapBindings gets no included layouts and no extra id-to-index map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final Button acceptButton;
  @NonNull
  private final Button declineButton;

  /**
   * Bits: 0x1 view model replaced, 0x2 property 17 changed, 0x4 property 4 changed, 0x8 full
   * refresh. Starting at -1 sets every bit.
   */
  private long mDirtyFlags = -1L;

  public GcmSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of views that mapBindings collects into the array read below: the root, the
    // accept button and the decline button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GcmSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, index 0, which setViewModel uses to observe the view model.
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.acceptButton = (Button) bindings[1];
    this.acceptButton.setTag(null);
    this.declineButton = (Button) bindings[2];
    this.declineButton.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so that the buttons receive their listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x8 lies in both masks used by executeBindings, so every listener
      // is read again.
      this.mDirtyFlags = 0x8L;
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
    // 38 is the id of the view model variable
    if (38 == variableId) {
      // A value of the wrong type for this id fails with ClassCastException.
      setViewModel((GCMSetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GCMSetupViewModel viewModel) {
    // Registers the model at local field 0, so its property changes arrive through onFieldChange.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 lies in both masks, so a new view model rebinds both buttons.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered; any other id reports no change.
        return onChangeViewModel((GCMSetupViewModel) object, fieldId);
    }
    return false;
  }
  // Field id 0 marks the whole view model as changed; 17 and 4 mark its two click listeners.
  private boolean onChangeViewModel(GCMSetupViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Other property ids leave the flags untouched and report no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives during binding sets
    // new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    GCMSetupViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerOkClickListenerAndroidViewViewPc = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMarketClickListenerAndroidViewViewPc = null;

    // 0xf covers all four bits; if none is set, no listener is read.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1 | 0x4 | 0x8. For example, after only property 4 changes the flags are 0x4, so
        // this listener is read while the 0xb check below (0x1 | 0x2 | 0x8) skips the market
        // listener.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            // read viewModel.okClickListener
            androidViewViewOnClickListenerOkClickListenerAndroidViewViewPc = viewModel.getOkClickListener();
        }
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            // read viewModel.marketClickListener
            androidViewViewOnClickListenerMarketClickListenerAndroidViewViewPc = viewModel.getMarketClickListener();
        }
    }
    // With a null view model the listener stays null, so the button's click listener is cleared.
    if ((dirtyFlags & 0xbL) != 0) {
            this.acceptButton.setOnClickListener(androidViewViewOnClickListenerMarketClickListenerAndroidViewViewPc);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            // The decline button takes the ok listener and rebinds under the same 0xd mask that
            // read it.
            this.declineButton.setOnClickListener(androidViewViewOnClickListenerOkClickListenerAndroidViewViewPc);
    }
  }
}
