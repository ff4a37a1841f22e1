/*
 * Tab-like string list in which the row at index pos is shown as selected: its btn view is
 * selected and its line indicator is visible, while every other row hides the indicator.
 */
package wukong.paradice.thric.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import wukong.paradice.thric.R;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected until upDate is called.
     */
    private int pos = 0;

    public CheckAdapter(List<String> list) {
        super(R.layout.item_check, list);
    }

    public void upDate(int pos) {
        this.pos = pos;
        // Rebinding every row clears the old selection as well as drawing the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.btn, item);
        ImageView img = helper.getView(R.id.line);
        View btn = helper.getView(R.id.btn);
        if (helper.getAdapterPosition() == pos) {
            btn.setSelected(true);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            btn.setSelected(false);
        }
    }
}
