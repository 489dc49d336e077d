/*
 * Shows a red packet's detail in one of two modes. Without a red_packet_id extra, it only formats
 * the float amount extra (0 when absent) and asks nothing of the server. With an id, it requests
 * the packet through RedViewModel and fills in the sender and a claim summary when the result
 * arrives. A null result is ignored.
 */
package io.openim.android.ouiconversation.ui.red;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrotro.shybase.model.RedPacket;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.adapter.AppRouter;
import io.openim.android.ouiconversation.databinding.ActivityRedpacketDetailBinding;
import io.openim.android.ouiconversation.vm.RedViewModel;

/**
 * The red-packet detail screen: the amount the user received ("amount"), or, for a packet given
 * by its id ("red_packet_id"), the packet's sender and how much of it has been claimed.
 */
@Route(path = AppRouter.RED_DETAIL)
public class RedPacketDetailActivity extends AppCompatActivity {
    private ActivityRedpacketDetailBinding view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityRedpacketDetailBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        view.backIv.setOnClickListener(v -> finish());
        String id = getIntent().getStringExtra("red_packet_id");
        // Returning here leaves the sender and info texts as the layout sets them, since no packet
        // is fetched.
        if (id == null) {
            view.detailsText.setText(getString(R.string.red_money_one, getIntent().getFloatExtra("amount", 0f)));
            return;
        }
        // The LiveData is observed with this screen as owner, so show only runs while the screen
        // is active.
        new RedViewModel().redPacketDetail(id).observe(this, this::show);
    }

    private void show(RedPacket p) {
        if (p == null) return;
        view.senderInfoText.setText(p.getFrom_name());
        // When every share is claimed, e.g. 5 of 5, the all-done format gets the total count and
        // the total amount. Otherwise, e.g. 3 of 5, the partial format gets the received count,
        // total count, received amount and total amount, in that order.
        view.infoText.setText(p.getReceived_count() == p.getAll_count()
                ? getString(R.string.red_detail_info_all_done_fmt, p.getAll_count(), p.getAll_amount())
                : getString(R.string.red_detail_info_partial_fmt, p.getReceived_count(), p.getAll_count(),
                p.getReceived_amount(), p.getAll_amount()));
    }
}
