/*
 * Binds the fragment_menu_media layout, which has a FrameLayout root, to four typed child
 * references: a back button, an AnimatedSpinnerComponent, a RecyclerView list and a title. inflate
 * creates the view tree and delegates to bind. bind checks every child in order and builds the
 * binding only if none is missing; otherwise it throws with the first absent ID.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentMenuMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView title;

  private FragmentMenuMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RecyclerView mediaList, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.mediaList = mediaList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_menu_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMediaBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.mediaList;
      RecyclerView mediaList = rootView.findViewById(id);
      if (mediaList == null) {
        break missingId;
      }

      // Unlike the other IDs, this one comes from the carbon library's R class, so the layout's
      // title view must use that library ID to be found.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentMenuMediaBinding((FrameLayout) rootView, backButton,
          componentAnimatedSpinner, mediaList, title);
    }
    // The resource name of the first missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
