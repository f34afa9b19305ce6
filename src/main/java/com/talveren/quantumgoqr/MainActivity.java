/*
 * Runs the order-receipt flow. It opens the QR scanner as soon as it is created, sends the scanned
 * text to GetPrintOrderPresenter, and shows the returned order in main_panel so the user can enter
 * the quantity received and mark the order Complete or Partial. Submitting builds an OrderRequest
 * from the stored OrderResponse and passes it to UpdatePrintOrderPresenter; on success the panel
 * is hidden and a new scan starts. globalServiceCases records which call hit an invalid token, so
 * onRefreshTokenSuccess can repeat that call after RefreshTokenPresenter renews the session.
 */
package com.talveren.quantumgoqr;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.talveren.quantumgoqr.Custom.DateConverterUtility;
import com.talveren.quantumgoqr.Custom.GlobalServiceCases;
import com.talveren.quantumgoqr.Custom.GlobalState;
import com.talveren.quantumgoqr.Custom.LogOutDialog;
import com.talveren.quantumgoqr.Custom.NetworkUtils;
import com.talveren.quantumgoqr.Custom.TransparentDialog;
import com.talveren.quantumgoqr.Model.MessageAndStatus;
import com.talveren.quantumgoqr.Model.OrderRequest;
import com.talveren.quantumgoqr.Model.OrderResponse;
import com.talveren.quantumgoqr.Model.Token;
import com.talveren.quantumgoqr.Presenter.GetPrintOrderPresenter;
import com.talveren.quantumgoqr.Presenter.RefreshTokenPresenter;
import com.talveren.quantumgoqr.Presenter.UpdatePrintOrderPresenter;
import com.talveren.quantumgoqr.PresenterImpl.GetPrintOrderPresenterImpl;
import com.talveren.quantumgoqr.PresenterImpl.RefreshTokenPresenterImpl;
import com.talveren.quantumgoqr.PresenterImpl.UpdatePrintOrderPresenterImpl;
import com.talveren.quantumgoqr.View.GetPrintOrderView;
import com.talveren.quantumgoqr.View.RefreshTokenView;
import com.talveren.quantumgoqr.View.UpdatePrintOrderView;

/**
 * Description: MainActivity page with Order reception Screen
 */
public class MainActivity extends AppCompatActivity implements GetPrintOrderView, UpdatePrintOrderView, View.OnClickListener, RefreshTokenView, TextWatcher {
    Toolbar toolbar;
    TextView mVersion_toolbar;
    private IntentIntegrator qrScan;
    TransparentDialog progressBar;
    GetPrintOrderPresenter getPrintOrderPresenter;
    UpdatePrintOrderPresenter updatePrintOrderPresenter;
    LinearLayout main_panel;
    /**
     * Last order loaded by onSuccess. Submit and the token retry read its IDs, and
     * afterTextChanged compares the typed quantity against its shipped quantity.
     */
    OrderResponse orderResponse;
    /**
     * Status string sent with the update. It is null until onSuccess or a checkbox click sets it,
     * and the submit branch checks for that null.
     */
    String receivedStatus = null;
    TextView order_detail_number;
    TextView quantity_required;
    TextView quantity_ordered;
    TextView warehouseName;
    TextView printer;
    TextView date_ordered;
    TextView date_received;
    TextView shipped_status;
    EditText quantity_received;
    TextView quantity_shipped;
    AppCompatCheckBox complete;
    AppCompatCheckBox partial;
    Button submit_btn;
    private RefreshTokenPresenter refreshTokenPresenter;
    /**
     * Records which request failed with an invalid token; set in onTokenInvalid and read by
     * onRefreshTokenSuccess to choose what to retry.
     */
    GlobalServiceCases globalServiceCases;
    /**
     * Raw scanned content, kept so that a GET retry after a token refresh can resend it; cleared
     * once the order loads.
     */
    String resultData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.common_toolbar);
        mVersion_toolbar= toolbar.findViewById(R.id.text_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getPrintOrderPresenter = new GetPrintOrderPresenterImpl(this);
        updatePrintOrderPresenter = new UpdatePrintOrderPresenterImpl(this);

        main_panel = findViewById(R.id.main_panel);
        order_detail_number = findViewById(R.id.order_detail_number);
        quantity_required = findViewById(R.id.quantity_required);
        quantity_ordered = findViewById(R.id.quantity_ordered);
        warehouseName = findViewById(R.id.warehouse_name);
        refreshTokenPresenter = new RefreshTokenPresenterImpl(this);
        printer = findViewById(R.id.printer);
        date_ordered = findViewById(R.id.date_ordered);
        date_received = findViewById(R.id.date_received);
        shipped_status = findViewById(R.id.shipped_status);
        quantity_received = findViewById(R.id.quantity_received);
        quantity_shipped = findViewById(R.id.quantity_shipped);
        complete = findViewById(R.id.complete);
        partial = findViewById(R.id.partial);
        progressBar = new TransparentDialog(this);

        submit_btn = findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(this);
        complete.setOnClickListener(this);
        partial.setOnClickListener(this);

        // Registering this activity as the TextWatcher ties the checkbox state to the quantity
        // typed; see afterTextChanged.
        quantity_received.addTextChangedListener(this);
        // Scanning starts at once, so the panel stays unused until a scan result arrives in
        // onActivityResult.
        showQR();
    }

