/*
 * Banner adapter that shows BtnModel entries as pages with an image and a title. Pages are
 * inflated from banner_image_title and bound with the entry's image, loaded by Glide, and its
 * title followed by "专区". The whole list can be replaced at once through updateData.
 */
package wukong.paradice.thric.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import wukong.paradice.thric.R;
import wukong.paradice.thric.model.BtnModel;

public class ImageTitleAdapter extends BannerAdapter<BtnModel, ImageTitleAdapter.ImageTitleHolder> {
    public ImageTitleAdapter(List<BtnModel> datas) {
        super(datas);
    }

    public void updateData(List<BtnModel> data) {
        // Clears and refills the list the banner already holds, then redraws every page.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BtnModel data, int position, int size) {
        // Memory and disk caches are both skipped, so each bind fetches the image again.
        Glide.with(holder.itemView)
                .load(data.image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
        holder.title.setText(data.title+"专区");
    }

    /**
     * Holds the views a page binds: img for the image and title for the text.
     */
    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title,des;
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(wudong.small.inn.R.id.img);
            title = view.findViewById(R.id.title);
        }
    }
}
