package io.openim.android.ouiconversation.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.telrotro.shybase.model.RedPacket
import com.telrotro.shybase.model.RedRecord

/**
 * The chat rows' routes to the red-packet detail screen: a claim's success page, or the packet's
 * empty page.
 */
class AppRouter {
    /**
     * The success page is opened with the claimer's uid and amount, and no packet id.
     */
    fun navRedSuccessDetails(record: RedRecord) {
        ARouter.getInstance().build(RED_DETAIL).withString("uid", record.uid).withFloat("amount", record.amount).navigation()
    }

    /**
     * The empty page is opened with only the packet id.
     */
    fun navRedEmptyDetails(packet: RedPacket) {
        ARouter.getInstance().build(RED_DETAIL).withString("red_packet_id", packet.id).navigation()
    }

    companion object {
        const val RED_DETAIL = "/conversation/RedPacketDetailActivity"
        /**
         * There is one shared instance, returned by get(). The constructor is still public, so
         * other instances can be made.
         */
        private val INSTANCE = AppRouter()

        fun get() = INSTANCE
    }
}
