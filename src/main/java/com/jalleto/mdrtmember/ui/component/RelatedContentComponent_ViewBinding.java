/*
 * Binds the related-contents RecyclerView onto a RelatedContentComponent and nulls it on unbind.
 * The lookup is optional, so the field stays null when the layout lacks that id.
 */
package com.jalleto.mdrtmember.ui.component;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class RelatedContentComponent_ViewBinding implements Unbinder {
  private RelatedContentComponent target;

  public RelatedContentComponent_ViewBinding(RelatedContentComponent target) {
    this(target, target);
  }

  public RelatedContentComponent_ViewBinding(RelatedContentComponent target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.rv_related_contents, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelatedContentComponent target = this.target;
    // A repeat unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
