/*
 * Calls the blocking post helpers directly inside runBlocking on Dispatchers.IO, against the stub
 * server. A single flow uploads an image and binds an account that references the uploaded object
 * name. It then withdraws, reads the balance back and checks that an overdraft is refused. Next it
 * submits and reads a verification, and finally calls the read-only finance endpoints, which are
 * only checked for a non-null reply.
 */
package com.telrotro.app.vm

import com.drake.net.exception.ResponseException
import com.telrotro.app.AppTestSupport
import com.telrotro.app.ui.login.LoginSession
import com.telrotro.stubserver.WalletEndpoints
import io.openim.android.ouicore.data.LoginManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The blocking post helpers, called off the main thread as a caller of theirs must. */
@RunWith(RobolectricTestRunner::class)
class PostHelpersTest {

    @After
    fun tearDown() = AppTestSupport.resetRouter()

    @Test
    fun helpersPostThroughTheAppsClientAndDecode() {
        LoginSession.login(AppTestSupport.newPhone())
        WalletEndpoints.credit(LoginManager.getInstance().uid, WalletEndpoints.BALANCE, WalletEndpoints.TOP_UP, 50.0, "Top-up")
        // A three-byte file in the app cache. The upload reply's object_name lets the test read
        // the stored bytes back from the server and compare them.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "qr.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking(Dispatchers.IO) {
            val image = postUploadImage("common/upload/image") { param("file", picture) }
            assertArrayEquals(byteArrayOf(1, 2, 3), AppTestSupport.server().file(image.object_name))
            assertEquals("Account bound", postString("user/bank_card/add", null) {
                json("user_name" to "Ann", "card_number" to "ann@pay", "bank_name" to "Alipay", "card_type" to 3, "qrcode" to image.object_name)
            })
            // single() fails the test unless exactly one account is bound, so this is the account
            // just added.
            val card = postWithdrawalAccount("user/bank_card/getList").list.single()
            assertEquals(image.object_name, card.qrcode)
            assertEquals("Withdrawal submitted", postWithdraw("user/finance/withdraw") { json("amount" to 20.0, "card_id" to card.id) })
            // 50 credited minus 20 withdrawn leaves 30.
            assertEquals(30.0, postMineUseInfo("user/current", null, null).balance, 0.0)
            // assertThrows takes a plain block, so the suspend call needs its own nested
            // runBlocking. The server's refusal arrives as a ResponseException that carries its
            // message, here for 99 against a balance of 30.
            val refused = assertThrows(ResponseException::class.java) {
                runBlocking { postWithdraw("user/finance/withdraw") { json("amount" to 99.0, "card_id" to card.id) } }
            }
            assertEquals("insufficient balance", refused.message)
            assertEquals("Submitted, waiting for review", postVerificationSubmit("user/verification/submit") {
                json("real_name" to "Ann Lee", "id_card_number" to "110101199003071234")
            })
            // The !! fails the test if the server returned no verification.
            assertEquals("Ann Lee", postVerificationGet("user/verification/get").verification!!.realName)
            assertNotNull(postFinanceWallet("user/finance/wallet", null, null))
            assertNotNull(postWalletRecord("user/finance/balance_change_record", null) { json("page" to 1, "type" to 0) })
            assertNotNull(postWalletRecordType("user/finance/getTypes", null, null))
            assertNotNull(postWithdrawRecord("user/finance/withdraw_record") { json("page" to 1) })
        }
    }
}
