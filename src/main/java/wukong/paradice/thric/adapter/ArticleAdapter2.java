/*
 * Binds DataModel items into item_article2 rows, showing only each item's title; no other field of
 * the item is read.
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;

public class ArticleAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter2() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title,item.getTitle());
    }
}
