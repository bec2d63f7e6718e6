/*
 * Binds a coordinator layout with a floating action button, an included list card and a toolbar.
 * inflate builds the tree from the toolbar_fab layout and passes its root to bind. bind finds fab
 * first, then the include, which it wraps with CardListBinding.bind, then the toolbar. Any absent
 * id ends in a NullPointerException naming it.
 */
package app.ui2;

import com.valbedor.milestones.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for {@link R.layout#toolbar_fab}.
 */
public final class ToolbarFabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A nested binding rather than the include view; the card's title, icon, subtitle and list are
   * reached through it.
   */
  @NonNull
  public final CardListBinding contentInclude;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarFabBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FloatingActionButton fab, @NonNull CardListBinding contentInclude,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.fab = fab;
    this.contentInclude = contentInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root. It is added to parent below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // Runs between the fab and toolbar checks. It casts the include root to ConstraintLayout and
      // may throw a NullPointerException naming an id inside the card.
      CardListBinding binding_contentInclude = CardListBinding.bind(contentInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarFabBinding((CoordinatorLayout) rootView, fab, binding_contentInclude,
          toolbar);
    }
    // If fab and the include are found but the toolbar is not, id holds R.id.toolbar, and the
    // message names something like <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
