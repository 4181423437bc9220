/*
 * Gives each grid cell offsets from its adapter position, so that every column gap adds up to the
 * column spacing and every row after the first gets the row spacing on top.
 */
package book.reader.show.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: rowSpacing between rows and columnSpacing between columns, none at the
 * outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mRowSpacing;
    private final int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // The left and right shares are spread so that neighbours sum to the full spacing; for
        // example, with span 3 and spacing 30, column 0 gets 0 and 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Only the first spanCount positions count as the first row, which matches the layout only
        // while each item takes one column.
        outRect.top = position >= mSpanCount ? mRowSpacing : 0;
    }
}
