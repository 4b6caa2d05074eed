/*
 * Runs meeting and client requests through the two repositories in viewModelScope coroutines and
 * publishes each outcome to the screen through event holders. Every request method follows the
 * same sequence: raise the inherited loading flag, launch a coroutine, await one repository call,
 * then send success data to that method's own event. On failure it routes MTokenRemoteException to
 * mUnAuthorized and any other error to _mOnMessageError, and finally lowers the loading flag.
 * eventsToDays is the one synchronous path and turns meetings into calendar day cells.
 */
package com.galnolia.modules.diary.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.ixtevo.v1.mcore.components.calendar.models.MCDay
import com.ixtevo.v1.mcore.core.extensions.mToDate
import com.ixtevo.v1.mcore.data.callback.MDataListResult
import com.ixtevo.v1.mcore.data.callback.MDataResult
import com.ixtevo.v1.mcore.data.remote.exceptions.MTokenRemoteException
import com.ixtevo.v1.mcore.data.viewmodel.MSingleLiveEvent
import com.ixtevo.v1.mcore.data.viewmodel.MViewModel
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.diary.FMeeting
import com.galnolia.common.data.diary.FMeetingDetail
import com.galnolia.common.data.diary.LDDiaryRepository
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * repositoryClient may be omitted; getClient then only toggles the loading flag and emits nothing.
 */
