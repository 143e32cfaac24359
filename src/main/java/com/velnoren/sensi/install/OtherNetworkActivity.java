/*
 * Collects a Wi-Fi network entered by hand (name, security type and cipher) and returns it to the
 * starting activity as Intent extras. One InstallFragment at a time is shown in fragmentHolder.
 * The main fragment comes first, and initSecurityPicker or initCipherPicker swap in a picker,
 * retitle the bar and turn the cancel button into a back button. setWifiName, setSecurityType and
 * setCipherType record a value, mark it present and copy it into resultIntent. Done returns that
 * intent with RESULT_OK, while a confirmed cancel finishes without setting a result.
 */
package com.velnoren.sensi.install;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.velnoren.emersonthermostat.data.WifiCipherAlgorithm;
import com.velnoren.emersonthermostat.data.WifiSecurityProtocol;
import com.velnoren.sensi.R;
import com.velnoren.sensi.install.fragments.InstallFragment;
import com.velnoren.sensi.install.fragments.connection.OtherNetworkCipherFragment;
import com.velnoren.sensi.install.fragments.connection.OtherNetworkMainFragment;
import com.velnoren.sensi.install.fragments.connection.OtherNetworkSecurityFragment;
import com.velnoren.sensi.util.ViewInsetPaddingHelperKt;
import com.velnoren.shared.wirepicker.configuration.SensiType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Create a hidden network.
 */
public class OtherNetworkActivity extends AppCompatActivity {

    /**
     * Extra keys in resultIntent hold three values: the name as given, the security type as its
     * display text from getTextType, and the cipher as its toString.
     */
    public static final String RESULT_TAG_WIFI_NAME = "name";
    public static final String RESULT_TAG_SECURITY_TYPE = "security";
    public static final String RESULT_TAG_CIPHER_TYPE = "cipher";
    public static final int REQUEST_CODE = 123;
    protected FrameLayout fragmentHolder;
    protected RelativeLayout titleBar;
    protected TextView titleBarTextView;
    protected Button cancelButton, doneButton;
    public InstallFragment currentFragment;
    /**
     * These defaults are not written into resultIntent; only the set methods add extras. Pressing
     * Done before any pick therefore returns no security or cipher extra, and the matching Exists
     * flags stay false.
     */
    protected SecurityType securityType = SecurityType.NONE;
    protected WifiCipherAlgorithm cipherType = WifiCipherAlgorithm.NONE;
    protected String wifiName;
    protected Dialog dialog;

    /**
     * CANCEL while the main form shows and BACK while a picker shows; the cancel button's click
     * handler branches on it.
     */
    public CancelState cancelState = CancelState.CANCEL;
    public boolean wifiNameExists = false;
    public boolean securityTypeExists = false;
    public boolean cipherTypeExists = false;

    public Intent resultIntent;

    public SensiType sensiType;

    public void changeTitle(String title) {
        titleBarTextView.setText(title);
    }

    // Instantiates the given fragment class and shows it in the fragment holder.
    public final void replaceFragment(Class clazz) {
        try {
            // Needs a public no-argument constructor, otherwise getConstructor throws
            // NoSuchMethodException. That is logged below and leaves currentFragment unchanged.
            final Constructor constructor = clazz.getConstructor();
            final Object instance = constructor.newInstance();

            // currentFragment is updated before the transaction runs, and commit only schedules
            // it, so getCurrentView can return a fragment not yet attached.
            currentFragment = (InstallFragment) instance;

            FragmentTransaction xfrag = getSupportFragmentManager().beginTransaction();

            xfrag.replace(fragmentHolder.getId(), currentFragment, currentFragment.getClass().getName());

            xfrag.commit();

        } catch (ReflectiveOperationException e){
            Timber.e("Failed to add fragment: %s", e.getMessage());
        }
    }

    public boolean doesCipherExist() {
        return cipherTypeExists;
    }

