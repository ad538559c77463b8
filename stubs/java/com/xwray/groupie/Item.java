// Stand-in for Groupie's Item (Groupie is not served): one row of a GroupieAdapter, its layout being its view type.
package com.xwray.groupie;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> {
    // Default ids count down from -1, so they never meet the positive ids items give themselves.
    private static final AtomicLong ID_COUNTER = new AtomicLong();

    private final long id = ID_COUNTER.decrementAndGet();

    public abstract int getLayout();

    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    public long getId() {
        return id;
    }

    public boolean isSameAs(Item<?> other) {
        return getId() == other.getId();
    }

    public boolean hasSameContentAs(Item<?> other) {
        return equals(other);
    }
}
