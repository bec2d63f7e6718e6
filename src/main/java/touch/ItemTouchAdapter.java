/*
 * Receives adapter positions from ItemTouchCallback; onMove's result tells the helper whether the
 * drag step took.
 */
package touch;

/**
 * What a list adapter does for ItemTouchCallback: onMove for a drag step, onItemChanged for a
 * swiped item.
 */
public interface ItemTouchAdapter {
    boolean onMove(int fromPosition, int toPosition);

    void onItemChanged(int fromPosition, int toPosition);
}
