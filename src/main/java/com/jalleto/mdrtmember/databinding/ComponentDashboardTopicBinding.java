/*
 * Binds the component_dashboard_topic layout: a LinearLayout root with a topic header, an unfollow
 * text, a RecyclerView of content and an empty-state group with a title, description and button.
 * bind looks up all eight views in a fixed order and throws with the name of the first one
 * missing, so a binding exists only when every view is present. Showing or hiding the list or the
 * empty state is left to callers through the public fields.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ComponentDashboardTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Parent group of the empty-state texts below. The binding only holds references to it and does
   * not switch its visibility.
   */
  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvContentFromTopic;

  @NonNull
  public final TextView tvEmptyButton;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUnfollow;

  private ComponentDashboardTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyState, @NonNull LinearLayout llTopic,
      @NonNull RecyclerView rvContentFromTopic, @NonNull TextView tvEmptyButton,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle, @NonNull TextView tvTopic,
      @NonNull TextView tvUnfollow) {
    this.rootView = rootView;
    this.llEmptyState = llEmptyState;
    this.llTopic = llTopic;
    this.rvContentFromTopic = rvContentFromTopic;
    this.tvEmptyButton = tvEmptyButton;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTopic = tvTopic;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDashboardTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDashboardTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off gives the root suitable layout params, while bind still
    // receives the root itself.
    View root = inflater.inflate(R.layout.component_dashboard_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDashboardTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which name the exception reports. For example, with tvTopic and
    // tvUnfollow both missing, tvTopic is named because it is tried first.
    missingId: {
      id = R.id.llEmptyState;
      LinearLayout llEmptyState = rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.llTopic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rvContentFromTopic;
      RecyclerView rvContentFromTopic = rootView.findViewById(id);
      if (rvContentFromTopic == null) {
        break missingId;
      }

      // The three empty-state texts are searched from the root, not from llEmptyState, so they are
      // found wherever they sit in the tree.
      id = R.id.tvEmptyButton;
      TextView tvEmptyButton = rootView.findViewById(id);
      if (tvEmptyButton == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvUnfollow;
      TextView tvUnfollow = rootView.findViewById(id);
      if (tvUnfollow == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs a platform LinearLayout root.
      return new ComponentDashboardTopicBinding((LinearLayout) rootView, llEmptyState, llTopic,
          rvContentFromTopic, tvEmptyButton, tvEmptyDesc, tvEmptyTitle, tvTopic, tvUnfollow);
    }
    // At this point id still holds the id of the failed lookup. For example, a missing tvEmptyDesc
    // gives a message ending in id/tvEmptyDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