// ZXSCAN Activity to Scan QR code and get order details
    public void showQR() {
        // A new IntentIntegrator is built on each call, limited to QR codes, with QRScanActivity
        // as the capture screen and orientation locked; the result comes back through
        // onActivityResult.
        qrScan = new IntentIntegrator(this);
        qrScan.setCaptureActivity(QRScanActivity.class);
        qrScan.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        qrScan.setPrompt("Scan QR code");
        qrScan.setOrientationLocked(true);
        qrScan.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner; those
        // go on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                // Null contents means no code was read, for example because the scan was
                // cancelled, and the activity then finishes instead of showing an empty panel.
                finish();
            } else if (result.getContents() != null) {
                if (new NetworkUtils(MainActivity.this).isNetworkAvailable()) {
                    resultData = result.getContents();
                    getPrintOrderPresenter.request(result.getContents());

                } else {
                    Toast.makeText(this, "No Active Network", Toast.LENGTH_SHORT).show();
                    // With no network the scanner reopens at once and the scanned text is dropped.
                    showQR();

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* Back press returns to scanning while an order is shown, otherwise shows the Logout dialog */
    @Override
    public void onBackPressed() {
        if(main_panel.getVisibility() == View.VISIBLE) {
            // recreate() rebuilds the activity, which hides the panel and, through onCreate, opens
            // a new scan.
            recreate();
        } else {
                new LogOutDialog(MainActivity.this).setupDialog().show();
        }
    }

    /* Display Order detail from the scanned QR */
    @Override
    public void onSuccess(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
        resultData = "";
        main_panel.setVisibility(View.VISIBLE);
        // Each new order starts as Partial, the same state afterTextChanged picks for an empty
        // quantity.
        partial.setChecked(true);
        if (complete.isChecked())
            complete.setChecked(false);
        receivedStatus = "Partial";
        order_detail_number.setText(String.valueOf(orderResponse.getPrintOrderID()));
        quantity_required.setText(String.valueOf(orderResponse.getQuantityRequired()));
        quantity_ordered.setText(String.valueOf(orderResponse.getPOQuantity()));
        warehouseName.setText(orderResponse.getWarehouseName() != null ? orderResponse.getWarehouseName() : "");
        printer.setText(orderResponse.getPrinter() != null ? orderResponse.getPrinter() : "");
        // Dates are formatted only when present; null fields show as empty text.
        date_ordered.setText(orderResponse.getDateOrdered() != null ? new DateConverterUtility().dateConverterToString(orderResponse.getDateOrdered()) : "");
        date_received.setText(orderResponse.getDateReceived() != null ? new DateConverterUtility().dateConverterToString(orderResponse.getDateReceived()) : "");
        shipped_status.setText(orderResponse.getStatusName() != null ?orderResponse.getStatusName() : "");
        // getQtyShipped is shown as it is, and afterTextChanged compares the typed text against
        // this same string.
        quantity_shipped.setText(orderResponse.getQtyShipped() != null ? orderResponse.getQtyShipped() : "");
        quantity_received.requestFocus();

    }

    /* Display error message while get error while scanning QR code */
    @Override
    public void onFailure(MessageAndStatus messageAndStatus) {
        Toast.makeText(this,messageAndStatus.getMessage(),Toast.LENGTH_SHORT).show();
        // After a failed lookup the scanner reopens and the panel is hidden, ready for the next
        // code.
        showQR();
        main_panel.setVisibility(View.GONE);
    }

    @Override
    public void onTokenInvalid(GlobalServiceCases globalServiceCases) {
            this.globalServiceCases = globalServiceCases;
            GlobalState globalState = GlobalState.singleton;
            // When a refresh token exists, it renews the session, and globalServiceCases records
            // which call failed so onRefreshTokenSuccess can repeat it. Otherwise the user is sent
            // back to login.
            if(globalState.getToken().getRefreshToken() != null) {
                refreshTokenPresenter.request(globalState.getToken().getRefreshToken());
            } else{
                hideProgressBar(globalServiceCases);
                Toast.makeText(globalState,"Token Expired",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this,LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes this activity and the rest of the
                // task, so Back cannot return to the order screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
    }

    @Override
    public void onUpdateSuccess(String successMessage) {
        Toast.makeText(this,successMessage,Toast.LENGTH_SHORT).show();
        showQR();
        main_panel.setVisibility(View.GONE);
        // Clearing the field fires afterTextChanged with empty text, which resets the checkboxes
        // to Partial.
        quantity_received.setText("");
    }

    @Override
    public void onUpdateFailure(MessageAndStatus updateFailureMessage) {
        // The panel and the entered quantity stay in place, so the user can submit again.
        Toast.makeText(this,updateFailureMessage.getMessage(),Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgressBar(GlobalServiceCases globalServiceCases) {
        progressBar.show();
    }

    @Override
    public void hideProgressBar(GlobalServiceCases globalServiceCases) {
        if (progressBar != null){
            progressBar.hide();
        }

    }

    // Complete/partial check Box Toggle Action Listener and Button action
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.complete:{
                complete.setChecked(true);
                if (partial.isChecked())
                    partial.setChecked(false);
                // A manual click overrides the automatic choice, but any later edit of the
                // quantity recomputes it in afterTextChanged.
                receivedStatus = "Complete";
            } break;

            case R.id.partial:{
                partial.setChecked(true);
                if (complete.isChecked())
                    complete.setChecked(false);
                receivedStatus = "Partial";
            } break;

            case R.id.submit_btn:{
                if(new NetworkUtils(MainActivity.this).isNetworkAvailable()) {
                // The trimmed quantity must be non-empty, so an entry of only whitespace counts as
                // empty and shows the prompt below.
                if (!quantity_received.getText().toString().trim().isEmpty() && quantity_received.getText().toString().trim() != null) {
                    if (receivedStatus == null) {
                        Toast.makeText(this, "Select Shipped Status", Toast.LENGTH_SHORT).show();
                    } else if (receivedStatus != null && !quantity_received.getText().toString().trim().isEmpty()) {
                        if (orderResponse != null) {
                            // The IDs come from the stored order, and the quantity is sent as
                            // trimmed text rather than parsed to a number.
                            updatePrintOrderPresenter.request(new OrderRequest(orderResponse.getPrintOrderID(), orderResponse.getCreativeID(), orderResponse.getSellerID(),
                                    quantity_received.getText().toString().trim(), receivedStatus, orderResponse.getShippingDetailID()));
                        }else {
                            Toast.makeText(this, "Please filled empty filled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "Please enter quantity received details", Toast.LENGTH_SHORT).show();
                }
                } else {
                    Toast.makeText(this, "No Active Network", Toast.LENGTH_SHORT).show();

                }

            } break;
        }
    }

    @Override
    public void onRefreshTokenSuccess(Token refreshedToken) {
        GlobalState globalState = GlobalState.singleton;
        // The renewed token is stored before the retry, so the repeated request uses it.
        globalState.setToken(refreshedToken,true);
        if(new NetworkUtils(this).isNetworkAvailable()){
            // Only the two recorded cases are retried; for any other case the method ends here
            // after saving the token.
            if (globalServiceCases.equals(GlobalServiceCases.UPDATE_PRINT_ORDER)) {
                if (orderResponse != null) {
                    // The retry rereads the current field and status, so any edits made since the
                    // failed submit are sent.
                    updatePrintOrderPresenter.request(new OrderRequest(orderResponse.getPrintOrderID(), orderResponse.getCreativeID(), orderResponse.getSellerID(),
                            quantity_received.getText().toString().trim(),receivedStatus, orderResponse.getShippingDetailID()));
                } else {
                    Toast.makeText(this, "Please filled empty filled", Toast.LENGTH_SHORT).show();
                }
            } else if (globalServiceCases.equals(GlobalServiceCases.GET_PRINT_ORDER)) {
                // resultData still holds the scanned text because only onSuccess clears it.
                getPrintOrderPresenter.request(resultData);
            }
        } else {
            Toast.makeText(this,getString(R.string.no_active_network_text),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTokenExpire() {
        hideProgressBar(globalServiceCases);
        Intent intent = new Intent(this, LoginActivity.class);
        // Same task reset as the branch of onTokenInvalid with no refresh token, leaving
        // LoginActivity as the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCases globalServiceCases, MessageAndStatus messageAndStatus) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    //Received Order Text change listener
    @Override
    public void afterTextChanged(Editable editable) {
        // Picks the status from the typed quantity: an exact string match with the shipped
        // quantity selects Complete, anything else Partial. With shipped "10", typing "10" gives
        // Complete, while "010" or "10 " gives Partial, because the text is neither trimmed nor
        // parsed as a number.
        if (editable.length() > 0) {
            if(quantity_received.getText().toString().equals(orderResponse.getQtyShipped())) {
                complete.setChecked(true);
                if (partial.isChecked())
                    partial.setChecked(false);
                receivedStatus = "Complete";
            } else {
                partial.setChecked(true);
                if (complete.isChecked())
                    complete.setChecked(false);
                receivedStatus = "Partial";
            }
        } else if (editable.length() == 0) {
            // Empty input falls back to Partial, the same default that onSuccess sets.
            partial.setChecked(true);
            if (complete.isChecked())
                complete.setChecked(false);
            receivedStatus = "Partial";
        }
    }
}
