package com.talveren.quantumgoqr;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner screen that MainActivity hands to IntentIntegrator.
 */
public class QRScanActivity extends CaptureActivity {
}
