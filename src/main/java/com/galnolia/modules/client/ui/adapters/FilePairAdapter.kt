/*
 * Builds a list adapter whose rows show a file's name next to a delete button, and reports taps by
 * row index. The outer class holds no state. getAdapter creates an adapter that starts with an
 * empty list and makes a FilePairViewHolder for each row, passing the caller's callback through to
 * it.
 */
package com.galnolia.modules.client.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.modules.client.R
import java.io.File

class FilePairAdapter {

    inner class FilePairViewHolder(
        rowView: View,
        val goToItemView: (Int) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<File> {

        private val tvNameFile = rowView.findViewById<TextView>(R.id.tvNameDocuments)
        private val btnDelete = rowView.findViewById<Button>(R.id.btnDeleteDocuments)

        /**
         * Only this overload fills the row. Each bind replaces the button's listener, so a
         * recycled row reports only the position from its latest bind.
         */
        override fun bind(entity: File, position: Int) {
            tvNameFile.text = entity.name
            btnDelete.setOnClickListener {
                goToItemView(position)
            }
        }

        override fun bind(entity: File) {}
    }

    fun getAdapter(
        goToItemView: (Int) -> Unit
    ): MRecyclerViewAdapter<File> = object : MRecyclerViewAdapter<File>(listOf()) {
        override fun getLayoutId(viewType: Int): Int = R.layout.m_row_diffusion_documents
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            FilePairViewHolder(view, goToItemView)
    }

}
