/*
 * Base list adapter that tracks one checked row by its index in baseCheckPosition, which starts at
 * 0, so the first row counts as checked before any update. Callers move the check by position or
 * by data, and only the old row and the new row are redrawn. The checked item can be read through
 * checkData or replaced in place through updateCheckData.
 */
package wukong.paradice.thric.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Index of the checked row; checkData and updateCheckData treat a negative value as no
     * selection.
     */
    protected int baseCheckPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    //通过数据更新 checkPosition，并刷新，成功就返回true
    public boolean updateCheckPositionByData(@NonNull T data) {
        int dataPos = getItemPosition(data);
        // An item that is not in the list (-1) changes nothing.
        return dataPos >= 0 && updateCheckPosition(dataPos);
    }

    //更新 checkPosition，并刷新，成功就返回true
    public boolean updateCheckPosition(int dataPos) {
        // Choosing the row that is already checked, or a position past the last row, returns false
        // without redrawing; with 5 rows, position 5 fails because 5 > 4.
        if (baseCheckPosition == dataPos) return false;
        if (dataPos > getItemCount() - 1) return false;
        int original = baseCheckPosition;
        baseCheckPosition = dataPos;
        //对原 checkPosition 和 当前 checkPosition 进行刷新
        notifyItemChanged(original);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    //更新原 checkPosition 的 data
    public void updateCheckData(T data) {
        // A negative index leaves the list unchanged; otherwise setData swaps the item at the
        // checked index.
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
    /**
     * 获取当前选中的 data
     **/
    public T checkData() {
        return baseCheckPosition >= 0 && baseCheckPosition < getDefItemCount()
                ? getItem(baseCheckPosition)
                : null;
    }
}
