/*
 * Wraps the account endpoints behind one ViewModel. Each public method starts a coroutine through
 * the inherited launch, awaits a Drake Net Post call, and publishes the decoded result into one of
 * the MutableLiveData fields that screens observe. The seven ledger methods all go through
 * financeRecord and share the balanceRecord field. fetchUserInfo also stores the user in
 * UserCache. config copies several server switches into Constants before it publishes the config.
 * Profile edits go through updateUserinfo, which clears imSyncNicknameOnSuccess before it hands
 * off to updateUserInfo.
 */
package com.telrotro.app.vm

import androidx.lifecycle.MutableLiveData
import com.drake.net.Post
import com.telrotro.app.R
import com.telrotro.shybase.cache.UserCache
import com.telrotro.shybase.model.AppConfig
import com.telrotro.shybase.model.FinanceWallet
import com.telrotro.shybase.model.MineUseInfo
import com.telrotro.shybase.model.UpLoadImage
import com.telrotro.shybase.model.VerData
import com.telrotro.shybase.model.WalletRecord
import com.telrotro.shybase.model.WalletRecordType
import com.telrotro.shybase.model.WithdrawalAccount
import com.telrotro.shybase.model.WithdrawalRecord
import com.telrotro.shybase.vm.BaseViewModel
import com.telrotro.shybase.vm.SingleLiveEvent
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.utils.Constants
import java.io.File

class MineViewModel : BaseViewModel() {
    /**
     * There is one holder per endpoint, and results are pushed with .value. The fields are var, so
     * replacing a holder object would leave existing observers attached to the old instance and
     * they would miss every later result.
     */
    var userInfo = MutableLiveData<MineUseInfo>()
    var cancelAccount = MutableLiveData<String>()
    var withdrawalAccount = MutableLiveData<WithdrawalAccount>()
    var modifyPassword = MutableLiveData<String>()
    var addWithdrawal = MutableLiveData<String>()
    var editWithdrawal = MutableLiveData<String>()
    var deleteWithdrawal = MutableLiveData<String>()
    var uploadImage = MutableLiveData<UpLoadImage>()
    var financeWallet = MutableLiveData<FinanceWallet>()
    var balanceRecord = MutableLiveData<WalletRecord>()
    var withdraw = MutableLiveData<String>()
    var withdrawRecord = MutableLiveData<WithdrawalRecord>()
    var verificationSubmit = MutableLiveData<String>()
    var verificationGet = MutableLiveData<VerData>()
    var getTypes = MutableLiveData<WalletRecordType>()
    var config = MutableLiveData<AppConfig>()

    /**
     * 由 [updateUserinfo] 重置；用 @Volatile 以便跨线程可见。
     */
    @Volatile
    var imSyncNicknameOnSuccess: String? = null
        /**
         * The setter is internal, so only this module (this class and updateUserInfo beside it)
         * can change the value; other modules can only read it.
         */
        internal set

    /** 资料保存成功后发出。 */
    val updateUserInfoSuccess = SingleLiveEvent<Unit>()

    // 获取用户信息
    fun fetchUserInfo(showLoading: Boolean = true) {
        // The caller's showLoading flag is forwarded to launch, so a silent refresh can call
        // fetchUserInfo(false).
        launch(showLoading) {
            // If await throws, the lines after it do not run and neither the LiveData nor
            // UserCache changes. On success the LiveData is set first, so observers run before
            // UserCache holds the new user.
            val result = Post<MineUseInfo>("user/current").await()
            userInfo.value = result
            UserCache.getInstance().setUser(result)
        }
    }

    //     获取钱包
    fun financeWallet() {
        // This passes false to launch, the same value fetchUserInfo forwards when a caller asks
        // for no loading.
        launch(false) {
            financeWallet.value = Post<FinanceWallet>("user/finance/wallet").await()
        }
    }

    // 注销账号
    fun cancelAccount() {
        launch {
            cancelAccount.value = Post<String>("user/destroy").await()
        }
    }

