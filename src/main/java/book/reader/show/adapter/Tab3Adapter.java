/*
 * Binds each Tab3Model to an item_tab3 row whose only visible text is the model's content.
 */
package book.reader.show.adapter;

import book.reader.show.R;
import book.reader.show.entity.Tab3Model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {

    public Tab3Adapter(List<Tab3Model> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3Model item) {
        holder.setText(R.id.title,item.getContent());
    }
}
