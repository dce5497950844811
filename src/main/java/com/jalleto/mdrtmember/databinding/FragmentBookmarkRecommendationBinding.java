/*
 * Binds the fragment_bookmark_recommendation layout: a FrameLayout root with eleven required
 * views. They include three heading texts, two EditText inputs with their labels, close and save
 * controls, a link text and an AnimatedSpinnerComponent. inflate builds the tree and can attach
 * it, then bind finds every view by id in a fixed order. The binding exists only if every lookup
 * succeeds; otherwise bind throws with the name of the missing id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentBookmarkRecommendationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The app's own view class from ui.component. The view with this id must be that class, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView editNotificationsLink;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final EditText suggestBook;

  @NonNull
  public final TextView suggestBookLabel;

  /**
   * Found by an id from carbon's R class, not the app's R.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final EditText whatLike;

  @NonNull
  public final TextView whatLikeLabel;

  private FragmentBookmarkRecommendationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView editNotificationsLink, @NonNull TextView header, @NonNull Button saveButton,
      @NonNull TextView subheader, @NonNull EditText suggestBook,
      @NonNull TextView suggestBookLabel, @NonNull TextView title, @NonNull EditText whatLike,
      @NonNull TextView whatLikeLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.editNotificationsLink = editNotificationsLink;
    this.header = header;
    this.saveButton = saveButton;
    this.subheader = subheader;
    this.suggestBook = suggestBook;
    this.suggestBookLabel = suggestBookLabel;
    this.title = title;
    this.whatLike = whatLike;
    this.whatLikeLabel = whatLikeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is left to the flag
    // below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_bookmark_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check is made; a null rootView throws NullPointerException at the first
   * findViewById.
   */
  @NonNull
  public static FragmentBookmarkRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups go in field order, so when several views are missing, the error names only the
    // earliest one; closeButton comes before all others.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.editNotificationsLink;
      TextView editNotificationsLink = rootView.findViewById(id);
      if (editNotificationsLink == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.suggestBook;
      EditText suggestBook = rootView.findViewById(id);
      if (suggestBook == null) {
        break missingId;
      }

      id = R.id.suggestBookLabel;
      TextView suggestBookLabel = rootView.findViewById(id);
      if (suggestBookLabel == null) {
        break missingId;
      }

      // This id constant comes from carbon.R, unlike every other lookup here. The view's id must
      // resolve to this constant for the lookup to find it.
      id = carbon.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whatLike;
      EditText whatLike = rootView.findViewById(id);
      if (whatLike == null) {
        break missingId;
      }

      id = R.id.whatLikeLabel;
      TextView whatLikeLabel = rootView.findViewById(id);
      if (whatLikeLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentBookmarkRecommendationBinding((FrameLayout) rootView, closeButton,
          componentAnimatedSpinner, editNotificationsLink, header, saveButton, subheader,
          suggestBook, suggestBookLabel, title, whatLike, whatLikeLabel);
    }
    // For example, a missing whatLike view gives a message ending in id/whatLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
