/*
 * Fetches a red packet, its details and its claim records through a RedViewModel instance, and
 * hands each result to a caller callback. getRedPacket passes its success and failure lambdas
 * straight through, and on failure it also shows a toast with the message. The other two calls
 * observe returned LiveData with context.get() cast to LifecycleOwner, so that object must be set
 * and be a LifecycleOwner first.
 */
package io.openim.android.ouiconversation.vm

import androidx.lifecycle.LifecycleOwner
import com.telrotro.shybase.model.RedPacket
import com.telrotro.shybase.model.RedPacketReceiveResponse
import com.telrotro.shybase.model.RedRecord
import com.telrotro.shybase.utils.showToast
import io.openim.android.ouicore.base.BaseViewModel
import io.openim.android.ouicore.base.IView

class RedVM  :
    BaseViewModel<IView>() {
        val viewModel =  RedViewModel()

    @JvmOverloads
    fun getRedPacket(
        red_packet_id: String,
        success: (RedPacketReceiveResponse) -> Unit,
         onReceiveFailed: () -> Unit = {}
    ) {
        // Any exception thrown by the caller's success callback is caught and dropped; on failure
        // onReceiveFailed runs before the toast.
        viewModel.getRedPacket(red_packet_id, success = {
            try {
                success.invoke(it)

            } catch (_: Exception) {
            }
        }, failed = {
            onReceiveFailed.invoke()
            showToast(it)
        })
    }


    fun redPacketDetail(
        red_packet_id: String,
        success: (RedPacket) -> Unit,
    ) {
        viewModel.redPacketDetail(red_packet_id,)
            .observe (context.get()!! as LifecycleOwner ) {
                try {
                    // A null detail makes !! throw, and the catch drops it, so success is not
                    // called for null.
                    success.invoke(it!!)
                } catch (_: Exception) {
                }
            }
    }

    /** The packet's claims (the receiver's only when [onlyReceiver]). */
    fun redPacketRecords(red_packet_id: String, recvID: String, onlyReceiver: Boolean, success: (List<RedRecord>) -> Unit) {
        viewModel.redPacketRecords(red_packet_id, recvID, onlyReceiver)
            .observe(context.get()!! as LifecycleOwner) { success(it) }
    }
}
