/*
 * Shows each DataModel's content text in the des view of item_funny rows; no image or title is
 * bound.
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;

public class FunnyAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public FunnyAdapter() {
        super(R.layout.item_funny);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.des,item.getContent());
    }

}
