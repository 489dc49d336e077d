/*
 * Robolectric tests for the payment-account binding form, which the "type" extra switches between
 * type 3 and type 4. A logged-in user first submits identity verification through MineViewModel,
 * so the form can fill in the name field. Attaching a QR image is simulated step by step: the
 * picker result goes in, the form starts uCrop, the test writes the cropped file, and the crop
 * result comes back. The form then uploads that file and binds the account. Reopening the form
 * edits the bound account, and the view model's account list is read back to check what the server
 * stored.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.app.vm.MineViewModel;
import com.telrotro.shybase.model.AccountItem;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AddAliWechatActivityTest {

    @After
    public void tearDown() {
        // Glide's singleton is torn down so that the next test starts with a fresh one.
        Glide.tearDown();
        AppTestSupport.resetRouter();
    }

    private static AddAliWechatActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAliWechatActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AddAliWechatActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String submit(AddAliWechatActivity form) {
        // Returns the text of the toast shown after tapping the bind button, since success and
        // refusal both arrive as toasts.
        return toastAfter(() -> click(form.findViewById(R.id.tvBind)));
    }

    /**
     * Picks [picture] in the photo picker; uCrop's screen is asked to crop it, and answers as it
     * does with the cropped file written to the output it was given. Returns that file.
     */
    private static File pickAndCrop(AddAliWechatActivity form, File picture) throws Exception {
        // Tapping the QR area starts the photo picker for a result.
        click(form.findViewById(R.id.ivCode));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker's result is fed back with the picture's file URI, as a real picker would
        // return it.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The form answers the picked image by starting uCrop for a result, with the picked URI as
        // its input.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Robolectric does not run the crop screen, so the test itself writes a 40x40 JPEG to the
        // output path that the form chose.
        File cropped = new File(output.getPath());
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        // The crop result returns the same output URI, which leads the form to upload that file.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        return cropped;
    }

    @Test
    public void anAlipayAccountIsBoundWithItsUploadedQrCodeThenEdited() throws Exception {
        LoginSession.login(newPhone());
        MineViewModel vm = new MineViewModel();
        // Only the name and ID number are given, and both remaining arguments are empty strings.
        vm.verificationSubmit("Ann Lee", "110101199003071234", "", "");
        // The verification call is asynchronous, so the test waits for its LiveData to hold a
        // value.
        waitUntil(() -> vm.getVerificationSubmit().getValue() != null);

        AddAliWechatActivity form = open(3);
        // The name field is filled from the verification asynchronously, so the test polls for it.
        waitUntil(() -> text(form, R.id.etName).equals("Ann Lee"));
        assertEquals(form.getString(R.string.label_alipay_account), text(form, R.id.tvTypeName));
        ((EditText) form.findViewById(R.id.etNo)).setText("ann@pay.example");
        // Without a QR image the server refuses the account.
        assertEquals("a payment QR code image is required", submit(form));

        File picture = new File(form.getCacheDir(), "qr.png");
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        File cropped = pickAndCrop(form, picture);
        // Uploading is asynchronous, and the object_name it returns is the key the server stores
        // the image under.
        waitUntil(() -> form.getViewModel().getUploadImage().getValue() != null);
        String objectName = form.getViewModel().getUploadImage().getValue().getObject_name();
        // The server holds the bytes of the cropped file, not those of the 60x60 original.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server().file(objectName));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivDel).getVisibility());
        assertEquals(form.getString(R.string.action_reupload), text(form, R.id.tvUploadTip));
        assertEquals(form.getString(R.string.toast_bind_success), submit(form));
        // A successful bind finishes the form.
        waitUntil(form::isFinishing);

        // Opened again, the bound account fills the form and is edited, keeping its QR code.
        AddAliWechatActivity edit = open(3);
        // The saved account number arrives asynchronously when the form is reopened.
        waitUntil(() -> text(edit, R.id.etNo).equals("ann@pay.example"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ivDel).getVisibility());
        ((EditText) edit.findViewById(R.id.etNo)).setText("ann.lee@pay.example");
        // Submitting again reports a modification, not a new binding.
        assertEquals(edit.getString(R.string.toast_modify_success), submit(edit));
        vm.withdrawalAccount();
        waitUntil(() -> vm.getWithdrawalAccount().getValue() != null);
        List<AccountItem> accounts = vm.getWithdrawalAccount().getValue().getList();
        // A single account on the server shows that the edit updated the bound account in place
        // rather than adding a second one.
        assertEquals(1, accounts.size());
        assertEquals(3, accounts.get(0).getType());
        assertEquals("ann.lee@pay.example", accounts.get(0).getCard_number());
        // The edit kept the QR object uploaded earlier, although no new image was picked.
        assertEquals(objectName, accounts.get(0).getQrcode());
        assertEquals("Alipay", accounts.get(0).getBank_name());

        // The WeChat form does not take the Alipay account for its own.
        AddAliWechatActivity wechat = open(4);
        waitUntil(() -> text(wechat, R.id.etName).equals("Ann Lee"));
        assertEquals(wechat.getString(R.string.bind_wechat_title), text(wechat, io.openim.android.ouicore.R.id.tvTitleBarTitle));
        // The type 4 form starts empty: it has no number and no delete icon, even though a type 3
        // account exists.
        assertEquals("", text(wechat, R.id.etNo));
        assertEquals(View.GONE, wechat.findViewById(R.id.ivDel).getVisibility());
    }
}
