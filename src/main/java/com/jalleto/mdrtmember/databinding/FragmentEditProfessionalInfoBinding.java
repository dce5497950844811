/*
 * Collects the thirteen child views of R.layout.fragment_edit_professional_info into a single
 * object with public final fields. Control runs from either inflate overload into bind, which
 * resolves each id in a fixed order, stops with a NullPointerException naming the first id not
 * found, and otherwise calls the private constructor with all thirteen views and the root. The
 * fields mix text inputs (MDRTEditText), text displays (MDRTTextView), TextView buttons and three
 * LinearLayout containers. getRoot returns the root LinearLayout, which must be that type for bind
 * to succeed.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.widget.MDRTEditText;
import com.jalleto.mdrtmember.widget.MDRTTextView;

public final class FragmentEditProfessionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * brokerDealerText and primaryCompanyText are MDRTTextView while personalCompanyText and
   * yearsInBusinessText are MDRTEditText, so the two pairs expose different widget APIs.
   */
  @NonNull
  public final MDRTTextView brokerDealerText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  /**
   * designationsContainer, revenueSourceContainer and targetMarketsContainer are LinearLayouts, so
   * callers can add or remove child views in them directly.
   */
  @NonNull
  public final LinearLayout designationsContainer;

  /**
   * Both edit buttons are typed as TextView, so listeners and text can be set on them without a
   * cast.
   */
  @NonNull
  public final TextView editExpertiseButton;

  @NonNull
  public final TextView editFollowedTopicsButton;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final MDRTEditText personalCompanyText;

  @NonNull
  public final MDRTTextView primaryCompanyText;

  @NonNull
  public final LinearLayout revenueSourceContainer;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout targetMarketsContainer;

  @NonNull
  public final MDRTEditText yearsInBusinessText;

  /**
   * Private, so every instance comes from bind with all thirteen views checked for null.
   */
  private FragmentEditProfessionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MDRTTextView brokerDealerText, @NonNull TextView cancelButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull LinearLayout designationsContainer, @NonNull TextView editExpertiseButton,
      @NonNull TextView editFollowedTopicsButton, @NonNull RelativeLayout llTopbar,
      @NonNull MDRTEditText personalCompanyText, @NonNull MDRTTextView primaryCompanyText,
      @NonNull LinearLayout revenueSourceContainer, @NonNull TextView saveButton,
      @NonNull LinearLayout targetMarketsContainer, @NonNull MDRTEditText yearsInBusinessText) {
    this.rootView = rootView;
    this.brokerDealerText = brokerDealerText;
    this.cancelButton = cancelButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.designationsContainer = designationsContainer;
    this.editExpertiseButton = editExpertiseButton;
    this.editFollowedTopicsButton = editFollowedTopicsButton;
    this.llTopbar = llTopbar;
    this.personalCompanyText = personalCompanyText;
    this.primaryCompanyText = primaryCompanyText;
    this.revenueSourceContainer = revenueSourceContainer;
    this.saveButton = saveButton;
    this.targetMarketsContainer = targetMarketsContainer;
    this.yearsInBusinessText = yearsInBusinessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast once and stored.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and calling addView below keeps the return value of inflate equal to the
    // root itself, which bind depends on.
    View root = inflater.inflate(R.layout.fragment_edit_professional_info, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfessionalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The id variable is written before each search, so when a break leaves this block it names
    // the failing view. Example: with targetMarketsContainer absent, eleven lookups succeed, the
    // twelfth returns null, and id holds R.id.targetMarketsContainer.
    missingId: {
      id = R.id.broker_dealer_text;
      MDRTTextView brokerDealerText = rootView.findViewById(id);
      if (brokerDealerText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.designationsContainer;
      LinearLayout designationsContainer = rootView.findViewById(id);
      if (designationsContainer == null) {
        break missingId;
      }

      id = R.id.edit_expertise_button;
      TextView editExpertiseButton = rootView.findViewById(id);
      if (editExpertiseButton == null) {
        break missingId;
      }

      id = R.id.edit_followed_topics_button;
      TextView editFollowedTopicsButton = rootView.findViewById(id);
      if (editFollowedTopicsButton == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.personalCompanyText;
      MDRTEditText personalCompanyText = rootView.findViewById(id);
      if (personalCompanyText == null) {
        break missingId;
      }

      id = R.id.primaryCompanyText;
      MDRTTextView primaryCompanyText = rootView.findViewById(id);
      if (primaryCompanyText == null) {
        break missingId;
      }

      id = R.id.revenueSourceContainer;
      LinearLayout revenueSourceContainer = rootView.findViewById(id);
      if (revenueSourceContainer == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.targetMarketsContainer;
      LinearLayout targetMarketsContainer = rootView.findViewById(id);
      if (targetMarketsContainer == null) {
        break missingId;
      }

      id = R.id.yearsInBusinessText;
      MDRTEditText yearsInBusinessText = rootView.findViewById(id);
      if (yearsInBusinessText == null) {
        break missingId;
      }

      // Runs only when none of the thirteen lookups broke out; a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new FragmentEditProfessionalInfoBinding((LinearLayout) rootView, brokerDealerText,
          cancelButton, componentAnimatedSpinner, designationsContainer, editExpertiseButton,
          editFollowedTopicsButton, llTopbar, personalCompanyText, primaryCompanyText,
          revenueSourceContainer, saveButton, targetMarketsContainer, yearsInBusinessText);
    }
    // Reached only through a break; the full resource name of id gives the exception message a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
