/*
 * Adapts ItemTouchHelper's callback to an ItemTouchAdapter. Three constructor switches decide
 * which gestures are allowed. A drag step forwards both adapter positions to onMove, and a swipe
 * reports its one position twice to onItemChanged.
 */
package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.ItemTouchAdapter;

/**
 * Hands drags and swipes of a list's items to its ItemTouchAdapter. A swiped item stays in the
 * list: the adapter is told through onItemChanged and decides what happens.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;
    private final boolean dragEnabled;
    private final boolean swipeEnabled;
    private final boolean longPressDragEnabled;

    public ItemTouchCallback(ItemTouchAdapter adapter, boolean dragEnabled, boolean swipeEnabled,
            boolean longPressDragEnabled) {
        this.adapter = adapter;
        this.dragEnabled = dragEnabled;
        this.swipeEnabled = swipeEnabled;
        this.longPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drags run vertically only, and swipes run either way horizontally; START and END follow
        // the layout direction. A disabled switch gives 0, so the helper ignores that gesture.
        int dragFlags = dragEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = swipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        // Returns the adapter's answer; true tells ItemTouchHelper that the move happened, so
        // dragging continues from the new spot.
        return adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Both arguments get the same value, so a swipe on row 3 calls onItemChanged(3, 3).
        int position = viewHolder.getAdapterPosition();
        adapter.onItemChanged(position, position);
    }
}
