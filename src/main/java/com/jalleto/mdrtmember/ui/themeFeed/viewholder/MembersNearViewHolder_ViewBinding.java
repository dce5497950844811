/*
 * Binds the views of a MembersNearViewHolder row (avatar image, initials, small logo, name,
 * location, follow controls and background) into the holder's fields, and reads two colors into
 * int fields. Every view lookup is optional, so a missing id leaves that field null rather than
 * failing. unbind nulls the view fields but leaves the two color ints as they were, since plain
 * ints hold no reference to the view tree.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MembersNearViewHolder_ViewBinding implements Unbinder {
  private MembersNearViewHolder target;

  public MembersNearViewHolder_ViewBinding(MembersNearViewHolder target, View source) {
    this.target = target;

    target.imgMember = Utils.findOptionalViewAsType(source, R.id.iv_member, "field 'imgMember'", CircleImageView.class);
    target.txtUserInitialsView = Utils.findOptionalViewAsType(source, R.id.txt_avatar_initials, "field 'txtUserInitialsView'", TextView.class);
    target.avatarContainer = source.findViewById(R.id.avatar_container);
    target.avatarSmallLogo = Utils.findOptionalViewAsType(source, R.id.avatarSmallLogo, "field 'avatarSmallLogo'", ImageView.class);
    target.txtName = Utils.findOptionalViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findOptionalViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtFollow = Utils.findOptionalViewAsType(source, R.id.tvFollow, "field 'txtFollow'", TextView.class);
    target.ivFollowed = Utils.findOptionalViewAsType(source, R.id.ivFollowed, "field 'ivFollowed'", ImageView.class);
    target.ivHide = Utils.findOptionalViewAsType(source, R.id.ivHide, "field 'ivHide'", ImageView.class);
    target.viewBackground = source.findViewById(R.id.viewBackground);
    // Colors are resolved through the item view's context; ContextCompat.getColor also works on
    // API levels that lack Context.getColor(int).
    Context context = source.getContext();
    target.colorBrownishGrey = ContextCompat.getColor(context, R.color.brownish_grey);
    target.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
  }

  @Override
  public void unbind() {
    MembersNearViewHolder target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMember = null;
    target.txtUserInitialsView = null;
    target.avatarContainer = null;
    target.avatarSmallLogo = null;
    target.txtName = null;
    target.txtLocation = null;
    target.txtFollow = null;
    target.ivFollowed = null;
    target.ivHide = null;
    target.viewBackground = null;
  }
}
