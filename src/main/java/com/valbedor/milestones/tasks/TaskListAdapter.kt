/*
 * Adapts a mutable list of tasks to a RecyclerView, binding each task's title, description,
 * completion state and 1-based row number into an inflated row. Clicks and long clicks are
 * forwarded to one registered TaskActionListener, and the adapter does not change isComplete
 * itself. updateTasks diffs the held list against a new one by id and content, sends a "COMPLETED"
 * bundle as a partial payload, and then swaps in a copy of the new list before dispatching. Drag
 * moves swap entries in place through ItemTouchAdapter's onMove.
 */
package com.valbedor.milestones.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.storage.Task
import databinding.TaskItemBinding
import touch.ItemTouchAdapter
import model.TaskState
import logging.Logger
import java.util.Collections

class TaskListAdapter(private var tasks: MutableList<Task>) :
    RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>(),
    ItemTouchAdapter {

  companion object

  /**
   * onItemCompleted receives the value the task should take next, not its current state; the
   * result of onItemLongClick is returned to the view as whether the long press was consumed.
   */
  interface TaskActionListener {
    fun onItemCompleted(isCompleted: Boolean, position: Int)
    fun onItemMoveStarted(position: Int)
    fun onItemLongClick(view: View, adapterPosition: Int): Boolean
  }

  /**
   * While null, clicks do nothing and long clicks return false.
   */
  private var listener: TaskActionListener? = null

  // Prevent duplicate clicks
  private var lastClickTime: Long = System.currentTimeMillis()

  fun getTask(position: Int) = tasks[position]

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
    val binding = TaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return TaskViewHolder(binding)
  }

  override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
    val task = getTask(position)
    holder.itemView.tag = task.id
    holder.binding.title.text = task.title
    if(task.isComplete) {
      holder.binding.title.setState(TaskState.DONE)
    } else {
      holder.binding.title.setState(TaskState.NORMAL)
    }
    holder.binding.description.text = task.description
    // Row numbers come from position, so the first row shows "1"; removeTask rebinds the rows that
    // follow it so they stay in sequence.
    holder.binding.toggle.setFrontText((position + 1).toString())
    holder.binding.toggle.setChecked(task.isComplete)
    holder.itemView.setOnClickListener { dispatchClick(holder) }
    holder.itemView.setOnLongClickListener { dispatchLongClick(holder) }
  }

  private fun dispatchLongClick(holder: TaskViewHolder): Boolean {
    return listener?.onItemLongClick(holder.itemView, holder.adapterPosition) ?: false
  }

  override fun onBindViewHolder(holder: TaskViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      // No payload
      Logger.log("onBindViewHolder payloads empty" + position)
      // Empty payloads fall back to the two-argument full bind above.
      super.onBindViewHolder(holder, position, payloads)
    } else {
      // Partial update
      Logger.log("onBindViewHolder payloads bundle" + position)
      // Only the first payload is read, cast to the Bundle type that getChangePayload builds.
      val bundle = payloads[0] as Bundle
      for (key in bundle.keySet()) {
        when (key) {
          "COMPLETED" -> {
            // The bundled boolean is not read; the row is rebound from the current task, and the
            // row number text keeps its earlier value.
            val task = getTask(position)
            holder.itemView.tag = task.id
            holder.binding.title.text = task.title
            holder.binding.description.text = task.description
            if(task.isComplete) {
              holder.binding.title.setState(TaskState.DONE)
            } else {
              holder.binding.title.setState(TaskState.NORMAL)
            }
            holder.binding.toggle.setChecked(task.isComplete)
            holder.itemView.setOnClickListener { dispatchClick(holder) }
            holder.itemView.setOnLongClickListener { dispatchLongClick(holder) }
          }
        }
      }
    }
  }

  override fun getItemCount() = tasks.size

  /**
   * Ids come from task.id because stable ids are turned on in init.
   */
  override fun getItemId(position: Int): Long {
    val task = getTask(position)
    return task.id
  }

  init {
    setHasStableIds(true)
  }

  fun removeTask(position: Int) {
    tasks.removeAt(position)
    notifyItemRemoved(position)
    // For example, removing position 2 from 6 tasks leaves 5, so positions 2 through 4 (a count of
    // 3) are rebound with new numbers.
    notifyItemRangeChanged(position, tasks.size - position)
  }

  fun updateTasks(newTasks: MutableList<Task>) {
    // Holds the list from before the update, because tasks is reassigned before the diff is
    // dispatched.
    val oldTasks = tasks
    val diffCallback = object : DiffUtil.Callback() {
      override fun getOldListSize() = oldTasks.size

      override fun getNewListSize() = newTasks.size

      override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTasks[oldItemPosition].id == newTasks[newItemPosition].id
      }

      override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        Logger.log("areContentsTheSame " + oldItemPosition + " " + newItemPosition)
        return oldTasks[oldItemPosition] == newTasks[newItemPosition]
      }

      // Only the completion state is sent as a partial update
      override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val bundle = Bundle()
        if (oldTasks[oldItemPosition].isComplete != newTasks[newItemPosition].isComplete) {
          Logger.log("getChangePayload complete update")
          bundle.putBoolean("COMPLETED", newTasks[newItemPosition].isComplete)
        }
        if (bundle.isEmpty) {
          Logger.log("getChangePayload is empty")
          // The base callback returns null, which leads to a full rebind with empty payloads.
          return super.getChangePayload(oldItemPosition, newItemPosition)
        }
        return bundle
      }
    }
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    // The copy means later changes to the caller's list don't reach the adapter, and it is set
    // before dispatch so rebinds read the new data.
    tasks = ArrayList(newTasks)
    diffResult.dispatchUpdatesTo(this)
  }

  fun setListener(listener: TaskActionListener?) {
    this.listener = listener
  }

  inner class TaskViewHolder(val binding: TaskItemBinding) : RecyclerView.ViewHolder(binding.root),
      View.OnClickListener {

    override fun onClick(view: View) {
      dispatchClick(this)
    }
  }

  // Swap animation
  override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
    swapTasks(fromPosition, toPosition)
    return false
  }

  private fun swapTasks(fromPosition: Int, toPosition: Int) {
    // Only the two entries trade places: moving 0 to 2 in one call turns [A,B,C] into [C,B,A], not
    // [B,C,A].
    Collections.swap(tasks, fromPosition, toPosition)
    notifyItemMoved(fromPosition, toPosition)
  }

  // Activate drag listener
  override fun onItemChanged(fromPosition: Int, toPosition: Int) {
    // Only the start position is reported.
    listener?.onItemMoveStarted(fromPosition)
  }

  private fun dispatchClick(holder: TaskViewHolder) {
    listener?.let {
      val now = System.currentTimeMillis()
      // Clicks within 300 ms of the last accepted click are dropped: after 1000 ms, a click at
      // 1250 is skipped and one at 1300 is accepted; the construction time counts as the first
      // click.
      val canClick = (now - lastClickTime) >= 300 // wait 300 ms for clicking
      if(!canClick) {
        Logger.log("Bypassing click, too fast! Wait 300ms for it...")
        return
      } else {
        lastClickTime = now
      }
      // The opposite of the task's current state is sent along with its adapter position at click
      // time.
      val task = tasks[holder.adapterPosition]
      val isCompleted = task.isComplete
      it.onItemCompleted(!isCompleted, holder.adapterPosition)
    }
  }
}
