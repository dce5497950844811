/*
 * Binds the member-benefits layout: a background ImageView, an included toolbar, and five
 * sections. Each section has a RelativeLayout container, a title, a description and an icon. Both
 * inflate overloads inflate R.layout.fragment_member_benefits and pass the root to bind, which can
 * also take a root inflated elsewhere. bind checks twenty-two ids in a fixed order, and the first
 * one not found stops the checks and leads to a NullPointerException naming it. The toolbar is
 * handled differently from the other views. bind finds the included layout's top view by id and
 * wraps it in a ToolbarDarkBinding, and that wrapper is what the toolbar field stores, so the
 * toolbar's inner views are reached through it rather than directly.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentMemberBenefitsBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. It must be a ConstraintLayout because of
   * the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitsBackground;

  @NonNull
  public final RelativeLayout globalNetworkContainer;

  @NonNull
  public final TextView globalNetworkDescription;

  @NonNull
  public final ImageView globalNetworkIcon;

  @NonNull
  public final TextView globalNetworkTitle;

  @NonNull
  public final RelativeLayout meetingContainer;

  @NonNull
  public final TextView meetingDescription;

  @NonNull
  public final ImageView meetingIcon;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final RelativeLayout newsletterContainer;

  @NonNull
  public final TextView newsletterDescription;

  @NonNull
  public final ImageView newsletterIcon;

  @NonNull
  public final TextView newsletterTitle;

  @NonNull
  public final TextView onlineResourcesDescription;

  @NonNull
  public final ImageView onlineResourcesIcon;

  @NonNull
  public final TextView onlineResourcesTitle;

  /**
   * This is the container of the online-resources section. Its id has no onlineResources prefix,
   * unlike that section's title, description and icon, so look it up in the layout by
   * resourcesContainer.
   */
  @NonNull
  public final RelativeLayout resourcesContainer;

  @NonNull
  public final RelativeLayout roundTableContainer;

  @NonNull
  public final TextView roundTableDescription;

  @NonNull
  public final ImageView roundTableIcon;

  @NonNull
  public final TextView roundTableTitle;

  /**
   * This holds a binding, not a view. The included toolbar's views are reached through it, and its
   * top view through its getRoot, which the ViewBinding interface provides.
   */
  @NonNull
  public final ToolbarDarkBinding toolbar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has succeeded. Its arguments follow the same order as the lookups.
   */
  private FragmentMemberBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitsBackground, @NonNull RelativeLayout globalNetworkContainer,
      @NonNull TextView globalNetworkDescription, @NonNull ImageView globalNetworkIcon,
      @NonNull TextView globalNetworkTitle, @NonNull RelativeLayout meetingContainer,
      @NonNull TextView meetingDescription, @NonNull ImageView meetingIcon,
      @NonNull TextView meetingTitle, @NonNull RelativeLayout newsletterContainer,
      @NonNull TextView newsletterDescription, @NonNull ImageView newsletterIcon,
      @NonNull TextView newsletterTitle, @NonNull TextView onlineResourcesDescription,
      @NonNull ImageView onlineResourcesIcon, @NonNull TextView onlineResourcesTitle,
      @NonNull RelativeLayout resourcesContainer, @NonNull RelativeLayout roundTableContainer,
      @NonNull TextView roundTableDescription, @NonNull ImageView roundTableIcon,
      @NonNull TextView roundTableTitle, @NonNull ToolbarDarkBinding toolbar) {
    this.rootView = rootView;
    this.benefitsBackground = benefitsBackground;
    this.globalNetworkContainer = globalNetworkContainer;
    this.globalNetworkDescription = globalNetworkDescription;
    this.globalNetworkIcon = globalNetworkIcon;
    this.globalNetworkTitle = globalNetworkTitle;
    this.meetingContainer = meetingContainer;
    this.meetingDescription = meetingDescription;
    this.meetingIcon = meetingIcon;
    this.meetingTitle = meetingTitle;
    this.newsletterContainer = newsletterContainer;
    this.newsletterDescription = newsletterDescription;
    this.newsletterIcon = newsletterIcon;
    this.newsletterTitle = newsletterTitle;
    this.onlineResourcesDescription = onlineResourcesDescription;
    this.onlineResourcesIcon = onlineResourcesIcon;
    this.onlineResourcesTitle = onlineResourcesTitle;
    this.resourcesContainer = resourcesContainer;
    this.roundTableContainer = roundTableContainer;
    this.roundTableDescription = roundTableDescription;
    this.roundTableIcon = roundTableIcon;
    this.roundTableTitle = roundTableTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach. The caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params that fit that
    // parent while inflate still returns this layout's root. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_member_benefits, parent, false);
    // Manual attaching needs a non-null parent whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The twenty-two lookups follow the constructor's parameter order, ending with toolbar. That
      // order decides which missing id gets reported.
      id = R.id.benefitsBackground;
      ImageView benefitsBackground = rootView.findViewById(id);
      if (benefitsBackground == null) {
        break missingId;
      }

      id = R.id.globalNetworkContainer;
      RelativeLayout globalNetworkContainer = rootView.findViewById(id);
      if (globalNetworkContainer == null) {
        break missingId;
      }

      id = R.id.globalNetworkDescription;
      TextView globalNetworkDescription = rootView.findViewById(id);
      if (globalNetworkDescription == null) {
        break missingId;
      }

      id = R.id.globalNetworkIcon;
      ImageView globalNetworkIcon = rootView.findViewById(id);
      if (globalNetworkIcon == null) {
        break missingId;
      }

      id = R.id.globalNetworkTitle;
      TextView globalNetworkTitle = rootView.findViewById(id);
      if (globalNetworkTitle == null) {
        break missingId;
      }

      id = R.id.meetingContainer;
      RelativeLayout meetingContainer = rootView.findViewById(id);
      if (meetingContainer == null) {
        break missingId;
      }

      id = R.id.meetingDescription;
      TextView meetingDescription = rootView.findViewById(id);
      if (meetingDescription == null) {
        break missingId;
      }

      id = R.id.meetingIcon;
      ImageView meetingIcon = rootView.findViewById(id);
      if (meetingIcon == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = rootView.findViewById(id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.newsletterContainer;
      RelativeLayout newsletterContainer = rootView.findViewById(id);
      if (newsletterContainer == null) {
        break missingId;
      }

      id = R.id.newsletterDescription;
      TextView newsletterDescription = rootView.findViewById(id);
      if (newsletterDescription == null) {
        break missingId;
      }

      id = R.id.newsletterIcon;
      ImageView newsletterIcon = rootView.findViewById(id);
      if (newsletterIcon == null) {
        break missingId;
      }

      id = R.id.newsletterTitle;
      TextView newsletterTitle = rootView.findViewById(id);
      if (newsletterTitle == null) {
        break missingId;
      }

      id = R.id.onlineResourcesDescription;
      TextView onlineResourcesDescription = rootView.findViewById(id);
      if (onlineResourcesDescription == null) {
        break missingId;
      }

      id = R.id.onlineResourcesIcon;
      ImageView onlineResourcesIcon = rootView.findViewById(id);
      if (onlineResourcesIcon == null) {
        break missingId;
      }

      id = R.id.onlineResourcesTitle;
      TextView onlineResourcesTitle = rootView.findViewById(id);
      if (onlineResourcesTitle == null) {
        break missingId;
      }

      id = R.id.resourcesContainer;
      RelativeLayout resourcesContainer = rootView.findViewById(id);
      if (resourcesContainer == null) {
        break missingId;
      }

      id = R.id.roundTableContainer;
      RelativeLayout roundTableContainer = rootView.findViewById(id);
      if (roundTableContainer == null) {
        break missingId;
      }

      id = R.id.roundTableDescription;
      TextView roundTableDescription = rootView.findViewById(id);
      if (roundTableDescription == null) {
        break missingId;
      }

      id = R.id.roundTableIcon;
      ImageView roundTableIcon = rootView.findViewById(id);
      if (roundTableIcon == null) {
        break missingId;
      }

      id = R.id.roundTableTitle;
      TextView roundTableTitle = rootView.findViewById(id);
      if (roundTableTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is typed as a plain View because it is never stored. Only its presence is checked
      // here before it is handed to ToolbarDarkBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the found toolbar view is passed on, so the nested binding gets that subtree and not
      // this layout's root. This call sits inside the labeled block but is not a break, so
      // anything it throws propagates straight out of this bind.
      ToolbarDarkBinding binding_toolbar = ToolbarDarkBinding.bind(toolbar);

      // This is reached only when the twenty-one direct views and the toolbar view were all found
      // and the nested binding was built.
      return new FragmentMemberBenefitsBinding((ConstraintLayout) rootView, benefitsBackground,
          globalNetworkContainer, globalNetworkDescription, globalNetworkIcon, globalNetworkTitle,
          meetingContainer, meetingDescription, meetingIcon, meetingTitle, newsletterContainer,
          newsletterDescription, newsletterIcon, newsletterTitle, onlineResourcesDescription,
          onlineResourcesIcon, onlineResourcesTitle, resourcesContainer, roundTableContainer,
          roundTableDescription, roundTableIcon, roundTableTitle, binding_toolbar);
    }
    // The id is the last one set before the break. For example, if newsletterIcon is missing after
    // eleven successful lookups, id holds R.id.newsletterIcon and the message names it, and none
    // of the ten later ids is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
