/*
 * Runs the add-money screen under Robolectric against the mock server. One queued reply fills the
 * bank, mobile and promo lists, and tapping a row checks the extras passed to AllBanksActivity. A
 * second test checks that the record screens close from their back button.
 */
package com.lordavel.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordavel.topup.addmoney.AllBanksActivity;
import com.lordavel.topup.screens.AddMoney;
import com.lordavel.topup.screens.History;
import com.lordavel.topup.screens.InstallmentsActivity;
import com.lordavel.topup.screens.LoanRecordsActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest extends TestSupport {
    /**
     * Clicks one row of a list, then takes the next started intent, which removes it from the
     * queue so the next tap is checked on its own. Rows in all three lists must open
     * AllBanksActivity.
     */
    private static Intent tap(Activity activity, int list, int row) {
        ((ViewGroup) activity.findViewById(list)).getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllBanksActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsTheWaysToAddMoneyAndOpensTheChosenOne() throws Exception {
        // Template for one gateway filled with id, name, logo base and account number; holder and
        // country are fixed. For example, (2, "DBBL", "dbbl", "1002") gives logo "dbbl.png".
        String gateway = "{\"id\":%d,\"name\":\"%s\",\"logo\":\"%s.png\",\"ac_number\":\"%s\",\"ac_holder\":\"Lordavel\",\"country\":\"BD\"}";
        // A single reply holds two banks, one mobile wallet and one promo, so the fetch made on
        // launch has to fill all three lists.
        server.enqueue(json(200, "{\"status\":true,\"data\":{\"banks\":["
                + String.format(gateway, 1, "City Bank", "city", "1001") + "," + String.format(gateway, 2, "DBBL", "dbbl", "1002")
                + "],\"mobile\":[" + String.format(gateway, 5, "bKash", "bkash", "01700000001")
                + "],\"promos\":[{\"promo_code\":\"EID10\",\"bonus_type\":\"percent\",\"bonus_value\":\"10\",\"min_amount\":\"500\"}]}}"));
        AddMoney activity = Robolectric.buildActivity(AddMoney.class).setup().get();
        ViewGroup banks = activity.findViewById(R.id.bankList);
        // The list fills only after the async reply arrives, so the test waits for both rows
        // before reading them.
        waitUntil(() -> banks.getChildCount() == 2);
        assertEquals("DBBL", ((TextView) banks.getChildAt(1)).getText().toString());
        assertEquals("Bearer " + TOKEN, server.takeRequest().getHeader("Authorization"));

        Intent bank = tap(activity, R.id.bankList, 1);
        // Row 1 is the second bank, so its extras join to DBBL with id 2, account 1002, and the
        // fixed holder and country.
        assertEquals("dbbl.png DBBL 2 1002 Lordavel BD", bank.getStringExtra("logo") + " " + bank.getStringExtra("name") + " "
                + bank.getIntExtra("id", 0) + " " + bank.getStringExtra("ac_number") + " "
                + bank.getStringExtra("ac_holder") + " " + bank.getStringExtra("country"));
        Intent wallet = tap(activity, R.id.mobileList, 0);
        assertEquals("bKash", wallet.getStringExtra("name"));
        assertEquals("01700000001", wallet.getStringExtra("ac_number"));
        // A promo row passes the promo fields as extras and no name, even though it opens the same
        // screen as a bank row.
        Intent promo = tap(activity, R.id.promoList, 0);
        assertEquals("EID10 percent 10 500", promo.getStringExtra("promo_code") + " " + promo.getStringExtra("bonus_type")
                + " " + promo.getStringExtra("bonus_value") + " " + promo.getStringExtra("min_amount"));
        assertNull(promo.getStringExtra("name"));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordScreensGoBack() {
        // No replies are queued here, because only the back button's finish is checked on each
        // record screen.
        for (Class<? extends Activity> screen : new Class[]{History.class, InstallmentsActivity.class, LoanRecordsActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.backBtn).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
