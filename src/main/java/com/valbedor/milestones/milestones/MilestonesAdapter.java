/*
 * The project list is the caller's own list, which setData and removeItem change in place. Tasks
 * are kept as a private copy and counted per project on every bind, so each bind makes one pass
 * over all tasks. setData and setTasks rebind every card, while removeItem animates only the
 * removed row.
 */
package com.valbedor.milestones.milestones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.Project;
import app.storage.Task;
import app.ui2.ProgressCardBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One progress card per project: title, goal, due date when set, and done of total tasks on the
 * circle progress bar.
 */
public final class MilestonesAdapter extends RecyclerView.Adapter<MilestonesAdapter.CardViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }

    private final Context context;
    private final List<Project> projects;
    /**
     * Starts empty, so cards show 0/0 until setTasks is called.
     */
    private List<Task> tasks = new ArrayList<>();
    private OnItemClickListener listener;

    public MilestonesAdapter(Context context, List<Project> projects) {
        this.context = context;
        this.projects = projects;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Project> data) {
        // Clearing and then adding replaces the contents while keeping the list object shared with
        // the caller.
        projects.clear();
        projects.addAll(data);
        notifyDataSetChanged();
    }

    public void setTasks(List<Task> data) {
        // Copied, so later changes the caller makes to data do not alter the counts until the next
        // setTasks.
        tasks = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public Project getProject(int position) {
        return projects.get(position);
    }

    public void removeItem(int position) {
        projects.remove(position);
        // Only the removed row is announced; the tasks stay as they are.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(ProgressCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Project project = projects.get(position);
        int total = 0;
        int done = 0;
        // Example: five tasks with this project's id, two of them complete, give done 2 and total
        // 5. The texts then read 2, 5 and 2/5, and the ring sweeps 144 degrees.
        for (Task task : tasks) {
            if (task.getProjectId() == project.id) {
                total++;
                if (task.isComplete()) {
                    done++;
                }
            }
        }
        ProgressCardBinding binding = holder.binding;
        binding.titleText.setText(project.projectTitle);
        binding.subtitleText.setText(project.projectGoal);
        // An unset due date is stored as 0 (NULL column) or Long.MAX_VALUE.
        boolean hasDueDate = project.dueDateMillis > 0 && project.dueDateMillis != Long.MAX_VALUE;
        binding.detailText.setVisibility(hasDueDate ? View.VISIBLE : View.GONE);
        // Shows day, short month name and four-digit year in the default locale. The text is
        // cleared when hidden, so a recycled card shows no old date.
        binding.detailText.setText(hasDueDate
                ? new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(project.dueDateMillis)) : "");
        binding.valueOne.setText(String.valueOf(done));
        binding.valueTwo.setText(String.valueOf(total));
        binding.valueThree.setText(done + "/" + total);
        // With no tasks, max is 0 and the bar draws only its track.
        binding.progressBar.setMax(total);
        binding.progressBar.setProgress(done);
    }

    final class CardViewHolder extends RecyclerView.ViewHolder {
        final ProgressCardBinding binding;

        CardViewHolder(ProgressCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks report the holder's current adapter position, so rows shifted by earlier
            // removals report where they are now.
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
            itemView.setOnLongClickListener(v -> listener.onItemLongClick(v, getAdapterPosition()));
        }
    }
}
