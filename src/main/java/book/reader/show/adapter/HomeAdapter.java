/*
 * Shows a list of DataModel entries as cards, each with a title and an image that Glide loads from
 * the model's image value.
 */
package book.reader.show.adapter;

import android.widget.ImageView;

import book.reader.show.R;
import book.reader.show.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter(List<DataModel> dataModels) {
        super(R.layout.item_home, dataModels);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // The default icon stays in the ImageView until the load finishes, and it also covers a
        // recycled view that still shows an old image.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.default_icon)
                .into(((ImageView)holder.findView(R.id.img_bg)));
        holder.setText(R.id.title,item.getTitle());
    }
}
