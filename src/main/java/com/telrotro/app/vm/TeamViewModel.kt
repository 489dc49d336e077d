package com.telrotro.app.vm

import androidx.lifecycle.MutableLiveData
import com.drake.net.Post
import com.telrotro.shybase.model.TeamInfo
import com.telrotro.shybase.model.TeamMemberPage
import com.telrotro.shybase.vm.BaseViewModel

class TeamViewModel : BaseViewModel() {

    val teamInfo = MutableLiveData<TeamInfo>()
    val teamMembers = MutableLiveData<TeamMemberPage>()
    val currentPage = MutableLiveData(1)
    val hasMore = MutableLiveData(false)

    private var currentLevel = 1

    fun fetchTeamInfo() {
        launch {
            teamInfo.value = Post<TeamInfo>("user/agent/overview").await()
        }
    }

    fun fetchMembers(page: Int, level: Int) {
        // Recorded before the request, so fetchNextPage keeps paging this level even when this
        // call fails.
        currentLevel = level
        launch {
            val result = Post<TeamMemberPage>("user/agent/subordinate/list") {
                json("page" to page, "page_size" to 20, "level" to level)
            }.await()
            // A late reply for a level that is no longer selected is dropped.
            if (level != currentLevel) return@launch
            // Set only after a result arrives, so an unfinished request never advances the page.
            currentPage.value = page
            // More pages remain if the server says so or the total exceeds what has been loaded (20 per page)
            hasMore.value = result.hasMore || result.total > page * 20
            teamMembers.value = result
        }
    }

    fun fetchNextPage() {
        // hasMore starts false, so paging stays blocked until a fetchMembers call reports more.
        if (hasMore.value != true) return
        val next = (currentPage.value ?: 1) + 1
        fetchMembers(next, currentLevel)
    }
}
