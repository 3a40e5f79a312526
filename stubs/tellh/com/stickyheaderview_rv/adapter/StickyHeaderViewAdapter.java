// Stand-in for tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter of the StickyHeaderView RecyclerView
// library (not served by the registry): a RecyclerView adapter over a list of DataBeans. An item's layout id is its
// view type; the ViewBinder registered for that layout inflates it, makes the holder and binds the item.
package tellh.com.stickyheaderview_rv.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StickyHeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DataBean> displayList = new ArrayList<>();
    private final SparseArray<ViewBinder> binders = new SparseArray<>();

    public StickyHeaderViewAdapter(List<? extends DataBean> displayList) {
        if (displayList != null) {
            this.displayList.addAll(displayList);
        }
    }

    /**
     * Registers the binder for the items whose layout id is the binder's; returns this adapter.
     */
    public StickyHeaderViewAdapter RegisterItemType(ViewBinder<? extends DataBean, ? extends ViewBinder.ViewHolder> viewBinder) {
        binders.put(viewBinder.getItemLayoutId(this), viewBinder);
        return this;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void refresh(List<? extends DataBean> list) {
        displayList.clear();
        if (list != null) {
            displayList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return displayList.get(position).getItemLayoutId(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binders.get(viewType).provideViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBean item = displayList.get(position);
        binders.get(item.getItemLayoutId(this)).bindView(this, (ViewBinder.ViewHolder) holder, position, item);
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }
}
