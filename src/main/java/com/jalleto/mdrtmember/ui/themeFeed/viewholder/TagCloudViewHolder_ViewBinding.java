/*
 * Binds a TagCloudViewHolder's single FlexboxLayout tag container from the item view and clears it
 * on unbind; the lookup is optional, so the field is null when the layout has no tag_container id.
 */
package com.jalleto.mdrtmember.ui.themeFeed.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

public final class TagCloudViewHolder_ViewBinding implements Unbinder {
  private TagCloudViewHolder target;

  public TagCloudViewHolder_ViewBinding(TagCloudViewHolder target, View source) {
    this.target = target;

    target.tagContainerFlexbox = Utils.findOptionalViewAsType(source, R.id.tag_container, "field 'tagContainerFlexbox'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    TagCloudViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagContainerFlexbox = null;
  }
}
