/*
 * Binds the views of the fragment_network layout to typed fields, so callers reach them without
 * repeating lookups. A caller either uses one of the two inflate methods, which both end in bind,
 * or passes an already inflated view to bind directly. bind looks up the twenty-one child views by
 * ID in a fixed order, and the private constructor runs only after every lookup has found its
 * view, so every public field of a built binding is non-null. The binding holds only references to
 * views owned by the inflated hierarchy and keeps no other state.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNetworkBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final NestedScrollView homeNetworkScrollview;

  @NonNull
  public final TextView makeMoreConnections;

  @NonNull
  public final TextView manageNetworkButton;

  @NonNull
  public final ConstraintLayout memberSpotlightContainer;

  @NonNull
  public final TextView memberSpotlightDescription;

  @NonNull
  public final TextView memberSpotlightTitle;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View membersDivider;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recentActivityList;

  @NonNull
  public final TextView recentActivityTitle;

  @NonNull
  public final LinearLayout spotlightAccomplishments;

  /**
   * A second instance of the same component type as componentAnimatedSpinner, found under its own
   * ID. The two fields never share a view unless the layout reuses the ID.
   */
  @NonNull
  public final AnimatedSpinnerComponent spotlightAnimatedSpinner;

  /**
   * Button here is the carbon widget class from the imports, not the platform one. The view under
   * this ID must be of that class, or assigning the generic findViewById result fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final Button spotlightFollowButton;

  @NonNull
  public final ConstraintLayout spotlightUserInfoContainer;

  @NonNull
  public final TextView spotlightUserLocation;

  @NonNull
  public final TextView spotlightUserName;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView updateYourProfile;

  @NonNull
  public final TextView userSpotlightBio;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after each
   * argument has been checked against null. Arguments follow the field order, and callers must
   * keep that order when the layout changes.
   */
  private FragmentNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner, @NonNull RecyclerView groupList,
      @NonNull NestedScrollView homeNetworkScrollview, @NonNull TextView makeMoreConnections,
      @NonNull TextView manageNetworkButton,
      @NonNull ConstraintLayout memberSpotlightContainer,
      @NonNull TextView memberSpotlightDescription, @NonNull TextView memberSpotlightTitle,
      @NonNull View membersDivider, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView recentActivityList, @NonNull TextView recentActivityTitle,
      @NonNull LinearLayout spotlightAccomplishments,
      @NonNull AnimatedSpinnerComponent spotlightAnimatedSpinner,
      @NonNull Button spotlightFollowButton,
      @NonNull ConstraintLayout spotlightUserInfoContainer,
      @NonNull TextView spotlightUserLocation, @NonNull TextView spotlightUserName,
      @NonNull FrameLayout toolbar, @NonNull TextView updateYourProfile,
      @NonNull TextView userSpotlightBio) {
    this.rootView = rootView;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.groupList = groupList;
    this.homeNetworkScrollview = homeNetworkScrollview;
    this.makeMoreConnections = makeMoreConnections;
    this.manageNetworkButton = manageNetworkButton;
    this.memberSpotlightContainer = memberSpotlightContainer;
    this.memberSpotlightDescription = memberSpotlightDescription;
    this.memberSpotlightTitle = memberSpotlightTitle;
    this.membersDivider = membersDivider;
    this.profileImage = profileImage;
    this.recentActivityList = recentActivityList;
    this.recentActivityTitle = recentActivityTitle;
    this.spotlightAccomplishments = spotlightAccomplishments;
    this.spotlightAnimatedSpinner = spotlightAnimatedSpinner;
    this.spotlightFollowButton = spotlightFollowButton;
    this.spotlightUserInfoContainer = spotlightUserInfoContainer;
    this.spotlightUserLocation = spotlightUserLocation;
    this.spotlightUserName = spotlightUserName;
    this.toolbar = toolbar;
    this.updateYourProfile = updateYourProfile;
    this.userSpotlightBio = userSpotlightBio;
  }

  /**
   * Returns the exact view that was passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no layout
   * params for the root from the XML attributes.
   */
  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater so the root gets layout params that fit that
   * parent. Attaching is always done separately with addView. With attachToParent true the parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With true, the inflater would
    // return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every required view must exist somewhere under rootView, because findViewById searches the
   * view and its descendants. The first ID in lookup order that finds nothing ends the method with
   * an exception naming that ID.
   */
  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break leaves this labelled block, skips the return at its end and falls through to the
    // exception below. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      // Example: if the layout lacks group_list, the spinner check passes, id becomes
      // R.id.group_list, the lookup returns null, and the break leaves id at that value for the
      // message.
      id = R.id.group_list;
      RecyclerView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.home_network_scrollview;
      NestedScrollView homeNetworkScrollview = rootView.findViewById(id);
      if (homeNetworkScrollview == null) {
        break missingId;
      }

      id = R.id.make_more_connections;
      TextView makeMoreConnections = rootView.findViewById(id);
      if (makeMoreConnections == null) {
        break missingId;
      }

      id = R.id.manage_network_button;
      TextView manageNetworkButton = rootView.findViewById(id);
      if (manageNetworkButton == null) {
        break missingId;
      }

      id = R.id.member_spotlight_container;
      ConstraintLayout memberSpotlightContainer = rootView.findViewById(id);
      if (memberSpotlightContainer == null) {
        break missingId;
      }

      id = R.id.memberSpotlightDescription;
      TextView memberSpotlightDescription = rootView.findViewById(id);
      if (memberSpotlightDescription == null) {
        break missingId;
      }

      id = R.id.memberSpotlightTitle;
      TextView memberSpotlightTitle = rootView.findViewById(id);
      if (memberSpotlightTitle == null) {
        break missingId;
      }

      id = R.id.membersDivider;
      View membersDivider = rootView.findViewById(id);
      if (membersDivider == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recent_activity_list;
      RecyclerView recentActivityList = rootView.findViewById(id);
      if (recentActivityList == null) {
        break missingId;
      }

      id = R.id.recent_activity_title;
      TextView recentActivityTitle = rootView.findViewById(id);
      if (recentActivityTitle == null) {
        break missingId;
      }

      id = R.id.spotlight_accomplishments;
      LinearLayout spotlightAccomplishments = rootView.findViewById(id);
      if (spotlightAccomplishments == null) {
        break missingId;
      }

      id = R.id.spotlight_animated_spinner;
      AnimatedSpinnerComponent spotlightAnimatedSpinner = rootView.findViewById(id);
      if (spotlightAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.spotlight_follow_button;
      Button spotlightFollowButton = rootView.findViewById(id);
      if (spotlightFollowButton == null) {
        break missingId;
      }

      id = R.id.spotlight_user_info_container;
      ConstraintLayout spotlightUserInfoContainer = rootView.findViewById(id);
      if (spotlightUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.spotlight_user_location;
      TextView spotlightUserLocation = rootView.findViewById(id);
      if (spotlightUserLocation == null) {
        break missingId;
      }

      id = R.id.spotlight_user_name;
      TextView spotlightUserName = rootView.findViewById(id);
      if (spotlightUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_your_profile;
      TextView updateYourProfile = rootView.findViewById(id);
      if (updateYourProfile == null) {
        break missingId;
      }

      id = R.id.user_spotlight_bio;
      TextView userSpotlightBio = rootView.findViewById(id);
      if (userSpotlightBio == null) {
        break missingId;
      }

      // The root cast comes after all child lookups. A missing child is therefore reported before
      // a root of the wrong type.
      return new FragmentNetworkBinding((ConstraintLayout) rootView, componentAnimatedSpinner,
          groupList, homeNetworkScrollview, makeMoreConnections, manageNetworkButton,
          memberSpotlightContainer, memberSpotlightDescription, memberSpotlightTitle,
          membersDivider, profileImage, recentActivityList, recentActivityTitle,
          spotlightAccomplishments, spotlightAnimatedSpinner, spotlightFollowButton,
          spotlightUserInfoContainer, spotlightUserLocation, spotlightUserName, toolbar,
          updateYourProfile, userSpotlightBio);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
