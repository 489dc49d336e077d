/*
 * ViewModel for a daily sign-in screen that loads a sign summary, a month calendar of sign days,
 * paged reward records, the current user and VIP levels through POST calls, and publishes them as
 * LiveData. signInfo combines three parts (summary, records, calendarDays), and each fetch reads
 * the current value after its response arrives and replaces only its own part, so loads can finish
 * in any order. A sign-in or make-up sign publishes signResult and then reloads the summary, the
 * calendar and the first record page. Record paging is tracked by signRecordPage and a loading
 * flag that stops overlapping list requests.
 */
package com.telrotro.app.vm

import androidx.lifecycle.MutableLiveData
import com.drake.net.Post
import com.telrotro.shybase.cache.UserCache
import com.telrotro.shybase.model.MineUseInfo
import com.telrotro.shybase.model.MySignInfoResponse
import com.telrotro.shybase.model.SignInfo
import com.telrotro.shybase.model.SignRecordDay
import com.telrotro.shybase.model.SignRecordItem
import com.telrotro.shybase.model.SignRecordListItem
import com.telrotro.shybase.model.SignRecordListResponse
import com.telrotro.shybase.model.SignRecordsResponse
import com.telrotro.shybase.model.SignResult
import com.telrotro.shybase.model.SignRewardResponse
import com.telrotro.shybase.model.SignSummary
import com.telrotro.shybase.model.UserLevelInfo
import com.telrotro.shybase.model.UserLevelListResponse
import com.telrotro.shybase.vm.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SignViewModel : BaseViewModel() {

    val signInfo = MutableLiveData<SignInfo>()
    val signResult = MutableLiveData<SignResult>()
    val userInfo = MutableLiveData<MineUseInfo>()
    val vipLevelList = MutableLiveData<List<UserLevelInfo>>()
    /**
     * Starts false, so fetchNextSignRecordPage does nothing until a list load reports more pages.
     */
    val signRecordHasMore = MutableLiveData(false)
    /**
     * Last page loaded successfully; it is set only when a response arrives, so a failed request
     * leaves it unchanged.
     */
    private var signRecordPage = 1
    /**
     * Set before a list request and cleared on success or in the error callback; while it is true,
     * further list calls return at once.
     */
    private var isLoadingSignRecords = false

    fun fetchSignInfo() {
        launch(false) {
            val response = Post<MySignInfoResponse>("activity/mySignInfo").await()
            // Read after the await so that records and calendar days loaded meanwhile are kept;
            // only the summary is rebuilt.
            val records = signInfo.value?.records.orEmpty()
            val calendarDays = signInfo.value?.calendarDays.orEmpty()
            signInfo.value = response.toSignInfo(records, calendarDays)
        }
    }

    fun fetchUserInfo() {
        launch(false) {
            // Stores the user in the shared cache as well as in LiveData.
            Post<MineUseInfo>("user/current").await().also {
                userInfo.value = it
                UserCache.getInstance().setUser(it)
            }
        }
    }

    fun signIn() {
        // Skips the request only if a loaded summary says today is signed; with no summary yet,
        // the request is still sent.
        if (signInfo.value?.summary?.signedToday == true) return
        launch(false) {
            val response = Post<SignRewardResponse>("activity/sign").await()
            signResult.value = response.toSignResult()
            // Each of these launches its own coroutine, so they run concurrently; if a record load
            // is already running, the refresh call returns without reloading.
            fetchSignInfo()
            fetchSignCalendar()
            fetchSignRecordList(refresh = true)
        }
    }

    fun makeupSign(signDate: String) {
        launch(false) {
            val response = Post<SignRewardResponse>("activity/sign_makeup") {
                json("sign_date" to signDate)
            }.await()
            signResult.value = response.toSignResult()
            fetchSignInfo()
            // take(7) reduces a "yyyy-MM-dd" date to its "yyyy-MM" month so the calendar of the
            // made-up day is shown; a blank date falls back to the current month.
            fetchSignCalendar(signDate.take(7).ifBlank { currentMonth() })
            fetchSignRecordList(refresh = true)
        }
    }

    fun fetchSignCalendar(month: String = currentMonth()) {
        // Errors are ignored and the previous calendar days stay.
        launch(false, error = { }) {
            val response = Post<SignRecordsResponse>("activity/sign_records") {
                json("month" to month)
            }.await()
            signInfo.value = (signInfo.value ?: SignInfo()).copy(calendarDays = response.records)
        }
    }

    /**
     * refresh defaults to true only for page 1, so later pages append.
     */
    fun fetchSignRecordList(page: Int = 1, pageSize: Int = SIGN_RECORD_PAGE_SIZE, refresh: Boolean = page == 1) {
        if (isLoadingSignRecords) return
        isLoadingSignRecords = true
        launch(
            false,
            error = {
                isLoadingSignRecords = false
            }
        ) {
            val response = Post<SignRecordListResponse>("activity/sign_record/list") {
                json("page" to page, "page_size" to pageSize)
            }.await()
            val currentSignInfo = signInfo.value ?: SignInfo()
            val records = response.toRecordItems()
            val mergedRecords = if (refresh) records else currentSignInfo.records + records
            signRecordPage = page
            // With a total, the check is total > page * pageSize: total 12, page 2, size 5 gives
            // 12 > 10, so there is more, and page 3 gives 12 > 15, so there is not. Without a
            // total, a full page of 5 counts as more.
            signRecordHasMore.value = if (response.total > 0) {
                response.total > page * pageSize
            } else {
                records.size >= pageSize
            }
            signInfo.value = currentSignInfo.copy(records = mergedRecords)
            isLoadingSignRecords = false
        }
    }

    fun fetchNextSignRecordPage() {
        if (signRecordHasMore.value != true || isLoadingSignRecords) return
        // Asks for the page after the last successful one.
        fetchSignRecordList(page = signRecordPage + 1, refresh = false)
    }

    fun fetchVipLevelList() {
        launch(false, error = { }) {
            // Errors are ignored and the previous list stays.
            vipLevelList.value = Post<UserLevelListResponse>("user/vip_level/list").await().list
        }
    }

    /**
     * todayIsSign of 1 means signed today; records and calendar days are passed in because this
     * response carries only the summary.
     */
    private fun MySignInfoResponse.toSignInfo(
        records: List<SignRecordItem>,
        calendarDays: List<SignRecordDay>
    ): SignInfo {
        return SignInfo(
            summary = SignSummary(
                continuousDays,
                totalDay,
                equityBalance,
                scoreBalance,
                signedToday = todayIsSign == 1,
                todayScore = todayScore,
                todayEquityAward = todayEquityAward,
                todayBalanceAward = todayBalanceAward,
                totalScore = totalScore,
                totalEquityAward = totalEquityAward,
                totalBalanceAward = totalBalanceAward,
                totalSilver = totalSilver,
                totalGold = totalGold,
                activityContent = activityContent,
                activityStart = activityStart,
                activityEnd = activityEnd,
                activityConfig = activityConfig,
                equityBalance = equityBalance,
                accountBalance = accountBalance
            ),
            records = records,
            calendarDays = calendarDays
        )
    }

    private fun SignRewardResponse.toSignResult(): SignResult {
        return SignResult(
            equityAward = equityAward,
            score = score,
            balanceAward = balanceAward,
            continuousDays = continuousDays,
            userLevel = userLevel,
            silverCount = silverCount,
            goldCount = goldCount
        )
    }

    private fun SignRecordListResponse.toRecordItems(): List<SignRecordItem> {
        return list.map { it.toRecordItem() }
    }

    private fun SignRecordListItem.toRecordItem(): SignRecordItem {
        // A balanceAward of zero or less falls back to balanceReward, and a blank remark falls
        // back to statusName and then to a fixed default label.
        return SignRecordItem(
            time = displayRecordTime(),
            balanceAward = balanceAward.takeIf { it > 0 } ?: balanceReward,
            equityAward = equityAward,
            score = score,
            remark = remark.ifBlank { statusName.ifBlank { "正常签到" } }
        )
    }

    // Shows the sign day when it differs from the record day, otherwise the first non-blank timestamp.
    private fun SignRecordListItem.displayRecordTime(): String {
        // take(10) keeps the "yyyy-MM-dd" day part of each timestamp so that different times on
        // the same day compare equal.
        val signDateDay = signDate.take(10)
        val timeDay = time.take(10)
        return when {
            signDateDay.isNotBlank() && timeDay.isNotBlank() && signDateDay != timeDay -> signDateDay
            // Otherwise the order is time, createdAt, date, then the signDate day, which may
            // itself be blank.
            this.time.isNotBlank() -> this.time
            createdAt.isNotBlank() -> createdAt
            date.isNotBlank() -> date
            else -> signDateDay
        }
    }

    private fun currentMonth(): String {
        // Uses the device clock and default time zone, so the month follows local time.
        return SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
    }

    private companion object {
        /**
         * Used as the default list page size and in the has-more check.
         */
        const val SIGN_RECORD_PAGE_SIZE = 5
    }
}
