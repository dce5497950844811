/*
 * Binds the section item layout to typed fields: a carbon LinearLayout root holding a checkmark
 * image, a side border and a title text. Both inflate paths finish in bind, which looks up the
 * three children in order and throws on the first one absent, so a returned binding never holds a
 * null view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class LayoutSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkImage;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemSideBorder;

  @NonNull
  public final TextView sectionTitle;

  private LayoutSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmarkImage, @NonNull View itemSideBorder,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.checkmarkImage = checkmarkImage;
    this.itemSideBorder = itemSideBorder;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater never adds the root itself. The addView
    // below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkmarkImage;
      ImageView checkmarkImage = rootView.findViewById(id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.itemSideBorder;
      View itemSideBorder = rootView.findViewById(id);
      if (itemSideBorder == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutSectionItemBinding((LinearLayout) rootView, checkmarkImage, itemSideBorder,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
