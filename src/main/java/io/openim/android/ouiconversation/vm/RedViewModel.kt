package io.openim.android.ouiconversation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.telrotro.shybase.model.RedPacket
import com.telrotro.shybase.model.RedPacketReceiveResponse
import com.telrotro.shybase.model.RedRecord
import com.telrotro.shybase.vm.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The red-packet requests of the chat: claiming a packet, its detail, and its claims. (Only what
 * the chat rows call; the red-packet screens are not part of the chat.)
 */
class RedViewModel : BaseViewModel() {

    fun getRedPacket(red_packet_id: String, success: (RedPacketReceiveResponse) -> Unit, failed: (String) -> Unit) {
        viewModelScope.launch {
            try {
                // The request runs on the view model's scope and stops when it is cleared; any
                // error reaches failed with its message, or "" when it has none.
                success(Post<RedPacketReceiveResponse>("red_packet/receive") { json("red_packet_id" to red_packet_id) }.await())
            } catch (e: Exception) {
                failed(e.message ?: "")
            }
        }
    }

    /** The packet's detail; null when it cannot be had (the error goes to [errorMsg]). */
    fun redPacketDetail(red_packet_id: String): LiveData<RedPacket?> {
        // Returned at once and set only on success; on failure its value is never set.
        val data = MutableLiveData<RedPacket?>()
        viewModelScope.launch {
            try {
                data.value = Post<RedPacket>("red_packet/detail") { json("red_packet_id" to red_packet_id) }.await()
            } catch (e: Exception) {
                // The error goes to the shared errorMsg, a null message as is.
                errorMsg.value = e.message
            }
        }
        return data
    }

    /** The packet's claims, only the receiver's when [onlyReceiver]. */
    fun redPacketRecords(red_packet_id: String, recvID: String, onlyReceiver: Boolean): LiveData<List<RedRecord>> {
        val data = MutableLiveData<List<RedRecord>>()
        viewModelScope.launch {
            try {
                data.value = Post<List<RedRecord>>("red_packet/records") {
                    // The body keys are those the server reads; only_receiver limits the list to
                    // recv_id's claims.
                    json("red_packet_id" to red_packet_id, "recv_id" to recvID, "only_receiver" to onlyReceiver)
                }.await()
            } catch (e: Exception) {
                errorMsg.value = e.message
            }
        }
        return data
    }
}
