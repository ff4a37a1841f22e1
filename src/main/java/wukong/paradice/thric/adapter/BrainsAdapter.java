/*
 * Shows answer options as strings in item_brains rows, prefixing each one with a letter for its
 * position: row 0 shows "A." plus the text, row 1 "B.", and so on up to row 3 "D.".
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;

public class BrainsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BrainsAdapter() {
        super(R.layout.item_brains);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only positions 0 to 3 get text; a fifth item or later leaves tv as the layout or a
        // reused holder had it.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setText(R.id.tv, "A." + item);
                break;
            case 1:
                helper.setText(R.id.tv, "B." + item);
                break;
            case 2:
                helper.setText(R.id.tv, "C." + item);
                break;
            case 3:
                helper.setText(R.id.tv, "D." + item);
                break;
        }
    }
}
