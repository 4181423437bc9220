/*
 * Binds document rows from the check_file_item layout, each showing a fixed text icon, the title
 * and the date. A tap on the row's button hands that row's DocumentModel to the listener set
 * through setListener.
 */
package book.reader.show.adapter;

import android.view.View;

import book.reader.show.R;
import book.reader.show.entity.DocumentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckFileAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public CheckFileAdapter() {
        super(R.layout.check_file_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        holder.setImageResource(R.id.img,R.mipmap.txt_icon);
        holder.setText(R.id.title,item.getTitle());
        holder.setText(R.id.date,item.getDate());
        // The listener field is read at click time, so setListener can be called after rows are
        // bound; with no listener set, taps do nothing.
        holder.getView(R.id.button).setOnClickListener(v -> {
                if (mListener != null){
                    mListener.click(item);
                }
        });
    }

    private Listener mListener;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public interface Listener{
        void click(DocumentModel documentModel);
    }
}
