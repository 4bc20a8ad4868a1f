// Stand-in for setupcompat's WizardManagerHelper (com.google.android.setupcompat), which no Maven
// registry serves: builds the intent that hands control back to the setup wizard.
package com.google.android.setupcompat.util;

import android.content.Intent;

public final class WizardManagerHelper {
    private static final String ACTION_NEXT = "com.android.wizard.NEXT";
    private static final String EXTRA_RESULT_CODE = "com.android.setupwizard.ResultCode";

    private WizardManagerHelper() {
    }

    /** The next wizard step keeps the extras the wizard started this step with. */
    public static Intent getNextIntent(Intent originalIntent, int resultCode) {
        Intent intent = new Intent(ACTION_NEXT);
        if (originalIntent != null && originalIntent.getExtras() != null) {
            // This stub copies all extras, where setupcompat copies only the wizard's own extras.
            intent.putExtras(originalIntent.getExtras());
        }
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        return intent;
    }
}
