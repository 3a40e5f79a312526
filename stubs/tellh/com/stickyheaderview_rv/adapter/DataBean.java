// Stand-in for tellh.com.stickyheaderview_rv.adapter.DataBean of the StickyHeaderView RecyclerView library (not
// served by the registry): an item of a StickyHeaderViewAdapter; its layout id selects the ViewBinder that binds it.
package tellh.com.stickyheaderview_rv.adapter;

public abstract class DataBean {

    public abstract int getItemLayoutId(StickyHeaderViewAdapter adapter);

    /**
     * Whether the item is a header that should stay on top while its section scrolls.
     */
    public boolean shouldSticky() {
        return false;
    }
}
