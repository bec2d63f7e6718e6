/*
 * Binds a coordinator screen that holds an included form row, a floating action button and a
 * toolbar. bind resolves the include view, passes it to FormRowBinding.bind and keeps that nested
 * binding instead of the raw view, then looks up the other two children. Any absent child ends in
 * a NullPointerException that names its id.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbedor.milestones.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FormRowBinding formInclude;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private ContentBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FormRowBinding formInclude,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.formInclude = formInclude;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.formInclude;
      View formInclude = ViewBindings.findChildViewById(rootView, id);
      if (formInclude == null) {
        break missingId;
      }
      // The nested bind runs before fab and toolbar are checked. An absent view inside the form
      // row is therefore reported, with its inner id, ahead of an absent fab. It also requires the
      // include root to be a RelativeLayout.
      FormRowBinding binding_formInclude = FormRowBinding.bind(formInclude);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new ContentBinding((CoordinatorLayout) rootView, binding_formInclude, fab, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
