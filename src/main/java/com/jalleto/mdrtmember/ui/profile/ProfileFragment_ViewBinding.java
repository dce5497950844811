/*
 * Connects a ProfileFragment to the views, drawables and strings of an inflated profile layout,
 * and later releases those links. The constructor looks up each view under the given root, writes
 * it into a field of the fragment, and attaches click listeners that forward to the fragment's
 * handler methods. Views that carry a click handler are also kept in this class's own fields so
 * that unbind can detach their listeners. The constructor must run once before unbind, and unbind
 * may run only once for each binding. After unbind, both the fragment's view fields and this
 * object's references are null.
 */
package com.jalleto.mdrtmember.ui.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance serves a single fragment and a single view hierarchy. The two are tied together
 * from construction until unbind is called.
 */
public final class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. The null value is how unbind detects
   * that it has been called a second time.
   */
  private ProfileFragment target;

  /**
   * This field and the similar View fields below keep the clickable views that received a
   * listener. Unbind needs them to remove those listeners after the fragment's own fields have
   * already been cleared.
   */
  private View ivBackOtherView;

  private View backArrowMyProfileView;

  private View txtFollowingView;

  private View txtFollowersView;

  private View txtClapsView;

  private View txtCommentsView;

  private View txtInviteButtonView;

  private View txtFollowButtonView;

  private View overflowButtonView;

  private View editButtonView;

  /**
   * Performs the lookups in the order they are written. If a required view is missing, the
   * constructor throws partway through, so the fields before that point are set and the fields
   * after it are not. For example, a layout without tv_edit_button would throw before the
   * drawables and strings at the end are loaded.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup stores null when the id is absent from this layout, so the fragment must
    // null-check these fields. If a view with the id exists but has a different class, the lookup
    // fails instead of returning null.
    target.myProfileToolbar = Utils.findOptionalViewAsType(source, R.id.my_profile_toolbar, "field 'myProfileToolbar'", Toolbar.class);
    target.otherMemberProfileToolbar = Utils.findOptionalViewAsType(source, R.id.other_member_profile_toolbar, "field 'otherMemberProfileToolbar'", Toolbar.class);
    // A plain findViewById stores the view with no type check. The field's declared type decides
    // whether that assignment compiles, and an absent id leaves null here as well.
    target.profileInfoContainer = source.findViewById(R.id.profile_info_container);
    target.profileDirectoryBlockContainer = source.findViewById(R.id.profile_directory_block_container);
    target.txtDirectoryBlockMemberName = Utils.findOptionalViewAsType(source, R.id.txt_directory_block_member_name, "field 'txtDirectoryBlockMemberName'", TextView.class);
    target.txtProfileBlockText = Utils.findOptionalViewAsType(source, R.id.txt_profile_block_text, "field 'txtProfileBlockText'", TextView.class);
    target.txtMemberName = Utils.findOptionalViewAsType(source, R.id.txt_member_name, "field 'txtMemberName'", TextView.class);
    target.txtMemberDesignations = Utils.findOptionalViewAsType(source, R.id.txt_member_designations, "field 'txtMemberDesignations'", TextView.class);
    target.txtPersonalInfoHeader = Utils.findOptionalViewAsType(source, R.id.txt_personal_info_header, "field 'txtPersonalInfoHeader'", TextView.class);
    target.txtPrimaryMemberCompany = Utils.findOptionalViewAsType(source, R.id.txt_primary_member_company, "field 'txtPrimaryMemberCompany'", TextView.class);
    target.txtPersonalMemberCompany = Utils.findOptionalViewAsType(source, R.id.txt_personal_member_company, "field 'txtPersonalMemberCompany'", TextView.class);
    target.txtMemberLocation = Utils.findOptionalViewAsType(source, R.id.txt_member_location, "field 'txtMemberLocation'", TextView.class);
    target.txtMemberBio = Utils.findOptionalViewAsType(source, R.id.txt_member_bio, "field 'txtMemberBio'", TextView.class);
    target.txtMembershipInfoHeader = Utils.findOptionalViewAsType(source, R.id.txt_membership_info_header, "field 'txtMembershipInfoHeader'", TextView.class);
    target.txtMemberYearsInBusiness = Utils.findOptionalViewAsType(source, R.id.txt_member_years_in_business, "field 'txtMemberYearsInBusiness'", TextView.class);
    target.txtYearsAsMember = Utils.findOptionalViewAsType(source, R.id.txt_years_as_member, "field 'txtYearsAsMember'", TextView.class);
    target.bulletSectionContainer = Utils.findOptionalViewAsType(source, R.id.bullet_section_container, "field 'bulletSectionContainer'", ViewGroup.class);
    target.txtPreferredLanguagesHeader = Utils.findOptionalViewAsType(source, R.id.txt_preferred_languages_header, "field 'txtPreferredLanguagesHeader'", TextView.class);
    target.txtPreferredLanguages = Utils.findOptionalViewAsType(source, R.id.txt_member_preferred_languages, "field 'txtPreferredLanguages'", TextView.class);
    target.txtAdditionalLanguages = Utils.findOptionalViewAsType(source, R.id.txt_member_additional_languages, "field 'txtAdditionalLanguages'", TextView.class);
    target.txtContactInfoHeader = Utils.findOptionalViewAsType(source, R.id.txt_contact_info_header, "field 'txtContactInfoHeader'", TextView.class);
    target.txtMemberEmail = Utils.findOptionalViewAsType(source, R.id.txt_member_email, "field 'txtMemberEmail'", TextView.class);
    target.txtOfficePhoneContainer = source.findViewById(R.id.txt_member_office_phone_container);
    target.txtMobilePhoneContainer = source.findViewById(R.id.txt_member_mobile_phone_container);
    target.txtHomePhoneContainer = source.findViewById(R.id.txt_member_home_phone_container);
    target.txtMemberOfficePhone = Utils.findOptionalViewAsType(source, R.id.txt_member_office_phone, "field 'txtMemberOfficePhone'", TextView.class);
    target.txtMemberMobilePhone = Utils.findOptionalViewAsType(source, R.id.txt_member_mobile_phone, "field 'txtMemberMobilePhone'", TextView.class);
    target.txtMemberHomePhone = Utils.findOptionalViewAsType(source, R.id.txt_member_home_phone, "field 'txtMemberHomePhone'", TextView.class);
    target.txtMemberWebsite = Utils.findOptionalViewAsType(source, R.id.txt_member_website, "field 'txtMemberWebsite'", TextView.class);
    target.txtMemberStatus = Utils.findOptionalViewAsType(source, R.id.txt_member_status, "field 'txtMemberStatus'", carbon.widget.TextView.class);
    target.txtHasntSignedIn = Utils.findOptionalViewAsType(source, R.id.txt_hasnt_signed_in, "field 'txtHasntSignedIn'", TextView.class);
    target.avatarContainer = Utils.findOptionalViewAsType(source, R.id.avatarContainer, "field 'avatarContainer'", FrameLayout.class);
    target.avatarSmallLogo = Utils.findOptionalViewAsType(source, R.id.avatarSmallLogo, "field 'avatarSmallLogo'", ImageView.class);
    target.imgUserAvatar = Utils.findOptionalViewAsType(source, R.id.civ_user_image, "field 'imgUserAvatar'", CircleImageView.class);
    target.txtUserInitialsView = Utils.findOptionalViewAsType(source, R.id.txt_avatar_initials, "field 'txtUserInitialsView'", TextView.class);
    // A required lookup throws when the id is missing, so this layout must always contain the back
    // arrow for the other-user toolbar. The description string names the handler and appears in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.iv_back_to_feed_other_user, "method 'onClickBack'");
    target.ivBackOther = Utils.castView(view, R.id.iv_back_to_feed_other_user, "field 'ivBackOther'", ImageView.class);
    ivBackOtherView = view;
    // Clicks pass through the debouncing listener, which discards fast repeated clicks before
    // doClick is reached. This keeps onClickBack from running twice for a single tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.backArrowImageMyProfile, "method 'onClickBackMyProfile'");
    target.backArrowMyProfile = Utils.castView(view, R.id.backArrowImageMyProfile, "field 'backArrowMyProfile'", ImageView.class);
    backArrowMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackMyProfile();
      }
    });
    // These two lookups do no type check, unlike the optional lookups next to them that fill the
    // FlexboxLayout fields.
    target.knowledgeAreaHeader = source.findViewById(R.id.tv_exptertise_header);
    target.knowledgeAreaContainer = Utils.findOptionalViewAsType(source, R.id.expertise_container, "field 'knowledgeAreaContainer'", FlexboxLayout.class);
    target.txtInterests = source.findViewById(R.id.tvInterests);
    target.topicContainer = Utils.findOptionalViewAsType(source, R.id.topic_container, "field 'topicContainer'", FlexboxLayout.class);
    // The four tab views (tvFollowing, tvFollowers, tvClaps, tvComments) all call the same
    // onTabClicked handler. Each one passes the clicked view p0, so the fragment can tell which
    // tab was tapped by comparing p0 with these fields or by reading its id.
    view = Utils.findRequiredView(source, R.id.tvFollowing, "method 'onTabClicked'");
    target.txtFollowing = Utils.castView(view, R.id.tvFollowing, "field 'txtFollowing'", TextView.class);
    txtFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowers, "method 'onTabClicked'");
    target.txtFollowers = Utils.castView(view, R.id.tvFollowers, "field 'txtFollowers'", TextView.class);
    txtFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClaps, "method 'onTabClicked'");
    target.txtClaps = Utils.castView(view, R.id.tvClaps, "field 'txtClaps'", TextView.class);
    txtClapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComments, "method 'onTabClicked'");
    target.txtComments = Utils.castView(view, R.id.tvComments, "field 'txtComments'", TextView.class);
    txtCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The invite and follow buttons are required as well. The follow button is cast to the carbon
    // TextView rather than the Android one, so a layout that uses a plain TextView for
    // tv_follow_btn would fail the cast.
    view = Utils.findRequiredView(source, R.id.tv_invite_btn, "method 'onInviteClicked'");
    target.txtInviteButton = Utils.castView(view, R.id.tv_invite_btn, "field 'txtInviteButton'", TextView.class);
    txtInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_btn, "method 'onFollowButtonClicked'");
    target.txtFollowButton = Utils.castView(view, R.id.tv_follow_btn, "field 'txtFollowButton'", carbon.widget.TextView.class);
    txtFollowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowButtonClicked();
      }
    });
    // The overflow view is stored on the fragment as a plain View, with no cast. Its click goes to
    // onEllipseClicked and does not pass the view along.
    view = Utils.findRequiredView(source, R.id.overflow_button, "method 'onEllipseClicked'");
    target.overflowButton = view;
    overflowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEllipseClicked();
      }
    });
    target.txtMeetingAttendanceHeader = Utils.findOptionalViewAsType(source, R.id.txt_meeting_attendance_header, "field 'txtMeetingAttendanceHeader'", TextView.class);
    target.edgeMeetingContainer = Utils.findOptionalViewAsType(source, R.id.fl_edge_attendance_container, "field 'edgeMeetingContainer'", FlexboxLayout.class);
    target.annualMeetingContainer = Utils.findOptionalViewAsType(source, R.id.fl_am_attendance_container, "field 'annualMeetingContainer'", FlexboxLayout.class);
    target.globalMeetingContainer = Utils.findOptionalViewAsType(source, R.id.fl_global_conference_container, "field 'globalMeetingContainer'", FlexboxLayout.class);
    target.topTableMeetingContainer = Utils.findOptionalViewAsType(source, R.id.fl_tot_attendance_container, "field 'topTableMeetingContainer'", FlexboxLayout.class);
    target.businessTypeHeader = Utils.findOptionalViewAsType(source, R.id.tv_business_type_header, "field 'businessTypeHeader'", TextView.class);
    target.businessType = Utils.findOptionalViewAsType(source, R.id.tv_business_type, "field 'businessType'", TextView.class);
    target.componentAnimatedSpinner = Utils.findOptionalViewAsType(source, R.id.component_animated_spinner, "field 'componentAnimatedSpinner'", AnimatedSpinnerComponent.class);
    // The edit button gets only a listener and is not written into any fragment field. The
    // fragment can reach it only through its click handler, and unbind can still detach it through
    // editButtonView.
    view = Utils.findRequiredView(source, R.id.tv_edit_button, "method 'onEditButtonClicked'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClicked();
      }
    });
    // The resources come from the context of the root view, so the drawables and strings below
    // follow that context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getDrawable loads the drawable in a way that works on older platform versions.
    // The blue rectangle and the white outline are stored as two separate drawables for the
    // fragment to apply later.
    target.shapeRectBlue = ContextCompat.getDrawable(context, R.drawable.shape_rect_radius_4_blue);
    target.shapeRectWhiteOutline = ContextCompat.getDrawable(context, R.drawable.shape_rect_radius_4_white_outline);
    // The five privacy-note fragments are read as separate strings. The fragment can then combine
    // them, for example location and company joined by the "and" string.
    target.privacyLocationString = res.getString(R.string.my_profile_privacy_note_location);
    target.privacyCompanyString = res.getString(R.string.my_profile_privacy_note_company);
    target.privacyMembershipString = res.getString(R.string.my_profile_privacy_note_membership);
    target.privacyAndString = res.getString(R.string.my_profile_privacy_note_and);
    target.privacyStatusString = res.getString(R.string.my_profile_privacy_note_status);
  }

  /**
   * Sets the fragment's view fields to null and removes every listener this class attached. The
   * drawable and string fields loaded at the end of the constructor are not cleared here.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws. For example, calling unbind, then unbind
    // again, throws "Bindings already cleared." on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so the binding counts as released even if
    // a later step fails.
    this.target = null;

    // Every view field the constructor set on the fragment is set back to null here, which
    // includes the fields of the clickable views. The edit button is the one exception, because it
    // never had a fragment field.
    target.myProfileToolbar = null;
    target.otherMemberProfileToolbar = null;
    target.profileInfoContainer = null;
    target.profileDirectoryBlockContainer = null;
    target.txtDirectoryBlockMemberName = null;
    target.txtProfileBlockText = null;
    target.txtMemberName = null;
    target.txtMemberDesignations = null;
    target.txtPersonalInfoHeader = null;
    target.txtPrimaryMemberCompany = null;
    target.txtPersonalMemberCompany = null;
    target.txtMemberLocation = null;
    target.txtMemberBio = null;
    target.txtMembershipInfoHeader = null;
    target.txtMemberYearsInBusiness = null;
    target.txtYearsAsMember = null;
    target.bulletSectionContainer = null;
    target.txtPreferredLanguagesHeader = null;
    target.txtPreferredLanguages = null;
    target.txtAdditionalLanguages = null;
    target.txtContactInfoHeader = null;
    target.txtMemberEmail = null;
    target.txtOfficePhoneContainer = null;
    target.txtMobilePhoneContainer = null;
    target.txtHomePhoneContainer = null;
    target.txtMemberOfficePhone = null;
    target.txtMemberMobilePhone = null;
    target.txtMemberHomePhone = null;
    target.txtMemberWebsite = null;
    target.txtMemberStatus = null;
    target.txtHasntSignedIn = null;
    target.avatarContainer = null;
    target.avatarSmallLogo = null;
    target.imgUserAvatar = null;
    target.txtUserInitialsView = null;
    target.ivBackOther = null;
    target.backArrowMyProfile = null;
    target.knowledgeAreaHeader = null;
    target.knowledgeAreaContainer = null;
    target.txtInterests = null;
    target.topicContainer = null;
    target.txtFollowing = null;
    target.txtFollowers = null;
    target.txtClaps = null;
    target.txtComments = null;
    target.txtInviteButton = null;
    target.txtFollowButton = null;
    target.overflowButton = null;
    target.txtMeetingAttendanceHeader = null;
    target.edgeMeetingContainer = null;
    target.annualMeetingContainer = null;
    target.globalMeetingContainer = null;
    target.topTableMeetingContainer = null;
    target.businessTypeHeader = null;
    target.businessType = null;
    target.componentAnimatedSpinner = null;

    // Each listener is an anonymous class that captures target. Detaching the listeners lets the
    // fragment be released even if the views stay alive. The local references are then set to
    // null, so this binding holds nothing from the view hierarchy.
    ivBackOtherView.setOnClickListener(null);
    ivBackOtherView = null;
    backArrowMyProfileView.setOnClickListener(null);
    backArrowMyProfileView = null;
    txtFollowingView.setOnClickListener(null);
    txtFollowingView = null;
    txtFollowersView.setOnClickListener(null);
    txtFollowersView = null;
    txtClapsView.setOnClickListener(null);
    txtClapsView = null;
    txtCommentsView.setOnClickListener(null);
    txtCommentsView = null;
    txtInviteButtonView.setOnClickListener(null);
    txtInviteButtonView = null;
    txtFollowButtonView.setOnClickListener(null);
    txtFollowButtonView = null;
    overflowButtonView.setOnClickListener(null);
    overflowButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
