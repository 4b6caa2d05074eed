/*
 * Builds the RecyclerView adapters for a two-level list in which each document row shows a title,
 * an arrow and its own nested list of files. getAdapter creates the outer adapter, whose rows are
 * LDDocumentViewHolder. Each time a document row is bound, it creates an inner adapter through
 * getAdapterFile and fills it with that document's files. A tap on a document row passes its
 * position to the selection callback, and a tap on a file row passes that file to the action
 * callback. The row's expanded look is read only from entity.isExpandable at bind time.
 */
package com.galnolia.modules.document.ui.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.documents.FDocument
import com.galnolia.common.data.documents.FDocumentFile
import com.galnolia.modules.document.R

class LDDocumentAdapter {

    /**
     * Both adapters start with an empty list, so rows appear only after the caller supplies items
     * through update.
     */
    fun getAdapter(selection: (pos:Int)->Unit, action: (FDocumentFile) -> Unit): MRecyclerViewAdapter<FDocument> {
        return object : MRecyclerViewAdapter<FDocument>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_document
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDDocumentViewHolder(view, selection, action)
            }
        }
    }

    fun getAdapterFile(actionFile: (FDocumentFile) -> Unit): MRecyclerViewAdapter<FDocumentFile> {
        return object : MRecyclerViewAdapter<FDocumentFile>(listOf()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_file
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDDocumentFileViewHolder(view, actionFile)
            }
        }
    }


    /**
     * Declared inner so that bind can call the enclosing class's getAdapterFile to build the
     * nested file list.
     */
    inner class LDDocumentViewHolder(rowView: View, val selection: (pos: Int) -> Unit, val action: (FDocumentFile) -> Unit) : MViewHolder(rowView),
        MViewHolder.Binder<FDocument> {
        private val clItem = rowView.findViewById<ConstraintLayout>(R.id.clItem)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)
        private val ivArrow = rowView.findViewById<ImageView>(R.id.ivArrow)
        private val view = rowView.findViewById<View>(R.id.view)
        private val lContentFile = rowView.findViewById<LinearLayout>(R.id.lContentFile)
        private val rvFile = rowView.findViewById<RecyclerView>(R.id.rvFile)
        private lateinit var adapter: MRecyclerViewAdapter<FDocumentFile>

        override fun bind(entity: FDocument, position: Int) {
            tvTitle.text = entity.title
            // A fresh inner adapter is made on every bind, so a recycled row never shows the
            // previous document's files. The lambda forwards file taps to the outer action
            // callback.
            adapter = getAdapterFile { action(it) }
            rvFile.adapter = adapter
            adapter.update(entity.document)

            // Both branches set the rotation, both visibilities and the tint. A recycled holder
            // keeps whatever state it last had, so each of these must be reset here. GONE removes
            // the divider and the file list from the layout entirely, rather than leaving blank
            // space.
            if (entity.isExpandable) {
                ivArrow.rotation = 180F
                view.visibility = View.VISIBLE
                rvFile.visibility = View.VISIBLE
                ivArrow.setColorFilter(PorterDuffColorFilter(ivArrow.context.mColor(R.color.mColorDusk4f), PorterDuff.Mode.SRC_IN))
            } else {
                ivArrow.rotation = 0F
                view.visibility = View.GONE
                rvFile.visibility = View.GONE
                ivArrow.setColorFilter(PorterDuffColorFilter(ivArrow.context.mColor(R.color.mColorOrangeDe), PorterDuff.Mode.SRC_IN))
            }
            // The listener reports the position passed to this bind call.
            clItem.setOnClickListener { selection(position) }
        }

        /**
         * This overload does nothing. All row setup lives in the two-argument bind.
         */
        override fun bind(entity: FDocument) {
        }
    }

    inner class LDDocumentFileViewHolder(private val rowView: View, val actionFile: (FDocumentFile) -> Unit) : MViewHolder(rowView),
        MViewHolder.Binder<FDocumentFile> {
        private val tvFileName = rowView.findViewById<TextView>(R.id.tvFileName)

        override fun bind(entity: FDocumentFile, position: Int) {
            tvFileName.text = entity.title
            // The listener is replaced on every bind, so it always refers to the file this row
            // currently shows.
            rowView.setOnClickListener { actionFile(entity) }
        }

        override fun bind(entity: FDocumentFile) {
        }
    }
}
