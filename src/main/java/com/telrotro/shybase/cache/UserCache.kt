package com.telrotro.shybase.cache

import com.telrotro.shybase.model.MineUseInfo

/** The logged-in user's profile as last fetched from the server, kept in memory. */
class UserCache private constructor() {
    /**
     * Nothing here clears it. After a first set it holds a profile until replaced.
     */
    private var cached: MineUseInfo? = null

    /** The cached profile, null before the first fetch. */
    val user: MineUseInfo?
        get() = cached

    /**
     * Replaces the whole profile.
     */
    fun setUser(user: MineUseInfo) {
        cached = user
    }

    companion object {
        /**
         * One shared instance; the constructor is private.
         */
        @JvmField
        val instance = UserCache()

        @JvmStatic
        fun getInstance(): UserCache = instance
    }
}