    // 获取提现账号列表
    fun withdrawalAccount() {
        launch {
            withdrawalAccount.value = Post<WithdrawalAccount>("user/bank_card/getList").await()
        }
    }

    // 修改密码
    fun modifyPassword(old: String, new: String) {
        launch {
            modifyPassword.value = Post<String>("user/modifyPassword") {
                json("old_password" to old, "new_password" to new)
            }.await()
        }
    }

    // 添加提现账号
    fun addWithdrawal(
        user_name: String,
        card_number: String,
        bank_name: String,
        open_branch: String = "",
        card_type: Int,
        is_default: Int =0,
        qrcode: String =""
    ) {
        // The defaults fill the optional fields. A call that leaves out open_branch, is_default
        // and qrcode sends an empty branch, is_default 0 and an empty qrcode.
        launch {
            addWithdrawal.value = Post<String>("user/bank_card/add") {
                json(
                    "user_name" to user_name,
                    "card_number" to card_number,
                    "bank_name" to bank_name,
                    "open_branch" to open_branch,
                    "card_type" to card_type,
                    "is_default" to is_default,
                    "qrcode" to qrcode
                )
            }.await()
        }
    }

    // 编辑提现账号
    fun editWithdrawal(
        user_name: String,
        card_number: String,
        card_type: Int,
        id: Int,
        qrcode: String = ""
    ) {
        launch {
            editWithdrawal.value = Post<String>("user/bank_card/edit") {
                // Only bank_name is derived. It is taken from card_type: 3 gives the
                // pay_channel_alipay string and any other value gives pay_channel_wechat, so
                // card_type 1 sends the WeChat label. open_branch is always sent empty and
                // is_default is always 1, whatever the account held before.
                json(
                    "user_name" to user_name,
                    "card_number" to card_number,
                    "bank_name" to if (card_type == 3) BaseApp.inst().getString(R.string.pay_channel_alipay) else BaseApp.inst().getString(R.string.pay_channel_wechat),
                    "open_branch" to "",
                    "card_type" to card_type,
                    "is_default" to 1,
                    "id" to id,
                    "qrcode" to qrcode
                )
            }.await()
        }
    }

    // 删除提现账号
    fun deleteWithdrawal(
        id: Int
    ) {
        launch {
            deleteWithdrawal.value = Post<String>("user/bank_card/delete") {
                json(
                    "id" to id
                )
            }.await()
        }
    }

    // 上传图片
    fun uploadImage(file: File) {
        launch {
            uploadImage.value = Post<UpLoadImage>("common/upload/image") {
                // The file goes through param rather than json, so it travels as a form field, not
                // inside a JSON body like every other request in this class.
                param("file", file)
            }.await()
        }
    }

    //获取余额
    fun balanceRecord(
        page: Int,
        type: Int,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        // Unlike the other ledger methods, type has no default here, so every caller of
        // balanceRecord must choose one.
        financeRecord("user/finance/balance_change_record", page, type, start_date, end_date, keyword)
    }

