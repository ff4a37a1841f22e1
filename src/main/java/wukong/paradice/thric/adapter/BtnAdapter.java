/*
 * Numbers DataModel rows in item_btn by their 1-based position, so the first row reads "1"; the
 * item's own fields are not read.
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;

public class BtnAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public BtnAdapter() {
        super(R.layout.item_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title,""+(helper.getAdapterPosition()+1));
    }

}
