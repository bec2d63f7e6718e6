/*
 * Binds the task_item row layout. inflate inflates the layout and passes its root to bind, which
 * finds the toggle, title and description children by id and keeps them in final fields, together
 * with the root, for the list adapter to use. The root view must be a LinearLayout. If a child is
 * missing, binding ends with a NullPointerException that names the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbedor.designsystem.ToggleView;
import com.valbedor.milestones.R;
import com.valbedor.milestones.tasks.TaskTitleTextView;

/**
 * View binding for {@link R.layout#task_item}: one row of the task list.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ToggleView toggle;

  @NonNull
  public final TaskTitleTextView title;

  @NonNull
  public final TextView description;

  private TaskItemBinding(@NonNull LinearLayout rootLayout, @NonNull ToggleView toggle,
      @NonNull TaskTitleTextView title, @NonNull TextView description) {
    this.rootLayout = rootLayout;
    this.toggle = toggle;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return bind(inflater.inflate(R.layout.task_item, parent, attachToParent));
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the lookup that failed. For
    // example, a layout without the title reports R.id.title's resource name, and the later
    // description lookup is never tried.
    missingId: {
      id = R.id.toggle;
      ToggleView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.title;
      TaskTitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new TaskItemBinding((LinearLayout) rootView, toggle, title, description);
    }
    // Turns the failed id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
