package com.ixtevo.v1.mcore.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are a layout and a holder that binds one entity: subclasses name the
 * layout and build the holder, which implements MViewHolder.Binder.
 */
abstract class MRecyclerViewAdapter<T>(list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<T> = list
        private set

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    /** Shows list in place of the rows shown so far. */
    fun update(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun reset() = update(emptyList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return getViewHolder(view, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MViewHolder.Binder<T>).apply {
            bind(data[position])
            bind(data[position], position)
        }
    }

    override fun getItemCount(): Int = data.size
}
