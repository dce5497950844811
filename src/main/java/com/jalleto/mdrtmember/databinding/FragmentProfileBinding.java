/*
 * Ties the fragment_profile layout to typed, non-null view references, so callers reach its views
 * through fields instead of repeated ID lookups. Callers get an instance from one of the inflate
 * methods, which build the view tree and pass its root to bind, or they call bind directly on a
 * tree they already inflated. bind looks up every required view by ID in a fixed order. It either
 * hands all of them to the private constructor or stops at the first missing one and throws, so no
 * instance ever exists with a field left null. An instance holds only references into that one
 * view tree, and getRoot returns the tree's top RelativeLayout, which is also exposed as
 * profileLayout.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import carbon.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this layout. Every field is final and is set once in the constructor, so each reference stays
 * fixed for the life of the binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the view it receives to RelativeLayout,
   * so a root of any other class fails with ClassCastException before an instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FrameLayout here is carbon.widget.FrameLayout, per the import, not android.widget.FrameLayout.
   * bind assigns the found view to this type, so the view with this ID must be that class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView avatarSmallLogo;

  @NonNull
  public final ImageView backArrowImageMyProfile;

  @NonNull
  public final LinearLayout bulletSectionContainer;

  @NonNull
  public final CircleImageView civUserImage;

  /**
   * Typed as the app's own AnimatedSpinnerComponent view class, and bind enforces that type. The
   * same ClassCastException rule applies if the layout declares this ID on a different class.
   */
  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final FlexboxLayout expertiseContainer;

  @NonNull
  public final FlexboxLayout flAmAttendanceContainer;

  @NonNull
  public final FlexboxLayout flEdgeAttendanceContainer;

  @NonNull
  public final FlexboxLayout flGlobalConferenceContainer;

  @NonNull
  public final FlexboxLayout flTotAttendanceContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView ivBackToFeedOtherUser;

  /**
   * Both toolbar fields are required by bind. The layout must contain both IDs, or binding fails
   * even if a screen only works with one of them.
   */
  @NonNull
  public final Toolbar myProfileToolbar;

  @NonNull
  public final Toolbar otherMemberProfileToolbar;

  @NonNull
  public final ImageView overflowButton;

  @NonNull
  public final LinearLayout profileDirectoryBlockContainer;

  @NonNull
  public final LinearLayout profileInfoContainer;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * rootView and getRoot hold.
   */
  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final FlexboxLayout topicContainer;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvBusinessTypeHeader;

  /**
   * Written fully qualified because the imported TextView name already means
   * android.widget.TextView. The same applies to every carbon.widget.TextView field below, and the
   * type bind casts to must match the view class in the layout.
   */
  @NonNull
  public final carbon.widget.TextView tvClaps;

  @NonNull
  public final carbon.widget.TextView tvComments;

  @NonNull
  public final TextView tvEditButton;

  @NonNull
  public final TextView tvExptertiseHeader;

  @NonNull
  public final carbon.widget.TextView tvFollowBtn;

  @NonNull
  public final carbon.widget.TextView tvFollowers;

  @NonNull
  public final carbon.widget.TextView tvFollowing;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final carbon.widget.TextView tvInviteBtn;

  @NonNull
  public final TextView txtAvatarInitials;

  @NonNull
  public final TextView txtContactInfoHeader;

  @NonNull
  public final TextView txtDirectoryBlockMemberName;

  @NonNull
  public final TextView txtEdgeAttendance;

  @NonNull
  public final TextView txtHasntSignedIn;

  @NonNull
  public final TextView txtMeetingAttendanceHeader;

  @NonNull
  public final TextView txtMemberAdditionalLanguages;

  @NonNull
  public final TextView txtMemberBio;

  @NonNull
  public final TextView txtMemberDesignations;

  @NonNull
  public final TextView txtMemberEmail;

  @NonNull
  public final TextView txtMemberHomePhone;

  /**
   * A LinearLayout despite the txt prefix. The declared type, not the name, decides the cast bind
   * performs, and the same holds for the other phone container fields.
   */
  @NonNull
  public final LinearLayout txtMemberHomePhoneContainer;

  @NonNull
  public final TextView txtMemberLocation;

  @NonNull
  public final TextView txtMemberMobilePhone;

  @NonNull
  public final LinearLayout txtMemberMobilePhoneContainer;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final TextView txtMemberOfficePhone;

  @NonNull
  public final LinearLayout txtMemberOfficePhoneContainer;

  @NonNull
  public final TextView txtMemberPreferredLanguages;

  @NonNull
  public final carbon.widget.TextView txtMemberStatus;

  @NonNull
  public final TextView txtMemberWebsite;

  @NonNull
  public final TextView txtMemberYearsInBusiness;

  @NonNull
  public final TextView txtMembershipInfoHeader;

  @NonNull
  public final TextView txtPersonalInfoHeader;

  @NonNull
  public final TextView txtPersonalMemberCompany;

  @NonNull
  public final TextView txtPreferredLanguagesHeader;

  @NonNull
  public final TextView txtPrimaryMemberCompany;

  @NonNull
  public final TextView txtProfileBlockText;

  @NonNull
  public final TextView txtYearsAsMember;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned non-null. Many parameters share the TextView type. Swapping two arguments at
   * the call site would still compile but would wire the wrong views to the wrong fields, so the
   * parameter order must match the call in bind exactly.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView avatarSmallLogo,
      @NonNull ImageView backArrowImageMyProfile, @NonNull LinearLayout bulletSectionContainer,
      @NonNull CircleImageView civUserImage,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull FlexboxLayout expertiseContainer, @NonNull FlexboxLayout flAmAttendanceContainer,
      @NonNull FlexboxLayout flEdgeAttendanceContainer,
      @NonNull FlexboxLayout flGlobalConferenceContainer,
      @NonNull FlexboxLayout flTotAttendanceContainer, @NonNull ImageView headerImage,
      @NonNull ImageView ivBackToFeedOtherUser, @NonNull Toolbar myProfileToolbar,
      @NonNull Toolbar otherMemberProfileToolbar, @NonNull ImageView overflowButton,
      @NonNull LinearLayout profileDirectoryBlockContainer,
      @NonNull LinearLayout profileInfoContainer, @NonNull RelativeLayout profileLayout,
      @NonNull ScrollView profileScrollView, @NonNull FlexboxLayout topicContainer,
      @NonNull TextView tvBusinessType, @NonNull TextView tvBusinessTypeHeader,
      @NonNull carbon.widget.TextView tvClaps, @NonNull carbon.widget.TextView tvComments,
      @NonNull TextView tvEditButton, @NonNull TextView tvExptertiseHeader,
      @NonNull carbon.widget.TextView tvFollowBtn, @NonNull carbon.widget.TextView tvFollowers,
      @NonNull carbon.widget.TextView tvFollowing, @NonNull TextView tvInterests,
      @NonNull carbon.widget.TextView tvInviteBtn, @NonNull TextView txtAvatarInitials,
      @NonNull TextView txtContactInfoHeader, @NonNull TextView txtDirectoryBlockMemberName,
      @NonNull TextView txtEdgeAttendance, @NonNull TextView txtHasntSignedIn,
      @NonNull TextView txtMeetingAttendanceHeader,
      @NonNull TextView txtMemberAdditionalLanguages, @NonNull TextView txtMemberBio,
      @NonNull TextView txtMemberDesignations, @NonNull TextView txtMemberEmail,
      @NonNull TextView txtMemberHomePhone, @NonNull LinearLayout txtMemberHomePhoneContainer,
      @NonNull TextView txtMemberLocation, @NonNull TextView txtMemberMobilePhone,
      @NonNull LinearLayout txtMemberMobilePhoneContainer, @NonNull TextView txtMemberName,
      @NonNull TextView txtMemberOfficePhone,
      @NonNull LinearLayout txtMemberOfficePhoneContainer,
      @NonNull TextView txtMemberPreferredLanguages,
      @NonNull carbon.widget.TextView txtMemberStatus,
      @NonNull TextView txtMemberWebsite, @NonNull TextView txtMemberYearsInBusiness,
      @NonNull TextView txtMembershipInfoHeader, @NonNull TextView txtPersonalInfoHeader,
      @NonNull TextView txtPersonalMemberCompany, @NonNull TextView txtPreferredLanguagesHeader,
      @NonNull TextView txtPrimaryMemberCompany, @NonNull TextView txtProfileBlockText,
      @NonNull TextView txtYearsAsMember) {
    // Plain field assignments with no copying or checks. Non-nullness is established by bind
    // before this constructor runs.
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarSmallLogo = avatarSmallLogo;
    this.backArrowImageMyProfile = backArrowImageMyProfile;
    this.bulletSectionContainer = bulletSectionContainer;
    this.civUserImage = civUserImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.expertiseContainer = expertiseContainer;
    this.flAmAttendanceContainer = flAmAttendanceContainer;
    this.flEdgeAttendanceContainer = flEdgeAttendanceContainer;
    this.flGlobalConferenceContainer = flGlobalConferenceContainer;
    this.flTotAttendanceContainer = flTotAttendanceContainer;
    this.headerImage = headerImage;
    this.ivBackToFeedOtherUser = ivBackToFeedOtherUser;
    this.myProfileToolbar = myProfileToolbar;
    this.otherMemberProfileToolbar = otherMemberProfileToolbar;
    this.overflowButton = overflowButton;
    this.profileDirectoryBlockContainer = profileDirectoryBlockContainer;
    this.profileInfoContainer = profileInfoContainer;
    this.profileLayout = profileLayout;
    this.profileScrollView = profileScrollView;
    this.topicContainer = topicContainer;
    this.tvBusinessType = tvBusinessType;
    this.tvBusinessTypeHeader = tvBusinessTypeHeader;
    this.tvClaps = tvClaps;
    this.tvComments = tvComments;
    this.tvEditButton = tvEditButton;
    this.tvExptertiseHeader = tvExptertiseHeader;
    this.tvFollowBtn = tvFollowBtn;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvInterests = tvInterests;
    this.tvInviteBtn = tvInviteBtn;
    this.txtAvatarInitials = txtAvatarInitials;
    this.txtContactInfoHeader = txtContactInfoHeader;
    this.txtDirectoryBlockMemberName = txtDirectoryBlockMemberName;
    this.txtEdgeAttendance = txtEdgeAttendance;
    this.txtHasntSignedIn = txtHasntSignedIn;
    this.txtMeetingAttendanceHeader = txtMeetingAttendanceHeader;
    this.txtMemberAdditionalLanguages = txtMemberAdditionalLanguages;
    this.txtMemberBio = txtMemberBio;
    this.txtMemberDesignations = txtMemberDesignations;
    this.txtMemberEmail = txtMemberEmail;
    this.txtMemberHomePhone = txtMemberHomePhone;
    this.txtMemberHomePhoneContainer = txtMemberHomePhoneContainer;
    this.txtMemberLocation = txtMemberLocation;
    this.txtMemberMobilePhone = txtMemberMobilePhone;
    this.txtMemberMobilePhoneContainer = txtMemberMobilePhoneContainer;
    this.txtMemberName = txtMemberName;
    this.txtMemberOfficePhone = txtMemberOfficePhone;
    this.txtMemberOfficePhoneContainer = txtMemberOfficePhoneContainer;
    this.txtMemberPreferredLanguages = txtMemberPreferredLanguages;
    this.txtMemberStatus = txtMemberStatus;
    this.txtMemberWebsite = txtMemberWebsite;
    this.txtMemberYearsInBusiness = txtMemberYearsInBusiness;
    this.txtMembershipInfoHeader = txtMembershipInfoHeader;
    this.txtPersonalInfoHeader = txtPersonalInfoHeader;
    this.txtPersonalMemberCompany = txtPersonalMemberCompany;
    this.txtPreferredLanguagesHeader = txtPreferredLanguagesHeader;
    this.txtPrimaryMemberCompany = txtPrimaryMemberCompany;
    this.txtProfileBlockText = txtProfileBlockText;
    this.txtYearsAsMember = txtYearsAsMember;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower RelativeLayout type, so
   * callers get layout-specific methods without a cast. It returns the same object as
   * profileLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore created without layout params derived
   * from a parent type, and it stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply the future parent so the root's layout attributes are turned into
   * LayoutParams suited to that parent's class. attachToParent then decides whether the root is
   * also added right away.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. Passing the
    // parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent is dereferenced without a check, so the caller must pass
    // a non-null parent in that case or get NullPointerException. The root is added before bind
    // runs, so if bind later throws, the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the inflated root itself, never on the parent, so lookups are limited to
    // this layout's own tree.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing all the required IDs.
   * findViewById checks rootView itself and then its descendants, returning the first match, so if
   * an ID appears twice, the view found first is the one bound. Each call builds a new instance,
   * and two calls on the same tree give two bindings that share the same view objects.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block splits success from failure. Every failed null check breaks out to the
    // throw after the block, while the success path returns from inside it, so the code after the
    // block runs only when a view is missing. For example, if tvClaps is absent, id holds
    // R.id.tvClaps when the break fires, the remaining lookups are skipped, and the exception
    // names that entry.
    missingId: {
      // The order of lookups decides which view gets reported when several are missing. Only the
      // first absent one in this sequence is named, and later ones are never checked.
      id = R.id.avatarContainer;
      // findViewById is generic, so this assignment casts to carbon's FrameLayout. A view of
      // another class under this ID throws ClassCastException here rather than reaching the null
      // check.
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarSmallLogo;
      ImageView avatarSmallLogo = rootView.findViewById(id);
      if (avatarSmallLogo == null) {
        break missingId;
      }

      id = R.id.backArrowImageMyProfile;
      ImageView backArrowImageMyProfile = rootView.findViewById(id);
      if (backArrowImageMyProfile == null) {
        break missingId;
      }

      id = R.id.bullet_section_container;
      LinearLayout bulletSectionContainer = rootView.findViewById(id);
      if (bulletSectionContainer == null) {
        break missingId;
      }

      // Typed as CircleImageView from the circleimageview library, so the layout must declare that
      // exact class or a subclass for this ID.
      id = R.id.civ_user_image;
      CircleImageView civUserImage = rootView.findViewById(id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      // The FlexboxLayout fields come from the Flexbox library. They are looked up like every
      // other view, with no extra checks beyond non-null and the type cast.
      id = R.id.expertise_container;
      FlexboxLayout expertiseContainer = rootView.findViewById(id);
      if (expertiseContainer == null) {
        break missingId;
      }

      id = R.id.fl_am_attendance_container;
      FlexboxLayout flAmAttendanceContainer = rootView.findViewById(id);
      if (flAmAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.fl_edge_attendance_container;
      FlexboxLayout flEdgeAttendanceContainer = rootView.findViewById(id);
      if (flEdgeAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.fl_global_conference_container;
      FlexboxLayout flGlobalConferenceContainer = rootView.findViewById(id);
      if (flGlobalConferenceContainer == null) {
        break missingId;
      }

      id = R.id.fl_tot_attendance_container;
      FlexboxLayout flTotAttendanceContainer = rootView.findViewById(id);
      if (flTotAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_back_to_feed_other_user;
      ImageView ivBackToFeedOtherUser = rootView.findViewById(id);
      if (ivBackToFeedOtherUser == null) {
        break missingId;
      }

      id = R.id.my_profile_toolbar;
      Toolbar myProfileToolbar = rootView.findViewById(id);
      if (myProfileToolbar == null) {
        break missingId;
      }

      id = R.id.other_member_profile_toolbar;
      Toolbar otherMemberProfileToolbar = rootView.findViewById(id);
      if (otherMemberProfileToolbar == null) {
        break missingId;
      }

      id = R.id.overflow_button;
      ImageView overflowButton = rootView.findViewById(id);
      if (overflowButton == null) {
        break missingId;
      }

      id = R.id.profile_directory_block_container;
      LinearLayout profileDirectoryBlockContainer = rootView.findViewById(id);
      if (profileDirectoryBlockContainer == null) {
        break missingId;
      }

      id = R.id.profile_info_container;
      LinearLayout profileInfoContainer = rootView.findViewById(id);
      if (profileInfoContainer == null) {
        break missingId;
      }

      // Needs no lookup, null check or id update because it is the root itself, and rootView is
      // declared non-null. The cast throws ClassCastException if the root is not a RelativeLayout,
      // before any later lookup runs.
      RelativeLayout profileLayout = (RelativeLayout) rootView;

      id = R.id.profileScrollView;
      ScrollView profileScrollView = rootView.findViewById(id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.topic_container;
      FlexboxLayout topicContainer = rootView.findViewById(id);
      if (topicContainer == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_business_type_header;
      TextView tvBusinessTypeHeader = rootView.findViewById(id);
      if (tvBusinessTypeHeader == null) {
        break missingId;
      }

      // Assigned to carbon.widget.TextView, so a plain android TextView declared with this ID in
      // the layout would fail the cast rather than bind.
      id = R.id.tvClaps;
      carbon.widget.TextView tvClaps = rootView.findViewById(id);
      if (tvClaps == null) {
        break missingId;
      }

      id = R.id.tvComments;
      carbon.widget.TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_edit_button;
      TextView tvEditButton = rootView.findViewById(id);
      if (tvEditButton == null) {
        break missingId;
      }

      id = R.id.tv_exptertise_header;
      TextView tvExptertiseHeader = rootView.findViewById(id);
      if (tvExptertiseHeader == null) {
        break missingId;
      }

      id = R.id.tv_follow_btn;
      carbon.widget.TextView tvFollowBtn = rootView.findViewById(id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      carbon.widget.TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      carbon.widget.TextView tvFollowing = rootView.findViewById(id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      TextView tvInterests = rootView.findViewById(id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tv_invite_btn;
      carbon.widget.TextView tvInviteBtn = rootView.findViewById(id);
      if (tvInviteBtn == null) {
        break missingId;
      }

      id = R.id.txt_avatar_initials;
      TextView txtAvatarInitials = rootView.findViewById(id);
      if (txtAvatarInitials == null) {
        break missingId;
      }

      id = R.id.txt_contact_info_header;
      TextView txtContactInfoHeader = rootView.findViewById(id);
      if (txtContactInfoHeader == null) {
        break missingId;
      }

      id = R.id.txt_directory_block_member_name;
      TextView txtDirectoryBlockMemberName = rootView.findViewById(id);
      if (txtDirectoryBlockMemberName == null) {
        break missingId;
      }

      id = R.id.txt_edge_attendance;
      TextView txtEdgeAttendance = rootView.findViewById(id);
      if (txtEdgeAttendance == null) {
        break missingId;
      }

      id = R.id.txt_hasnt_signed_in;
      TextView txtHasntSignedIn = rootView.findViewById(id);
      if (txtHasntSignedIn == null) {
        break missingId;
      }

      id = R.id.txt_meeting_attendance_header;
      TextView txtMeetingAttendanceHeader = rootView.findViewById(id);
      if (txtMeetingAttendanceHeader == null) {
        break missingId;
      }

      id = R.id.txt_member_additional_languages;
      TextView txtMemberAdditionalLanguages = rootView.findViewById(id);
      if (txtMemberAdditionalLanguages == null) {
        break missingId;
      }

      id = R.id.txt_member_bio;
      TextView txtMemberBio = rootView.findViewById(id);
      if (txtMemberBio == null) {
        break missingId;
      }

      id = R.id.txt_member_designations;
      TextView txtMemberDesignations = rootView.findViewById(id);
      if (txtMemberDesignations == null) {
        break missingId;
      }

      id = R.id.txt_member_email;
      TextView txtMemberEmail = rootView.findViewById(id);
      if (txtMemberEmail == null) {
        break missingId;
      }

      id = R.id.txt_member_home_phone;
      TextView txtMemberHomePhone = rootView.findViewById(id);
      if (txtMemberHomePhone == null) {
        break missingId;
      }

      // The container lookups sit right after the views with the same name stem, but they are
      // separate required views. Removing either the text or its container from the layout makes
      // binding fail.
      id = R.id.txt_member_home_phone_container;
      LinearLayout txtMemberHomePhoneContainer = rootView.findViewById(id);
      if (txtMemberHomePhoneContainer == null) {
        break missingId;
      }

      id = R.id.txt_member_location;
      TextView txtMemberLocation = rootView.findViewById(id);
      if (txtMemberLocation == null) {
        break missingId;
      }

      id = R.id.txt_member_mobile_phone;
      TextView txtMemberMobilePhone = rootView.findViewById(id);
      if (txtMemberMobilePhone == null) {
        break missingId;
      }

      id = R.id.txt_member_mobile_phone_container;
      LinearLayout txtMemberMobilePhoneContainer = rootView.findViewById(id);
      if (txtMemberMobilePhoneContainer == null) {
        break missingId;
      }

      id = R.id.txt_member_name;
      TextView txtMemberName = rootView.findViewById(id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.txt_member_office_phone;
      TextView txtMemberOfficePhone = rootView.findViewById(id);
      if (txtMemberOfficePhone == null) {
        break missingId;
      }

      id = R.id.txt_member_office_phone_container;
      LinearLayout txtMemberOfficePhoneContainer = rootView.findViewById(id);
      if (txtMemberOfficePhoneContainer == null) {
        break missingId;
      }

      id = R.id.txt_member_preferred_languages;
      TextView txtMemberPreferredLanguages = rootView.findViewById(id);
      if (txtMemberPreferredLanguages == null) {
        break missingId;
      }

      // Another carbon.widget.TextView field. The same cast rule as tvClaps applies to the view
      // declared under this ID.
      id = R.id.txt_member_status;
      carbon.widget.TextView txtMemberStatus = rootView.findViewById(id);
      if (txtMemberStatus == null) {
        break missingId;
      }

      id = R.id.txt_member_website;
      TextView txtMemberWebsite = rootView.findViewById(id);
      if (txtMemberWebsite == null) {
        break missingId;
      }

      id = R.id.txt_member_years_in_business;
      TextView txtMemberYearsInBusiness = rootView.findViewById(id);
      if (txtMemberYearsInBusiness == null) {
        break missingId;
      }

      id = R.id.txt_membership_info_header;
      TextView txtMembershipInfoHeader = rootView.findViewById(id);
      if (txtMembershipInfoHeader == null) {
        break missingId;
      }

      id = R.id.txt_personal_info_header;
      TextView txtPersonalInfoHeader = rootView.findViewById(id);
      if (txtPersonalInfoHeader == null) {
        break missingId;
      }

      id = R.id.txt_personal_member_company;
      TextView txtPersonalMemberCompany = rootView.findViewById(id);
      if (txtPersonalMemberCompany == null) {
        break missingId;
      }

      id = R.id.txt_preferred_languages_header;
      TextView txtPreferredLanguagesHeader = rootView.findViewById(id);
      if (txtPreferredLanguagesHeader == null) {
        break missingId;
      }

      id = R.id.txt_primary_member_company;
      TextView txtPrimaryMemberCompany = rootView.findViewById(id);
      if (txtPrimaryMemberCompany == null) {
        break missingId;
      }

      id = R.id.txt_profile_block_text;
      TextView txtProfileBlockText = rootView.findViewById(id);
      if (txtProfileBlockText == null) {
        break missingId;
      }

      // The last lookup in the sequence. Once it passes, every required view has been found and
      // the return below is reached.
      id = R.id.txt_years_as_member;
      TextView txtYearsAsMember = rootView.findViewById(id);
      if (txtYearsAsMember == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again for the root field, so rootView and profileLayout
      // arrive at the constructor as the same object. The argument order here must line up
      // one-to-one with the constructor's parameter list.
      return new FragmentProfileBinding((RelativeLayout) rootView, avatarContainer, avatarSmallLogo,
          backArrowImageMyProfile, bulletSectionContainer, civUserImage, componentAnimatedSpinner,
          expertiseContainer, flAmAttendanceContainer, flEdgeAttendanceContainer,
          flGlobalConferenceContainer, flTotAttendanceContainer, headerImage, ivBackToFeedOtherUser,
          myProfileToolbar, otherMemberProfileToolbar, overflowButton, profileDirectoryBlockContainer,
          profileInfoContainer, profileLayout, profileScrollView, topicContainer, tvBusinessType,
          tvBusinessTypeHeader, tvClaps, tvComments, tvEditButton, tvExptertiseHeader, tvFollowBtn,
          tvFollowers, tvFollowing, tvInterests, tvInviteBtn, txtAvatarInitials,
          txtContactInfoHeader, txtDirectoryBlockMemberName, txtEdgeAttendance, txtHasntSignedIn,
          txtMeetingAttendanceHeader, txtMemberAdditionalLanguages, txtMemberBio,
          txtMemberDesignations, txtMemberEmail, txtMemberHomePhone, txtMemberHomePhoneContainer,
          txtMemberLocation, txtMemberMobilePhone, txtMemberMobilePhoneContainer, txtMemberName,
          txtMemberOfficePhone, txtMemberOfficePhoneContainer, txtMemberPreferredLanguages,
          txtMemberStatus, txtMemberWebsite, txtMemberYearsInBusiness, txtMembershipInfoHeader,
          txtPersonalInfoHeader, txtPersonalMemberCompany, txtPreferredLanguagesHeader,
          txtPrimaryMemberCompany, txtProfileBlockText, txtYearsAsMember);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names the resource entry, for instance
    // id/tv_edit_button, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and both inflate methods
    // need no throws clause. The failure only shows up at runtime when the layout and this class
    // disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
