/*
 * Drives SettingsActivity under Robolectric: it launches the activity as the launcher or a header
 * would, then reads the summaries its pages show. The checks cover how those summaries follow the
 * default shared preferences, the simulated Wi-Fi, build and input-device state, and clicks. Each
 * page is opened through open, which builds a whole new activity, so a page sees whatever was
 * committed to the store just before it. Preferences are written with commit so the values are in
 * place before the page is built.
 */
package com.ralranex.scanbarIL0825DT30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.input.InputManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.InputDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same store the pages read; editSwitchIsEnabledWhileNoManagerCodeIsStored relies on it
     * holding no manager_id when a test starts.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Opens a page as its header does: the activity again, with the fragment and its extras. */
    private PreferenceFragment open(String settings) {
        Bundle args = new Bundle();
        // The "settings" value chooses which page the one fragment class shows, such as
        // prefs_general or prefs_about.
        args.putString("settings", settings);
        Intent intent = new Intent(app, SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS, args);
        // setup drives the activity through create, start and resume, so the fragment is attached
        // and its summaries filled before this returns.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        return (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
    }

    private static String summary(PreferenceFragment page, String key) {
        // String.valueOf turns a null summary into "null", so a missing summary fails an equality
        // check instead of throwing.
        return String.valueOf(page.findPreference(key).getSummary());
    }

    @Test
    public void startsFromLauncherWithHeadersAndUpButton() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SettingsActivity.class.getName(), launch.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, launch).setup().get();

        assertTrue(activity.getApplication() instanceof GlobalClass);
        // A default-size screen is single pane, so the headers show alone: three of them, with
        // About third, at index 2.
        assertFalse(activity.onIsMultiPane());
        assertEquals(3, activity.getListAdapter().getCount());
        assertEquals("About", ((PreferenceActivity.Header) activity.getListAdapter().getItem(2)).getTitle(activity.getResources()));
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Pressing Up must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenShowsHeadersBesideGeneralPage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The large qualifier makes the activity multi-pane, so the headers and a page show
        // together; finding tnum_id shows that page is General.
        assertTrue(activity.onIsMultiPane());
        assertEquals(3, activity.getListAdapter().getCount());
        PreferenceFragment page = (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
        assertTrue(page.findPreference("tnum_id") instanceof EditTextPreference);
    }

    @Test
    public void refusesFragmentItDoesNotName() {
        Intent intent = new Intent(app, SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "android.app.DialogFragment");
        // Launching with a fragment name the activity does not accept must fail with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(SettingsActivity.class, intent).setup());
    }

    @Test
    public void generalPageShowsValuesAndClosesOnManagerChange() {
        prefs.edit().putString("tnum_id", "T7").putString("button_click_sound_level_id", "0.5")
                .putString("manager_id", "55").commit();
        PreferenceFragment page = open("prefs_general");

        assertEquals("T7", summary(page, "tnum_id"));
        assertEquals("0.5", summary(page, "button_click_sound_level_id"));
        // timeout_id is never stored, yet its summary must read "0".
        assertEquals("0", summary(page, "timeout_id"));
        // With a manager code stored, the edit switch is disabled; the next test covers the case
        // where none is stored.
        assertFalse(page.findPreference("enable_edit_id").isEnabled());

        ((EditTextPreference) page.findPreference("UUID")).setText("U-1");
        // Setting text through the preference must update its summary at once, without reopening
        // the page.
        assertEquals("U-1", summary(page, "UUID"));

        ((EditTextPreference) page.findPreference("manager_id")).setText("1234321");
        // Changing manager_id, here to 1234321, must close the activity.
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void editSwitchIsEnabledWhileNoManagerCodeIsStored() {
        PreferenceFragment page = open("prefs_general");

        assertTrue(page.findPreference("enable_edit_id").isEnabled());
        // With no code stored, the summary is an empty string rather than "null".
        assertEquals("", summary(page, "manager_id"));
    }

    @Test
    public void additionalPageShowsMemoryWifiAndMaxLength() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on before the page is built; the OFF case later reads a freshly opened
        // page.
        wifi.setWifiEnabled(true);
        prefs.edit().putString("kb_bc_input_max_len", "13").commit();
        PreferenceFragment page = open("prefs_additional");

        // The format matches Utils.getMemoryUsage: used and maximum heap in whole MB, such as "12
        // MB / 256 MB".
        assertTrue(summary(page, "memory_usage").matches("\\d+ MB / \\d+ MB"));
        assertEquals("ON", summary(page, "wifi_status"));
        assertEquals("13", summary(page, "kb_bc_input_max_len"));
        ((ListPreference) page.findPreference("kb_bc_input_max_len")).setValue("20");
        assertEquals("20", summary(page, "kb_bc_input_max_len"));

        wifi.setWifiEnabled(false);
        assertEquals("OFF - turn it \"ON\" in System Settings...", summary(open("prefs_additional"), "wifi_status"));
    }

    @Test
    public void aboutPageShowsDeviceAndStoredValuesAndOpensUrl() {
        // Build.SERIAL is a static final field, so it is set by reflection to give serial_value a
        // known value.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN-9");
        prefs.edit().putString("tnum_id", "T7").putString("UUID", "U-1")
                .putString("wsurl_id", "http://localhost:8080/ws").commit();
        PreferenceFragment page = open("prefs_about");

        // Depending on the host, the MAC is either empty or six colon-separated uppercase hex
        // pairs, as Utils.getMacAddr builds it.
        assertTrue(summary(page, "mac_value").matches("([0-9A-F]{2}(:[0-9A-F]{2}){5})?"));
        String ip = summary(page, "ip_value");
        // The IP is either empty or a dotted IPv4 that is not loopback; ip doubles as the failure
        // message.
        assertTrue(ip, ip.matches("(\\d+\\.){3}\\d+|") && !ip.startsWith("127."));
        assertEquals("SN-9", summary(page, "serial_value"));
        // With no scanner input device the first part is NOSCAN, and robolectric is the default
        // model name.
        assertEquals("NOSCAN/robolectric", summary(page, "equipment_value"));
        assertEquals("T7", summary(page, "scanner_number_value"));
        assertEquals("U-1", summary(page, "uuid_value"));
        assertEquals("http://localhost:8080/ws", summary(page, "wsurl_value"));

        Preference verify = page.findPreference("verify_webservice");
        // The listener is called directly; Robolectric records the VIEW intent for the stored URL
        // instead of opening it.
        verify.getOnPreferenceClickListener().onPreferenceClick(verify);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8080/ws", view.getDataString());

        // With checkActivities on, starting an activity that nothing resolves throws, so the click
        // falls back to a toast of "U:" plus the URL.
        shadowOf(app).checkActivities(true);
        verify.getOnPreferenceClickListener().onPreferenceClick(verify);
        assertEquals("U:http://localhost:8080/ws", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyWithoutStoredUrlShowsShortMessage() {
        Preference verify = open("prefs_about").findPreference("verify_webservice");
        verify.getOnPreferenceClickListener().onPreferenceClick(verify);
        // With no wsurl_id stored, only a toast appears and no activity starts.
        assertEquals("-=:(X):=-", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void equipmentNamesScannerKeyboardsAndDT30() {
        Configuration config = app.getResources().getConfiguration();
        config.keyboard = Configuration.KEYBOARD_QWERTY;
        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        ShadowBuild.setModel("TC-DT30");
        InputDevice scanner = ShadowInputDevice.makeInputDeviceNamed("Barcode Scanner");
        // An alphabetic, non-virtual keyboard type is what Utils.isHardKB3 looks for.
        ReflectionHelpers.setField(scanner, "mKeyboardType", InputDevice.KEYBOARD_TYPE_ALPHABETIC);
        shadowOf((InputManager) app.getSystemService(Context.INPUT_SERVICE)).addInputDevice(scanner);

        // Trace: the device name contains "scan", giving SCAN; keyboard is not NOKEYS, giving KB;
        // hardKeyboardHidden is NO, giving KB2; the alphabetic device gives KB3; next comes the
        // model, then DT30 because the model contains it.
        assertEquals("SCAN/KB/KB2/KB3/TC-DT30/DT30", summary(open("prefs_about"), "equipment_value"));
    }
}
