/*
 * Builds a RecyclerView adapter that shows appointments as diary rows, each with a name, an
 * initial, a start hour and either a link or a place address. getAdapter returns an anonymous
 * MRecyclerViewAdapter that starts with an empty list and gives its view holders the two
 * callbacks. Each holder fills its row in bind, sends row taps to goToItemView and sends menu icon
 * taps to showMenu along with the icon view.
 */
package com.galnolia.modules.client.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mcore.ui.recyclerview.MViewHolder
import com.galnolia.common.data.client.FMAppointments
import com.galnolia.common.data.enums.MeetingEnum
import com.galnolia.common.utils.mDateHour
import com.galnolia.common.utils.mInitialLetter
import com.galnolia.modules.client.R

class LDMeetingDiaryAdapter {

    fun getAdapter(goToItemView: (FMAppointments) -> Unit,
                   showMenu: (FMAppointments, View) -> Unit): MRecyclerViewAdapter<FMAppointments> {
        // The adapter starts with no items.
        return object : MRecyclerViewAdapter<FMAppointments>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int {
                // The same layout is returned for every viewType, so all rows share one look.
                return R.layout.m_row_info_diary
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return LDClientViewHolder(view, goToItemView, showMenu)
            }
        }

    }

    inner class LDClientViewHolder(private val rowView: View,
                                   val goToItemView: (FMAppointments) -> Unit,
                                   val showMenu: (FMAppointments, View) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<FMAppointments> {
        override fun bind(entity: FMAppointments) {

            tvName.text = entity.getFullName()

            tvInitialName.text = entity.getInitialName().mInitialLetter()

            // If startdate is null, the hour text is set to null, which leaves the field blank.
            tvHour.text = entity.startdate?.let { it.mDateHour() }

            // Only a typeappointment equal to MeetingEnum.LINK.type shows the link icon and url.
            // Any other value, including null, falls back to the place icon and address.
            when (entity.typeappointment) {
                MeetingEnum.LINK.type -> {
                    ivIcon.setImageResource(R.drawable.ic_f_link)
                    tvAddress.text = entity.url
                }
                else -> {
                    ivIcon.setImageResource(R.drawable.ic_f_place)
                    tvAddress.text = entity.address
                }
            }

            // The listeners are set again on each bind, so a recycled row reports the entity it
            // now shows.
            ivMenu.setOnClickListener {
                showMenu.invoke(entity, ivMenu)
            }

            rowView.setOnClickListener {
                goToItemView.invoke(entity)
            }

        }

        override fun bind(entity: FMAppointments, position: Int) {

        }


        /**
         * These lookups run when the holder is constructed, before any bind call, and are reused
         * while the row is recycled.
         */
        internal val ivMenu: ImageView = rowView.findViewById(R.id.ivMenu)
        private val ivIcon: ImageView = rowView.findViewById(R.id.ivIcon)
        private val tvInitialName: TextView = rowView.findViewById(R.id.tvInitialName)
        private val tvName: TextView = rowView.findViewById(R.id.tvName)
        private val tvHour: TextView = rowView.findViewById(R.id.tvHour)
        private val tvAddress: TextView = rowView.findViewById(R.id.tvAddress)
    }

}
