/*
 * Builds the RecyclerView adapter for a list of meetings, where each row shows the customer's
 * name, their initial, the start hour and either a link or an address. getAdapter returns an
 * adapter that inflates m_row_meeting and creates one LDClientViewHolder per row. Each holder
 * carries the two callbacks given to getAdapter. Row taps go to goToItemView and taps on the menu
 * icon go to showMenu.
 */
package com.galnolia.modules.diary.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.diary.FMeeting
import com.galnolia.common.data.enums.MeetingEnum
import com.galnolia.common.utils.mDateHour
import com.galnolia.common.utils.mInitialLetter
import com.galnolia.modules.diary.R

class LDMeetingAdapter {

    fun getAdapter(
        goToItemView: (FMeeting) -> Unit,
        showMenu: (FMeeting, View) -> Unit
    ): MRecyclerViewAdapter<FMeeting> {
        // The adapter starts with an empty list, and every holder it creates shares the same pair
        // of callbacks passed to getAdapter.
        return object : MRecyclerViewAdapter<FMeeting>(emptyList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_meeting
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDClientViewHolder(
                    view,
                    goToItemView,
                    showMenu
                )
            }
        }
    }

    /**
     * Because the class is inner, each holder keeps a reference to the LDMeetingAdapter instance
     * that created it.
     */
    inner class LDClientViewHolder(
        private val rowView: View,
        val goToItemView: (FMeeting) -> Unit,
        val showMenu: (FMeeting, View) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FMeeting> {

        private val ivAvatar: ImageView = rowView.findViewById(R.id.ivAvatar)
        internal val ivMenu: ImageView = rowView.findViewById(R.id.ivMenu)
        private val ivIcon: ImageView = rowView.findViewById(R.id.ivIcon)
        private val tvInitialName: TextView = rowView.findViewById(R.id.tvInitialName)
        private val tvName: TextView = rowView.findViewById(R.id.tvName)
        private val tvReminderActivated: TextView = rowView.findViewById(R.id.tvReminderActivated)
        private val tvHour: TextView = rowView.findViewById(R.id.tvHour)
        private val tvAddress: TextView = rowView.findViewById(R.id.tvAddress)

        override fun bind(entity: FMeeting) {
            tvName.text = entity.getFullNameCustomer()
            // A null customerName leaves the initial blank instead of rendering the text "null".
            tvInitialName.text = entity.customerName?.mInitialLetter() ?: ""
            tvHour.text = entity.dateStart?.mDateHour()
            // The link icon and URL are used only when type equals MeetingEnum.LINK.type exactly;
            // any other value falls through to the place icon and address.
            if (entity.type == MeetingEnum.LINK.type) {
                // VINCULO
                ivIcon.setImageResource(R.drawable.ic_f_link)
                tvAddress.text = entity.url
            } else { // LOCALIZACION
                ivIcon.setImageResource(R.drawable.ic_f_place)
                tvAddress.text = entity.address
            }
            // Listeners are set again on every bind, so a recycled row reports the meeting it
            // shows now rather than an earlier one; ivMenu is passed along so the callback
            // receives the view that was tapped.
            ivMenu.setOnClickListener{showMenu(entity, ivMenu)}
            rowView.setOnClickListener { goToItemView(entity) }
        }

        override fun bind(entity: FMeeting, position: Int) {

        }

    }
}
