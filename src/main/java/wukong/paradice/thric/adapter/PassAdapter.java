/*
 * Numbers DataModel rows in item_btn by 1-based position and picks each row's background from the
 * item type: type "1" gets guess_item_sel, and any other type gets guess_item_nor.
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;

public class PassAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public PassAdapter() {
        super(R.layout.item_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // equals is called on getType, so each item needs a non-null type.
        if (item.getType().equals("1")) {
            helper.setBackgroundResource(R.id.title, R.mipmap.guess_item_sel);
        } else {
            helper.setBackgroundResource(R.id.title, R.mipmap.guess_item_nor);
        }

        helper.setText(R.id.title, "" + (helper.getAdapterPosition() + 1));
    }

}
