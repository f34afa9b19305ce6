/*
 * Robolectric tests of the scan-and-receive screen, run against the local print-order service.
 * Each test first stores a one-hour token, then builds MainActivity and keeps the scanner intent
 * the activity starts when it opens. scan feeds a result back through that intent the way the
 * scanner would. Each test then waits for the reply by polling the main looper until the details
 * panel, a toast or a started activity appears. The tests cover loading an order, the
 * received-quantity status rule, submitting, token expiry and renewal, a refused refresh, and the
 * two meanings of Back.
 */
package com.talveren.quantumgoqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.talveren.quantumgoqr.Custom.GlobalState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServiceTestSupport {
    private MainActivity activity;
    private Intent scanIntent;

    @Before
    public void setUp() {
        // The token lives 3600 seconds, so it stays valid for the whole test unless the test
        // replaces it with logIn(0).
        ServiceTestSupport.logIn(3600);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity opens the scanner as soon as it is set up. Keeping this intent lets scan
        // answer that same request. Reading the intent also takes it off the shadow's queue, so
        // later getNextStartedActivity calls see only newer starts.
        scanIntent = shadowOf(activity).getNextStartedActivity();
    }

    /** Hands the scanner's result to MainActivity as the scanner does; null text is a cancelled scan. */
    private void scan(String text) {
        // SCAN_RESULT is the extra in which the ZXing scanner returns the scanned text.
        shadowOf(activity).receiveResult(scanIntent, text == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                text == null ? null : new Intent().putExtra("SCAN_RESULT", text));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private void waitForToast(String text) throws Exception {
        // Only the latest toast is checked, so an earlier toast with other text does not end the
        // wait. If ten seconds pass first, the assert fails and shows the last toast text.
        ServiceTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private void loadOrder(String shippingDetailId) throws Exception {
        scan(shippingDetailId);
        // The details panel becoming visible marks that the order reply has been shown.
        ServiceTestSupport.waitUntil(() -> activity.findViewById(R.id.main_panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void opensWithItsToolbarAndAsksForTheScanner() {
        assertTrue(activity.findViewById(R.id.common_toolbar) instanceof Toolbar);
        assertEquals(QRScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.main_panel).getVisibility());
    }

    @Test
    public void scannedOrderFillsTheDetailsPanel() throws Exception {
        loadOrder("SD-1001");
        assertEquals("5001", text(R.id.order_detail_number));
        assertEquals("450", text(R.id.quantity_required));
        assertEquals("North Warehouse", text(R.id.warehouse_name));
        assertEquals("450", text(R.id.quantity_shipped));
        // The date is expected in DateConverterUtility's dd MMM yyyy, hh:mm a form, where 24-hour
        // 14:20 reads 02:20 PM.
        assertEquals("05 Mar 2024, 02:20 PM", text(R.id.date_ordered));
        assertTrue(checked(R.id.partial));
    }

    @Test
    public void unknownOrderShowsDataNotAvailableAndReopensTheScanner() throws Exception {
        scan("SD-0000");
        waitForToast("Data not available");
        // The service answers an unknown id with 204 and no body. The screen is expected to show a
        // toast and start the scanner again instead of showing the panel.
        assertEquals(QRScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledScanFinishesTheScreen() {
        // A cancelled scan returns RESULT_CANCELED with no data, and the screen is expected to
        // finish.
        scan(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receivedQuantitySetsTheStatusAndSubmitStoresIt() throws Exception {
        loadOrder("SD-1002");
        EditText received = activity.findViewById(R.id.quantity_received);
        // Typing 100 ticks Partial. Clicking Complete then unticks Partial, so the two boxes
        // exclude each other.
        received.setText("100");
        assertTrue(checked(R.id.partial));
        activity.findViewById(R.id.complete).performClick();
        assertFalse(checked(R.id.partial));
        // Typing 120 switches the status to Complete.
        received.setText("120");
        assertTrue(checked(R.id.complete));
        activity.findViewById(R.id.submit_btn).performClick();
        waitForToast("Successfully updated");
        assertEquals(View.GONE, activity.findViewById(R.id.main_panel).getVisibility());
        // service.order reads the service's in-memory order, so these checks confirm what the
        // update request actually sent.
        assertEquals("120", service.order("SD-1002").get("QtyReceived").getAsString());
        assertEquals("Complete", service.order("SD-1002").get("StatusName").getAsString());
    }

    @Test
    public void emptyQuantityIsNotSent() {
        // No order is loaded and no quantity is entered, so the submit is refused locally and the
        // toast appears without waiting.
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please enter quantity received details", ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void expiredTokenIsRenewedAndTheFetchRepeated() throws Exception {
        // A token that lives 0 seconds is already expired, so the service answers the fetch with
        // 401. The screen must renew the token and repeat the fetch.
        ServiceTestSupport.logIn(0);
        String expired = GlobalState.singleton.getToken().getToken();
        loadOrder("SD-1001");
        assertEquals("5001", text(R.id.order_detail_number));
        // A different token string shows that a renewal happened, not just a retry with the old
        // token.
        assertNotEquals(expired, GlobalState.singleton.getToken().getToken());
    }

    @Test
    public void expiredTokenIsRenewedAndTheUpdateRepeated() throws Exception {
        loadOrder("SD-1001");
        // Expiring the token only after the order has loaded makes the update, not the fetch,
        // receive the 401.
        ServiceTestSupport.logIn(0);
        ((EditText) activity.findViewById(R.id.quantity_received)).setText("400");
        activity.findViewById(R.id.submit_btn).performClick();
        waitForToast("Successfully updated");
        assertEquals("400", service.order("SD-1001").get("QtyReceived").getAsString());
        // Receiving 400 of SD-1001's required 450 is expected to give Partial.
        assertEquals("Partial", service.order("SD-1001").get("StatusName").getAsString());
    }

    @Test
    public void refusedRefreshOpensLogin() throws Exception {
        ServiceTestSupport.logIn(0);
        // The service never issued this refresh token, so it refuses renewal with 400, and the
        // screen is expected to send the user to login.
        GlobalState.singleton.getToken().setRefreshToken("unknown");
        scan("SD-1001");
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still finds it.
        ServiceTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWhileAnOrderShowsReturnsToScanning() throws Exception {
        loadOrder("SD-1001");
        // With an order on screen, Back is expected to drop the order and reopen the scanner
        // instead of leaving the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QRScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOtherwiseAsksAndYesLogsOut() {
        // With no order shown, Back is expected to bring up the logout confirmation.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GlobalState.singleton.getToken());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The CLEAR_TASK flag is checked so that the logged-out screens cannot be reached again
        // with Back.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
