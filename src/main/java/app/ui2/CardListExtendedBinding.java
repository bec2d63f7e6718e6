/*
 * Binds the extended list card: bind casts the inflated root to ConstraintLayout, looks up five
 * required children in order, and returns an immutable holder or throws naming the first id it
 * could not find. Most of the ids carry an extended prefix that the field names drop, so titleText
 * is looked up as extendedTitleText. ScaffoldBinding builds one of these for its listInclude
 * child.
 */
package app.ui2;

import com.valbedor.milestones.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListExtendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * This is the one field that CardListBinding lacks. Its id has no extended prefix, and because
   * it is looked up last it is reported only when the four earlier views are present.
   */
  @NonNull
  public final TextView footerText;

  private CardListExtendedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerList, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.recyclerList = recyclerList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardListExtendedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Fails with ClassCastException if the include root is another layout type, before anything
      // has been looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.extendedTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.extendedIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.extendedSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.extendedRecyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CardListExtendedBinding((ConstraintLayout) rootView, container, titleText,
          iconImage, subtitleText, recyclerList, footerText);
    }
    // getResourceName turns the int id left by the failed step into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
