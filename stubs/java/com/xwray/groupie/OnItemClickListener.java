// Stand-in for Groupie's row click listener (Groupie is not served).
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item<?> item, View view);
}
