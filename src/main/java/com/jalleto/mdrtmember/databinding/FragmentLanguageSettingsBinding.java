/*
 * Gives typed access to ten views of the fragment_language_settings layout. They are the top bar,
 * its cancel and save texts, an info text, and two sections that each have a container, a header
 * and a RecyclerView. Both inflate overloads end in bind. bind looks up each id in a fixed order
 * under the root. It either returns a binding with every field set or throws NullPointerException
 * naming the first view it could not find. The constructor is private, so every instance comes
 * from bind and no field is ever null.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot; bind casts the root view to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout additionalContentLanguagesContainer;

  @NonNull
  public final TextView additionalLanguageHeader;

  @NonNull
  public final RecyclerView additionalLanguagesList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView editPersonalInfoText;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final TextView primaryLanguageHeader;

  @NonNull
  public final RelativeLayout primaryLanguagesContainer;

  @NonNull
  public final RecyclerView primaryLanguagesList;

  @NonNull
  public final TextView saveButton;

  /**
   * Private, so bind is the only caller, and it runs only after all ten lookups have succeeded.
   */
  private FragmentLanguageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout additionalContentLanguagesContainer,
      @NonNull TextView additionalLanguageHeader, @NonNull RecyclerView additionalLanguagesList,
      @NonNull TextView cancelButton, @NonNull TextView editPersonalInfoText,
      @NonNull RelativeLayout llTopbar, @NonNull TextView primaryLanguageHeader,
      @NonNull RelativeLayout primaryLanguagesContainer,
      @NonNull RecyclerView primaryLanguagesList, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.additionalContentLanguagesContainer = additionalContentLanguagesContainer;
    this.additionalLanguageHeader = additionalLanguageHeader;
    this.additionalLanguagesList = additionalLanguagesList;
    this.cancelButton = cancelButton;
    this.editPersonalInfoText = editPersonalInfoText;
    this.llTopbar = llTopbar;
    this.primaryLanguageHeader = primaryLanguageHeader;
    this.primaryLanguagesContainer = primaryLanguagesContainer;
    this.primaryLanguagesList = primaryLanguagesList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container, and the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching afterwards with addView keeps root as the
    // inflated view rather than the parent, which bind needs. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are tried in the order below, and the first null ends the block. For example, if both
    // cancelButton and saveButton are absent, only cancelButton is named in the error.
    missingId: {
      id = R.id.additionalContentLanguagesContainer;
      RelativeLayout additionalContentLanguagesContainer = rootView.findViewById(id);
      if (additionalContentLanguagesContainer == null) {
        break missingId;
      }

      id = R.id.additionalLanguageHeader;
      TextView additionalLanguageHeader = rootView.findViewById(id);
      if (additionalLanguageHeader == null) {
        break missingId;
      }

      id = R.id.additionalLanguagesList;
      RecyclerView additionalLanguagesList = rootView.findViewById(id);
      if (additionalLanguagesList == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.editPersonalInfoText;
      TextView editPersonalInfoText = rootView.findViewById(id);
      if (editPersonalInfoText == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.primaryLanguageHeader;
      TextView primaryLanguageHeader = rootView.findViewById(id);
      if (primaryLanguageHeader == null) {
        break missingId;
      }

      id = R.id.primaryLanguagesContainer;
      RelativeLayout primaryLanguagesContainer = rootView.findViewById(id);
      if (primaryLanguagesContainer == null) {
        break missingId;
      }

      id = R.id.primaryLanguagesList;
      RecyclerView primaryLanguagesList = rootView.findViewById(id);
      if (primaryLanguagesList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentLanguageSettingsBinding((LinearLayout) rootView,
          additionalContentLanguagesContainer, additionalLanguageHeader, additionalLanguagesList,
          cancelButton, editPersonalInfoText, llTopbar, primaryLanguageHeader,
          primaryLanguagesContainer, primaryLanguagesList, saveButton);
    }
    // This is reached only through a break, with id set to the lookup that failed. getResourceName
    // turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks one of these ids surfaces only at run time,
    // when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