    //获取工资
    fun salaryRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/salary_record", page, type, start_date, end_date, keyword)
    }

    // 获取保证金
    fun depositRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/deposit_change_record", page, type, start_date, end_date, keyword)
    }

    //获取补助
    fun allowanceRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/allowance_record", page, type, start_date, end_date, keyword)
    }

    //获取股权
    fun equityRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/equity_change_record", page, type, start_date, end_date, keyword)
    }

    //获取积分
    fun scoreRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/score_change_record", page, type, start_date, end_date, keyword)
    }

    //获取金币
    fun redPacketRecord(
        page: Int,
        type: Int = 0,
        start_date: String = "",
        end_date: String = "",
        keyword: String = ""
    ) {
        financeRecord("user/finance/red_packet_record", page, type, start_date, end_date, keyword)
    }
    /**
     * Shared body of the seven ledger methods. Only the endpoint path differs between them, and
     * each sends the same six keys. The page size is fixed at 10, so page 3 asks for the third
     * block of ten records.
     */
    private fun financeRecord(
        api: String,
        page: Int,
        type: Int,
        start_date: String,
        end_date: String,
        keyword: String
    ) {
        launch {
            // All ledgers write into the same balanceRecord holder. If two ledger requests
            // overlap, whichever finishes last overwrites the other, and an observer cannot tell
            // from the holder which endpoint the records came from.
            balanceRecord.value = Post<WalletRecord>(api) {
                json(
                    "page" to page,
                    "page_size" to 10,
                    "type" to type,
                    "start_date" to start_date,
                    "end_date" to end_date,
                    "keyword" to keyword
                )
            }.await()
        }
    }

    //提现
    fun withdraw(
        amount: Double,
        card_id: Int
    ) {
        launch {
            // amount is a Double and is sent as a JSON number, so 12.5 goes out as 12.5 with no
            // rounding to cents here. card_id identifies one of the accounts returned by
            // withdrawalAccount.
            withdraw.value = Post<String>("user/finance/withdraw") {
                json(
                    "amount" to amount,
                    "card_id" to card_id
                )
            }.await()
        }
    }

    //提现记录
    fun withdrawRecord(
        page: Int,
        start_date: String,
        end_date: String
    ) {
        launch {
            // This also uses a fixed page size of 10. Unlike financeRecord it sends no type or
            // keyword, and the dates have no defaults, so callers always pass both, even if empty.
            withdrawRecord.value = Post<WithdrawalRecord>("user/finance/withdraw_record") {
                json(
                    "page" to page,
                    "page_size" to 10,
                    "start_date" to start_date,
                    "end_date" to end_date
                )
            }.await()
        }
    }

    //实名认证
    fun verificationSubmit(real_name: String, id_card_number: String, id_card_front_url: String = "", id_card_back_url: String = "") {
        launch {
            // The image URLs default to empty strings, so a call with only the name and number
            // still sends all four keys.
            verificationSubmit.value = Post<String>("user/verification/submit") {
                json(
                        "real_name" to real_name,
                        "id_card_number" to id_card_number,
                        "id_card_front_url" to id_card_front_url,
                        "id_card_back_url" to id_card_back_url
                )
            }.await()
        }
    }

    //获取实名认证
    fun verificationGet() {
        launch {
            verificationGet.value = Post<VerData>("user/verification/get").await()
        }
    }

    //获取钱包记录类型
    fun getTypes() {
        launch {
            getTypes.value = Post<WalletRecordType>("user/finance/getTypes").await()
        }
    }

    // 获取app配置
    fun config() {
        launch {
            val cfg = Post<AppConfig>("common/config").await()
            // Constants are updated before config.value is set. An observer reacting to config
            // therefore already sees the new gf ids, voice and video switches and h5_url_button.
            // Reversing these lines would let observers read stale Constants.
            Constants.applyGfIdsFromConfig(cfg.gf_user_id, cfg.gf_group_id)
            Constants.voice_switch = cfg.voice_switch
            Constants.video_switch = cfg.video_switch
            Constants.h5_url_button = cfg.h5_url_button
            // The holder is set last, after the global state above has been applied from the same
            // cfg object.
            config.value = cfg
        }
    }

    /**
     * 编辑资料：昵称、头像、性别。
     */
    fun updateUserinfo(nickname: String? = null, faceURL: String? = null, sex: Int? = null) {
        // Cleared on the calling thread before the coroutine starts, so a value left by an earlier
        // update cannot be read while this one is in flight; only updateUserInfo can set it again.
        imSyncNicknameOnSuccess = null
        launch {
            // updateUserInfo (UpdateUserInfo.kt) sets imSyncNicknameOnSuccess and fires
            // updateUserInfoSuccess; null arguments are passed through unchanged for it to handle.
            updateUserInfo(nickname = nickname, faceURL = faceURL, sex = sex)
        }
    }
}
