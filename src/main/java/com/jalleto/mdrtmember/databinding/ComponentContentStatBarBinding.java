/*
 * Binds the component_content_stat_bar layout: a LinearLayout root holding a clap image and two
 * LinearLayout groups, one for clap and one for comment. bind finds them in the order image, clap
 * group, comment group, and throws with the name of the first one missing. The binding exposes all
 * three views plus the root.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ComponentContentStatBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClap;

  @NonNull
  public final LinearLayout llClap;

  @NonNull
  public final LinearLayout llComment;

  /**
   * The private constructor only stores views. Instances come solely from bind, which null-checks
   * every view first, so each field is set once an instance exists.
   */
  private ComponentContentStatBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClap,
      @NonNull LinearLayout llClap, @NonNull LinearLayout llComment) {
    this.rootView = rootView;
    this.ivClap = ivClap;
    this.llClap = llClap;
    this.llComment = llComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContentStatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContentStatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so inflate hands back the layout's root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.component_content_stat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContentStatBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_clap;
      ImageView ivClap = rootView.findViewById(id);
      if (ivClap == null) {
        break missingId;
      }

      // If two views in the tree share an id, findViewById returns the first one it reaches, so
      // this picks up whichever view with ll_clap comes first.
      id = R.id.ll_clap;
      LinearLayout llClap = rootView.findViewById(id);
      if (llClap == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // The cast requires a platform LinearLayout root and throws ClassCastException otherwise.
      return new ComponentContentStatBarBinding((LinearLayout) rootView, ivClap, llClap, llComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
