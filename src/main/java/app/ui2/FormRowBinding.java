/*
 * Binds a form row whose RelativeLayout root holds a checkbox, a label, an extra layout and two
 * text-input pairs. bind looks up seven ids in a fixed order and returns an immutable holder whose
 * fields reach those views directly; ContentBinding calls it on its included row. The root is cast
 * only after every lookup passes, so a wrong root type shows up as ClassCastException only when
 * all the children exist.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbedor.milestones.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Each text input is held twice: the TextInputEditText and its surrounding TextInputLayout are
   * separate fields with separate ids, and both must be present.
   */
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText secondInputEdit;

  @NonNull
  public final TextInputLayout secondInputLayout;

  private FormRowBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox checkBox,
      @NonNull TextView labelText, @NonNull LinearLayout extraLayout,
      @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText secondInputEdit, @NonNull TextInputLayout secondInputLayout) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.extraLayout = extraLayout;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.secondInputEdit = secondInputEdit;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FormRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. checkBox is checked
      // first, so a row lacking both checkBox and labelText names only checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputEdit;
      TextInputEditText secondInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEdit == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // Argument order must match the private constructor, which only assigns. Swapping two
      // parameters of the same type, such as the two edit texts, would bind the wrong views with
      // no error.
      return new FormRowBinding((RelativeLayout) rootView, checkBox, labelText, extraLayout,
          inputEdit, inputLayout, secondInputEdit, secondInputLayout);
    }
    // Reached only through a break. If secondInputLayout is the only absent view, all six earlier
    // lookups pass and the message names something like <package>:id/secondInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
