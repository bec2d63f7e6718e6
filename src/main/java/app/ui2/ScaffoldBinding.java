/*
 * Binds a coordinator scaffold with a banner, an included extended list card, a floating action
 * button, a toolbar and a title. inflate builds the tree from the scaffold layout and hands its
 * root to bind. bind looks up each child in order and wraps the include in a
 * CardListExtendedBinding, so callers reach its inner views through listInclude. It throws naming
 * the first absent id.
 */
package app.ui2;

import com.valbedor.milestones.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for {@link R.layout#scaffold}.
 */
public final class ScaffoldBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Held as a plain View, so any view type under the bannerView id is accepted.
   */
  @NonNull
  public final View bannerView;

  @NonNull
  public final CardListExtendedBinding listInclude;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ScaffoldBinding(@NonNull CoordinatorLayout rootLayout, @NonNull View bannerView,
      @NonNull CardListExtendedBinding listInclude, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerView = bannerView;
    this.listInclude = listInclude;
    this.fab = fab;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added below, so bind always gets the scaffold root and never
    // the parent.
    View root = inflater.inflate(R.layout.scaffold, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.listInclude;
      View listInclude = ViewBindings.findChildViewById(rootView, id);
      if (listInclude == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming an id inside the card, before fab and the
      // toolbar are checked. It also needs the include root to be a ConstraintLayout.
      CardListExtendedBinding binding_listInclude = CardListExtendedBinding.bind(listInclude);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The toolbar and title ids carry a scaffold prefix, while fab uses the same id name as
      // ContentBinding and ToolbarFabBinding.
      id = R.id.scaffoldToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scaffoldTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScaffoldBinding((CoordinatorLayout) rootView, bannerView, binding_listInclude, fab,
          toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