    /**
     * Flips between the two title-bar modes, and each screen change calls it once. The state
     * therefore alternates correctly only if pickers are entered from the main form and goToMain
     * is reached from a picker. For example, initSecurityPicker moves CANCEL to BACK, and a later
     * goToMain moves it back.
     */
    public final void toggleCancelState() {
        if (cancelState == CancelState.CANCEL) {
            cancelState = CancelState.BACK;
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelButton.setText(getResources().getString(R.string.done_label));
            // In BACK mode the button shows a left arrow with a 10 px gap and Done is hidden, so
            // the result can only be returned from the main form.
            cancelButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ui_sidebar_left_arrow_ec_view), null, null, null);
            cancelButton.setCompoundDrawablePadding(10);

            doneButton.setVisibility(View.GONE);
        } else {
            cancelState = CancelState.CANCEL;
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancelButton.setText(getResources().getString(R.string.cancel_label));
            cancelButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            doneButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            doneButton.setVisibility(View.VISIBLE);
        }
    }

    public WifiCipherAlgorithm getCipherType() {
        return cipherType;
    }

    public CancelState getCurrentCancelState() {
        return cancelState;
    }

    public InstallFragment getCurrentView() {
        return currentFragment;
    }

    public SecurityType getSecurityType() {
        return securityType;
    }

    public boolean getSecurityTypeExists() {
        return securityTypeExists;
    }

    public SensiType getSensiType() {
        return sensiType;
    }

    public String getWifiName() {
        return wifiName;
    }

    public boolean getWifiNameExists() {
        return wifiNameExists;
    }

    public void goToMain() {
        changeTitle(getResources().getString(R.string.other_network_main_title));
        toggleCancelState();
        replaceFragment(OtherNetworkMainFragment.class);
    }

    public void initCipherPicker() {
        changeTitle(getResources().getString(R.string.other_network_cipher_link));
        toggleCancelState();
        replaceFragment(OtherNetworkCipherFragment.class);
    }

    public void initSecurityPicker() {
        changeTitle(getResources().getString(R.string.other_network_security_page_title));
        toggleCancelState();
        replaceFragment(OtherNetworkSecurityFragment.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_other_network);

        fragmentHolder = findViewById(R.id.fragment_holder);
        cancelButton = findViewById(R.id.other_cancel_button);
        doneButton = findViewById(R.id.other_network_done_button);

        titleBar = findViewById(R.id.title_bar);
        titleBarTextView = findViewById(R.id.other_network_title_bar_text);
        changeTitle(getResources().getString(R.string.other_network_main_title));

        ViewInsetPaddingHelperKt.setStatusBarPadding(titleBar);
        ViewInsetPaddingHelperKt.setNavigationBarPadding(fragmentHolder);

        // resultIntent is created here, so the set methods throw if called before onCreate.
        resultIntent = new Intent();

        cancelButton.setOnClickListener(view -> {
            // In a picker the button acts as back and returns to the main form instead of
            // prompting.
            if (cancelState == CancelState.CANCEL) {
                popUpCancelDialog();
            } else {
                goToMain();
            }
        });

        // Done hands the entered network back to the caller (SelectWifiNetworkFragment).
        doneButton.setOnClickListener(view -> {
            setResult(RESULT_OK, resultIntent);
            finish();
        });
        doneButton.setEnabled(false);

        // The first screen is loaded without toggleCancelState, leaving the state at its initial
        // CANCEL to match the plain cancel button.
        replaceFragment(OtherNetworkMainFragment.class);

    }

    public void popUpCancelDialog() {
        FragmentActivity self = this;
        final MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(this).setMessage(getResources().getString(R.string.install_dialog_exit_prompt))
                .setPositiveButton(getResources().getString(R.string.dialog_yes), (dialog, which) -> {
                    dialog.dismiss();
                    self.finish();
                })
                .setNegativeButton(getResources().getString(R.string.dialog_no), null);
        dialog = alert.create();
        dialog.show();
    }

    public void setCipherType(WifiCipherAlgorithm cipherType) {
        this.cipherTypeExists = true;
        this.cipherType = cipherType;
        this.resultIntent.putExtra(RESULT_TAG_CIPHER_TYPE, cipherType.toString());
    }

    public void setSecurityType(SecurityType securityType) {
        this.securityTypeExists = true;
        this.securityType = securityType;
        this.resultIntent.putExtra(RESULT_TAG_SECURITY_TYPE, securityType.getTextType());
    }

    public void setSensiType(SensiType type) {
        this.sensiType = type;
    }

    public void setWifiName(String wifiName) {
        // wifiNameExists is true only for a non-empty name, yet an empty string is still stored
        // and put in the extras. A null name throws on length().
        this.wifiNameExists = wifiName.length() > 0;
        this.wifiName = wifiName;

        resultIntent.putExtra(RESULT_TAG_WIFI_NAME, wifiName);
    }

    public void updateDoneButton(boolean value) {
        doneButton.setEnabled(value);

        // Alpha 0.5 dims the button while it is disabled; the initial disable in onCreate does not
        // dim it.
        if (value)
            doneButton.setAlpha(1f);
        else
            doneButton.setAlpha(.5f);
    }

    public enum CancelState {
        CANCEL,
        BACK
    }

    public enum SecurityType {
        /**
         * The display text is what setSecurityType stores in resultIntent, and create maps it back
         * to the constant.
         */
        NONE("None"), WEP("WEP"), WPA("WPA"), WPA2("WPA2"), WPA_WPA2_MIXED("WPA/WPA2 Mixed");

        private final String textType;

        SecurityType(String _textType) {
            this.textType = _textType;
        }

        /**
         * Reverses getTextType by exact, case-sensitive match. "WPA2" gives WPA2, while "wpa2" or
         * any other text gives null, and a null string throws NullPointerException in the switch.
         */
        public static SecurityType create(String string) {
            switch (string) {
                case "None": return NONE;
                case "WEP": return WEP;
                case "WPA": return WPA;
                case "WPA2": return WPA2;
                case "WPA/WPA2 Mixed": return WPA_WPA2_MIXED;
            }
            return null;
        }

        /**
         * Maps each constant to the WifiSecurityProtocol of the same meaning, with NONE becoming
         * OPEN. A null argument throws NullPointerException in the switch.
         */
        public static WifiSecurityProtocol createProtocol(SecurityType security) {
            switch (security) {
                case NONE:
                    return WifiSecurityProtocol.OPEN;
                case WEP:
                    return WifiSecurityProtocol.WEP;
                case WPA:
                    return WifiSecurityProtocol.WPA;
                case WPA2:
                    return WifiSecurityProtocol.WPA2;
                case WPA_WPA2_MIXED:
                    return WifiSecurityProtocol.WPA_WPA2_MIXED;
            }
            return null;
        }

        public static List<String> toStringList(SensiType sensiType) {
            // LEGACY gets only the first four options, without WPA/WPA2 Mixed, as a fixed-size
            // list. Any other type, including null, gets all five in declaration order as a
            // mutable ArrayList.
            if (sensiType == SensiType.LEGACY)
                return Arrays.asList(NONE.getTextType(), WEP.getTextType(), WPA.getTextType(), WPA2.getTextType());
            else {
                ArrayList<String> options = new ArrayList<>();
                for (SecurityType option : values())
                    options.add(option.getTextType());
                return options;
            }
        }

        /**
         * Returns 0 to 4 following declaration order; for example WPA2 has text "WPA2" and gets 3.
         * Every constant's text is listed, so -1 is not returned for any of these constants.
         */
        public int getOrder() {
            switch (getTextType()) {
                case "None": return 0;
                case "WEP": return 1;
                case "WPA": return 2;
                case "WPA2": return 3;
                case "WPA/WPA2 Mixed": return 4;
            }
            return -1;
        }

        public String getTextType() {
            return textType;
        }
    }
}
