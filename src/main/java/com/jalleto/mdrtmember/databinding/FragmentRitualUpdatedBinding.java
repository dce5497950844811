/*
 * Gives typed access to the fragment_ritual_updated layout: a finish button from the carbon widget
 * library and two text views, under a ConstraintLayout root. inflate produces the view tree and
 * delegates to bind. bind resolves the three children by id and either constructs the binding or
 * throws when one is missing.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentRitualUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView title;

  private FragmentRitualUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button finishButton, @NonNull TextView subheader, @NonNull TextView title) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.subheader = subheader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRitualUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRitualUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it afterwards only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ritual_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRitualUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the failing id to the error path.
    missingId: {
      id = R.id.finish_button;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      // This id comes from carbon.R, the library's resource class, not the app's R, so the title
      // view must carry that library id for the lookup to succeed.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentRitualUpdatedBinding((ConstraintLayout) rootView, finishButton, subheader,
          title);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
