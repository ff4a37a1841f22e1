package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import wukong.paradice.thric.R;

/**
 * The answer slots, one character each. An empty string shows an empty slot.
 */
public class IdiomAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IdiomAnswerAdapter(List<String> list) {
        super(R.layout.item_idiom_answer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
