// Stand-in for Groupie's GroupieAdapter (Groupie is not served): a RecyclerView adapter over a flat list of
// Items, diffing updates by isSameAs / hasSameContentAs.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
    private List<Item<?>> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void add(Item<?> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void update(Collection<? extends Item<?>> newItems) {
        final List<Item<?>> oldList = items;
        final List<Item<?>> newList = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return newList.get(newPosition).isSameAs(oldList.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newList.get(newPosition).hasSameContentAs(oldList.get(oldPosition));
            }
        });
        items = newList;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<?> prototype = null;
        for (Item<?> item : items) {
            if (item.getLayout() == viewType) {
                prototype = item;
                break;
            }
        }
        if (prototype == null) throw new IllegalStateException("No item with layout " + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        GroupieViewHolder holder = prototype.createViewHolder(view);
        // Every row's view gets a click listener here when its holder is created, even when no
        // listener has been set, and the adapter's listener is only looked up at click time.
        // Groupie's own holder sets one in bind, and only when a listener is given and the item is
        // clickable.
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(position), v);
            }
        });
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        ((Item) items.get(position)).bind(holder, position);
    }
}
