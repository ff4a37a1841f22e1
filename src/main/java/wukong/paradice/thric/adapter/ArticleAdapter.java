/*
 * Binds DataModel items into item_article rows: each row loads the item's image through Glide,
 * showing ic_empty until the image arrives, and sets the title text.
 */
package wukong.paradice.thric.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(wudong.small.inn.R.id.img));
        helper.setText(R.id.title,item.getTitle());
    }
}
