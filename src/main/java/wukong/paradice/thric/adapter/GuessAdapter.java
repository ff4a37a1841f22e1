/*
 * Lists answer strings in item_guess rows, lettering them by position: row 0 gets "A." before the
 * text, and rows 1 to 3 get "B." to "D.".
 */
package wukong.paradice.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;

public class GuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GuessAdapter() {
        super(R.layout.item_guess);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions from 4 on match no case, so their tv text is not set here.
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
