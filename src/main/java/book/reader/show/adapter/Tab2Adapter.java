/*
 * Lists text entries, where the first row acts as a fixed input entry and the other rows show
 * local text files by title.
 */
package book.reader.show.adapter;

import book.reader.show.R;
import book.reader.show.entity.TxtModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<TxtModel, BaseViewHolder> {

    public Tab2Adapter(List<TxtModel> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TxtModel item) {
        int position = holder.getAdapterPosition();
        // Row 0 clears its title because recycled holders may still show an earlier item's text;
        // every other row gets its icon and title set.
        if (position == 0){
            holder.setImageResource(R.id.img,R.mipmap.input_icon);
            holder.setText(R.id.title,"");
        }else {
            holder.setImageResource(R.id.img,R.mipmap.local_txt_icon);
            holder.setText(R.id.title,item.getTitle());
        }
    }
}
