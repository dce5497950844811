/*
 * Binds the four child views of the fragment_network_view_all_members layout, whose root is a
 * LinearLayout, to typed fields. The inflate methods inflate the layout without attaching it
 * through the inflater and then pass the root to bind. bind finds each view by ID and, before any
 * binding is built, throws with the name of the first ID it cannot find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentNetworkViewAllMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Reachable only from bind, which calls it after checking every argument against null.
   */
  private FragmentNetworkViewAllMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull RelativeLayout llTopbar,
      @NonNull RecyclerView membersList, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.llTopbar = llTopbar;
    this.membersList = membersList;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkViewAllMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentNetworkViewAllMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_network_view_all_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkViewAllMembersBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it still names that ID.
    int id;
    // A break skips the return below and falls through to the exception. Reaching the exception
    // therefore always means a view was missing.
    missingId: {
      id = R.id.back_arrow_image;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = rootView.findViewById(id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FragmentNetworkViewAllMembersBinding((LinearLayout) rootView, backArrowImage,
          llTopbar, membersList, toolbarTitleText);
    }
    // Turns the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
