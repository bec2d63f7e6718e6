/*
 * Gives typed access to the views of the progress card layout. inflate builds the view tree from
 * that layout and passes its root straight to bind; bind can also be called on a view inflated
 * elsewhere. bind checks fourteen child ids in order and builds an immutable holder. If any id is
 * absent it throws a NullPointerException naming the first one, so a returned instance has every
 * field set. The root is used twice, as rootLayout and as cardContent.
 */
package app.ui2;

import com.valbedor.milestones.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbedor.designsystem.CircleProgressBar;

/**
 * View binding for {@link R.layout#progress_card}.
 */
public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CardView card;

  /**
   * Not a separate child: bind sets it to the root cast to RelativeLayout, so it is the same view
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout cardContent;

  /**
   * bind assigns the view found under the progressBar id to this design-system type, so a
   * different widget with that id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  private ProgressCardBinding(@NonNull RelativeLayout rootLayout, @NonNull CardView card,
      @NonNull RelativeLayout cardContent, @NonNull CircleProgressBar progressBar,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull RelativeLayout panelOne,
      @NonNull RelativeLayout panelTwo, @NonNull ImageView badgeImage,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree) {
    this.rootLayout = rootLayout;
    this.card = card;
    this.cardContent = cardContent;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.badgeImage = badgeImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below with addView. This way bind
    // receives the inflated root itself, not the parent that inflate would return when attaching.
    // The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.progress_card, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This cast comes after the card lookup, so an absent card is reported before a wrong root
      // type is noticed.
      RelativeLayout cardContent = (RelativeLayout) rootView;

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Several ids carry a progress prefix that the field names drop; for example, iconImage is
      // looked up as progressIconImage, and labelOne as progressLabelOne.
      id = R.id.progressIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progressTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.panelOne;
      RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.progressLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.progressLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      return new ProgressCardBinding((RelativeLayout) rootView, card, cardContent, progressBar,
          iconImage, titleText, subtitleText, detailText, panelOne, panelTwo, badgeImage, labelOne,
          labelTwo, valueOne, valueTwo, valueThree);
    }
    // If card through detailText are all found but panelOne is not, id still holds R.id.panelOne.
    // The message then ends with a name such as <package>:id/panelOne, and the later eight ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
