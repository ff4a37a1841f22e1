/*
 * Binds each string in the list to the tv text of one item_idiom_choose tile; BaseQuickAdapter
 * creates and reuses the holders and calls convert once for each shown position.
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import wukong.paradice.thric.R;

/**
 * The character tiles to pick from, one character each.
 */
public class IdiomChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IdiomChooseAdapter(List<String> list) {
        super(R.layout.item_idiom_choose, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