class LDDiaryViewModel(
    private val repository: LDDiaryRepository,
    private val repositoryClient: LDClientRepository? = null
) : MViewModel() {

    /**
     * Each private holder is exposed through a public val that refers to the same object, and only
     * one method of this class writes to each holder.
     */
    private val _retrieveMeeting = MSingleLiveEvent<List<FMeeting>>()
    val retrieveMeeting = _retrieveMeeting

    private val _retrieveClient = MSingleLiveEvent<List<FClient>>()
    val retrieveClient = _retrieveClient

    private val _addMeetingComplete = MSingleLiveEvent<String>()
    val addMeetingComplete = _addMeetingComplete

    private val _updateMeetingComplete = MSingleLiveEvent<String>()
    val updateMeetingComplete = _updateMeetingComplete

    private val _deleteMeetingComplete = MSingleLiveEvent<String>()
    val deleteMeetingComplete = _deleteMeetingComplete

    private val _sendMeetingComplete = MSingleLiveEvent<String>()
    val sendMeetingComplete = _sendMeetingComplete

    private val _retrieveMeetingDetail = MSingleLiveEvent<FMeetingDetail>()
    val retrieveMeetingDetail = _retrieveMeetingDetail

    /**
     * get meeting in a location
     */
    fun getMeeting(location: Location?) {
        // Set before launching so the loading state is visible right away, before the coroutine
        // suspends on the repository call.
        _mIsViewLoading.value = true
        viewModelScope.launch {
            val result = repository.getMeeting(location)
            when (result) {
                is MDataListResult.Success -> {
                    _retrieveMeeting.value = result.data
                }
                is MDataListResult.Failure -> {
                    // Token failures go to a separate channel so the screen can react to them
                    // differently from ordinary error messages.
                    if (result.e is MTokenRemoteException) {
                        // toString() on a null message yields the text "null" rather than
                        // throwing.
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            // Reached after either branch, but only if the repository call returns normally; an
            // exception thrown out of it would leave the flag raised.
            _mIsViewLoading.value = false
        }
    }

    /**
     * Maps one-to-one, so the output keeps the input's order and size, including meetings whose
     * date could not be read.
     */
    fun eventsToDays(events: List<FMeeting>): List<MCDay> {
        return events.map { eventToDay(it) }
    }

    /**
     * If dateStart is null or mToDate yields null, day stays -1 and calendar stays null; a parsing
     * exception is printed and gives the same fallback. For example, a start date falling on the
     * 14th gives day 14 with a Calendar set to that instant.
     */
    private fun eventToDay(event: FMeeting): MCDay {
        var day = -1
        var calendar: Calendar? = null
        try {
            event.dateStart?.mToDate()?.run {
                calendar = Calendar.getInstance().apply {
                    // this@run is the parsed Date, because inside apply the plain receiver is the
                    // Calendar.
                    time = this@run
                }
                // calendar is a captured var, so the compiler cannot smart-cast it; it was
                // assigned just above.
                day = calendar!!.get(Calendar.DAY_OF_MONTH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every day gets the same three false flags and the same fixed colour, whatever the
        // meeting contains.
        return MCDay(
            day,
            false,
            false,
            calendar,
            false,
            "#de6200"
        )
    }

    /**
     * get clients sorted by last name
     */
    fun getClient(location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // The safe call turns a missing client repository into a null result, which the null
            // branch below absorbs.
            val result = repositoryClient?.getClient(location)
            when (result) {
                is MDataListResult.Success -> {
                    // sortedBy is stable, so clients with equal last names keep the order the
                    // repository returned.
                    val clientNotHaveAgenda = result.data.sortedBy {
                        it.lastName
                    }
                    _retrieveClient.value = clientNotHaveAgenda
                }
                // Nothing is posted, but execution still falls through to clear the loading flag.
                null -> {}
                is MDataListResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * add new meeting
     * @param typeMeeting type of meeting
     * @param clientId client id of meeting
     * @param dateStart meeting start date.
     * @param address address of meeting
     * @param url url of meeting
     * @param notes notes about the meeting.
     */
    fun addMeeting(typeMeeting: Int,
                   clientId: Int,
                   dateStart: String,
                   address: String,
                   url: String,
                   notes: String,
                   location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Arguments pass through unchanged; the String carried by a successful result becomes
            // the addMeetingComplete value.
            val result = repository.addMeeting(
                typeMeeting = typeMeeting,
                clientId = clientId,
                dateStart = dateStart,
                address = address,
                url = url,
                notes = notes,
                location = location)
            when (result) {
                is MDataResult.Success -> {
                    _addMeetingComplete.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * get meeting detail
     */
    fun getDetailMeeting(meetingId: Long, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // A successful result delivers one FMeetingDetail for meetingId to
            // retrieveMeetingDetail.
            val result = repository.getDetailMeeting(meetingId, location)
            when (result) {
                is MDataResult.Success -> {
                    _retrieveMeetingDetail.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * update meeting info
     * @param meetingId meeting id
     * @param typeMeeting type of meeting
     * @param clientId client id of meeting
     * @param dateStart date start of meeting
     * @param address address of meeting
     * @param url url of meeting
     * @param notes notes of meeting
     */
    fun updateMeeting(meetingId: Long,
                      typeMeeting: Int,
                      clientId: Int,
                      dateStart: String,
                      address: String,
                      url: String,
                      notes: String,
                      location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Same flow as addMeeting, with meetingId added to pick which meeting the repository
            // changes.
            val result = repository.updateMeeting(
                meetingId = meetingId,
                typeMeeting = typeMeeting,
                clientId = clientId,
                dateStart = dateStart,
                address = address,
                url = url,
                notes = notes,
                location = location)
            when (result) {
                is MDataResult.Success -> {
                    _updateMeetingComplete.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Remove meeting
     * @param meetingId meeting id
     */
    fun deleteMeeting(meetingId: Long, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // The location is forwarded together with the id, as in every repository call here.
            val result = repository.deleteMeeting(meetingId, location)
            when (result) {
                is MDataResult.Success -> {
                    _deleteMeetingComplete.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Set meeting conducted
     * @param meetingId meeting id
     */
    fun setCompleteMeeting(meetingId: Long, location: Location?) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            // Success is reported through _sendMeetingComplete, which only this method writes.
            val result = repository.setCompleteMeeting(meetingId, location)
            when (result) {
                is MDataResult.Success -> {
                    _sendMeetingComplete.value = result.data
                }
                is MDataResult.Failure -> {
                    if (result.e is MTokenRemoteException) {
                        mUnAuthorized.value = result.e.message.toString()
                    } else {
                        _mOnMessageError.value = result.e.message.toString()
                    }
                }
            }
            _mIsViewLoading.value = false
        }
    }

}
