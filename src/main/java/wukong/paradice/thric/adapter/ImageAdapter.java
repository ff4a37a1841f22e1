/*
 * Binds DataModel items into item_image rows. Glide loads the image with ic_empty as the
 * placeholder, and each row gets its title plus a random count ending in "人".
 */
package wukong.paradice.thric.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.DataModel;
import wukong.paradice.thric.util.Util;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(wudong.small.inn.R.id.img));
        // The count is drawn anew on every bind, so a row scrolled away and back may show a
        // different number.
        helper.setText(R.id.num, Util.getRandomInt(1000,5000)+"人");
        helper.setText(R.id.title,item.getTitle());
    }
}
