// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (minified i_2): m is attachToRecyclerView;
// i_2.h_2 is ItemTouchHelper.SimpleCallback, whose onMove and onSwiped call the minified y and B.
package androidx.recyclerview.widget;

public class i_2 extends ItemTouchHelper {
    public i_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void m(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public abstract static class h_2 extends ItemTouchHelper.SimpleCallback {
        public h_2(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            return y(recyclerView, viewHolder, target);
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            B(viewHolder, direction);
        }

        public abstract boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void B(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
