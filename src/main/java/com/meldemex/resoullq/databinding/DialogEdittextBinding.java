/*
 * Binds the dialog_edittext layout, a LinearLayout root with three TextViews and one EditText.
 * inflate creates the tree and delegates to bind. bind checks each id in order and either returns
 * a fully filled binding or throws NullPointerException naming the first absent id.
 */
package com.meldemex.resoullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.resoullq.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the snake_case ids, so clickBtn1 is read from
   * R.id.click_btn1.
   */
  @NonNull
  public final TextView clickBtn1;

  @NonNull
  public final TextView clickBtn2;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final EditText editTag;

  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView clickBtn1,
      @NonNull TextView clickBtn2, @NonNull TextView dialogTitle1, @NonNull EditText editTag) {
    this.rootView = rootView;
    this.clickBtn1 = clickBtn1;
    this.clickBtn2 = clickBtn2;
    this.dialogTitle1 = dialogTitle1;
    this.editTag = editTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Order is click_btn1, click_btn2, dialog_title1, edit_tag. The message uses the resource
      // name, so a missing edit_tag is reported with a name ending in id/edit_tag, not editTag.
      id = R.id.click_btn1;
      TextView clickBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn1 == null) {
        break missingId;
      }

      id = R.id.click_btn2;
      TextView clickBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_title1;
      TextView dialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle1 == null) {
        break missingId;
      }

      id = R.id.edit_tag;
      EditText editTag = ViewBindings.findChildViewById(rootView, id);
      if (editTag == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new DialogEdittextBinding((LinearLayout) rootView, clickBtn1, clickBtn2, dialogTitle1,
          editTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
