/*
 * Gives typed access to a settings screen in a LinearLayout: eight labels, two text inputs with
 * their layouts, four rows, a spinner and two switches. inflate builds the tree from the settings
 * layout and passes its root to bind. bind looks up the nineteen child ids in one fixed order and
 * only then casts the root. A view absent from the layout stops the walk at that step and ends in
 * a NullPointerException naming its id, so a returned instance holds every view. All fields are
 * final and are set once by the private constructor.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbedor.milestones.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * View binding for {@link R.layout#settings}.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * The edit text and its TextInputLayout are separate fields with separate ids, and both must be
   * present for bind to succeed. The same holds for inputTwo.
   */
  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputLayout inputOneLayout;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputLayout inputTwoLayout;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  /**
   * bind assigns whatever view carries the spinner id to this library type, so a different widget
   * there fails with ClassCastException at that assignment.
   */
  @NonNull
  public final MaterialSpinner spinner;

  /**
   * switchOne and switchTwo are the last two lookups, so they are reported as absent only when
   * every earlier view exists.
   */
  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  private SettingsBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextInputEditText inputOne,
      @NonNull TextInputLayout inputOneLayout, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextInputEditText inputTwo,
      @NonNull TextInputLayout inputTwoLayout, @NonNull TextView labelEight,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
      @NonNull MaterialSpinner spinner, @NonNull SwitchCompat switchOne,
      @NonNull SwitchCompat switchTwo) {
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.inputOne = inputOne;
    this.inputOneLayout = inputOneLayout;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.inputTwo = inputTwo;
    this.inputTwoLayout = inputTwoLayout;
    this.labelEight = labelEight;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.spinner = spinner;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the settings root, which bind needs.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported, even when later ids are absent
      // too; labelOne is always checked first.
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.inputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputOneLayout;
      TextInputLayout inputOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputOneLayout == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.inputTwoLayout;
      TextInputLayout inputTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTwoLayout == null) {
        break missingId;
      }

      id = R.id.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Rows are checked only after every label and input, so an absent row is reported only when
      // all twelve of those exist.
      id = R.id.rowOne;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThree;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFour;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switchOne;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switchTwo;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups. The constructor takes twenty arguments,
      // many of the same type, so a reordering here would silently put views in the wrong fields.
      return new SettingsBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree, labelFour,
          labelFive, inputOne, inputOneLayout, labelSix, labelSeven, inputTwo, inputTwoLayout,
          labelEight, rowOne, rowTwo, rowThree, rowFour, spinner, switchOne, switchTwo);
    }
    // If only switchTwo were absent, all eighteen earlier lookups pass, id still holds
    // R.id.switchTwo, and the message ends in a name such as <package>:id/switchTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
