package com.ixtevo.v1.mcore.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Binds a row: MRecyclerViewAdapter calls both forms, the entity first. */
    interface Binder<T> {
        fun bind(entity: T)
        fun bind(entity: T, position: Int)
    }
}
