/*
 * Shows the settings screens, with headers loaded from a resource and displayed in two panes when
 * the screen is large or larger. Each header opens the nested fragment, which uses its "settings"
 * argument to pick one of three preference XMLs and then fills in the summaries. Some summaries
 * come from SharedPreferences and others from device information reported by Utils. The fragment
 * listens for preference changes only between onResume and onPause, and in that window it
 * refreshes the summaries of edited values. A change to the manager code closes the screen.
 */
package com.ralranex.scanbarIL0825DT30;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.List;

public class SettingsActivity extends AppCompatPreferenceActivity {

    /**
     * Helper method to determine if the device has a large (or larger) screen.
     */
    private static boolean isLargeTablet(Context context) {
        // Masking keeps only the size bits of screenLayout; because the size constants rise from
        // small to xlarge, the >= test matches both large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * This method stops fragment injection in malicious applications.
     * Make sure to deny any unknown fragments here.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Only these two fragment class names may be shown by this activity; a header naming any
        // other fragment is refused by the framework.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the Up arrow enabled in setupActionBar; it is handled like Back and
        // returns true so the event is not passed on.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the Up button in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Shows a two-pane settings view on large screens.
     */
    @Override
    public boolean onIsMultiPane() {
        // When this returns true, the headers and the selected fragment are shown side by side
        // instead of one after the other.
        return isLargeTablet(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);

    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    }

    /**
     * This fragment shows the preference screen selected by the "settings" argument.
     */
    public static class GeneralPreferenceFragment extends PreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            int preferenceFile_toLoad = -1;
            String settings = getArguments().getString("settings");

            // The first two names are matched ignoring case, so "PREFS_GENERAL" still loads
            // pref_general, but "prefs_about" must match exactly.
            if ("prefs_general".equalsIgnoreCase(settings)) {
                preferenceFile_toLoad = R.xml.pref_general;
            }else  if ("prefs_additional".equalsIgnoreCase(settings)) {
                preferenceFile_toLoad = R.xml.pref_additional;
            }else  if ("prefs_about".equals(settings)) {
                preferenceFile_toLoad = R.xml.pref_data_about;
            }

            // Preferences must be inflated here, before the findPreference lookups below;
            // otherwise those lookups have nothing to find.
            addPreferencesFromResource(preferenceFile_toLoad);

            if ("prefs_general".equalsIgnoreCase(settings)) {
                    mm_setSummary();
                    // This runs once while the screen is built, so the enabled state reflects the
                    // manager code stored when the screen is opened.
                    mm_setEditSwitchEnabled();
                    onSharedPreferenceChanged(null,"");
            }else  if ("prefs_additional".equalsIgnoreCase(settings)) {
                String memory_usage = Utils.getMemoryUsage();
                Preference pref1 = findPreference("memory_usage");
                pref1.setSummary(memory_usage);
                // The summary shows "ON" when Utils reports Wi-Fi enabled and otherwise shows a
                // hint to turn it on in System Settings.
                String wifi_status = Utils.getWIFIStatus(getActivity().getApplicationContext())? "ON" : "OFF - turn it \"ON\" in System Settings...";
                pref1 = findPreference("wifi_status");
                pref1.setSummary(wifi_status);
            }else  if ("prefs_about".equals(settings)) {
                String MacAddr = Utils.getMacAddr();
                Preference pref1 = findPreference("mac_value");
                pref1.setSummary(MacAddr);
                String IPAddr = Utils.getIPAddress(true);
                pref1 = findPreference("ip_value");
                pref1.setSummary(IPAddr);
                String serialnumber = Utils.getSerialNumber();
                pref1 = findPreference("serial_value");
                pref1.setSummary(serialnumber);
                String equipment = Utils.getScannerStatusStr();
                // The equipment string grows as checks pass. For example, if the scanner status is
                // "S", only getHardKBStatus is true, the model is "M" and getIsDT30 is false, the
                // result is "S/KB/M".
                if ( Utils.getHardKBStatus(getActivity().getApplicationContext()) ) equipment += "/KB";
                if ( Utils.isHardKB(getActivity().getApplicationContext()) )        equipment += "/KB2";
                if ( Utils.isHardKB3(getActivity().getApplicationContext()) )       equipment += "/KB3";
                equipment += "/" + Utils.getModelName();
                if (Utils.getIsDT30() )        equipment += "/DT30";
                pref1 = findPreference("equipment_value");
                pref1.setSummary(equipment);
                Preference pref = findPreference("verify_webservice");
                // Returning true marks the click as handled, so no default preference action
                // follows.
                pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        openWebServiceUrl();
                        return true;
                    }
                });

            }



        }

        public void openWebServiceUrl() {
            SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
            // Reads the same "wsurl_id" value that the general screen edits, so whatever is saved
            // there is what gets opened.
            String url = sharedPref.getString("wsurl_id", "");
            // An empty URL only shows a toast. Otherwise a view intent is sent, and if no
            // installed app can handle it, the ActivityNotFoundException is caught and the URL is
            // shown in a toast.
            if (!url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "U:" + url, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "-=:(X):=-", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            // Edits to any general-screen key shown in a summary re-read all of those summaries
            // together, rather than just the one that changed.
            if ( s.equals("tnum_id") || s.equals("UUID") || s.equals("wsurl_id") || s.equals("button_click_sound_level_id") || s.equals("timeout_id") || s.equals("qty_enter_max") )
                mm_setSummary();
            if ( s.equals("kb_bc_input_max_len") )
                mm_setSummaryAdditional();
            // Changing the manager code closes the screen, so the edit switch is re-evaluated by
            // mm_setEditSwitchEnabled the next time the screen is built.
            if ( s.equals("manager_id") )
                getActivity().onBackPressed();
        }

        @Override
        public void onPause(){
            super.onPause();
            // This mirrors the registration in onResume, so a paused fragment receives no change
            // callbacks.
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume (){
            super.onResume();
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            // The about and additional summaries are refreshed on every resume, so values edited
            // on the general screen appear when the user comes back; both names are matched
            // case-sensitively here.
            String settings = getArguments().getString("settings");
            if ("prefs_about".equals(settings)) {
                SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
                Preference pref1 = findPreference("scanner_number_value");
                pref1.setSummary(sharedPref.getString("tnum_id", ""));
                pref1 = findPreference("uuid_value");
                pref1.setSummary(sharedPref.getString("UUID", ""));
                pref1 = findPreference("wsurl_value");
                pref1.setSummary(sharedPref.getString("wsurl_id", ""));
            } else  if ("prefs_additional".equals(settings)) {
                SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
                Preference ep = findPreference("kb_bc_input_max_len");
                ep.setSummary(sharedPref.getString("kb_bc_input_max_len", ""));
            }
        }

        public void mm_setSummary() {
            SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
            Preference pref1 = findPreference("tnum_id");
            // getString requires these keys to be stored as strings, since SharedPreferences
            // throws ClassCastException for a value stored under another type.
            pref1.setSummary(sharedPref.getString("tnum_id", ""));
            pref1 = findPreference("UUID");
            pref1.setSummary(sharedPref.getString("UUID", ""));
            pref1 = findPreference("wsurl_id");
            pref1.setSummary(sharedPref.getString("wsurl_id", ""));
            Preference sp = findPreference("button_click_sound_level_id");
            sp.setSummary(sharedPref.getString("button_click_sound_level_id", ""));
            pref1 = findPreference("timeout_id");
            // The timeout summary falls back to "0" when nothing is stored, while the other
            // summaries fall back to an empty string.
            pref1.setSummary(sharedPref.getString("timeout_id", "0"));
            sp = findPreference("qty_enter_max");
            sp.setSummary(sharedPref.getString("qty_enter_max", ""));
            pref1 = findPreference("manager_id");
            pref1.setSummary(sharedPref.getString("manager_id", ""));
        }


        public void mm_setEditSwitchEnabled() {
            SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
            // The same literal serves as both the fallback and the comparison value, so the edit
            // switch is enabled when no manager code is stored as well as when the stored code
            // equals it.
            String managerCode = sharedPref.getString("manager_id", "1234321");
            if ( managerCode.equals("1234321") )
                findPreference("enable_edit_id").setEnabled(true);
            else
                findPreference("enable_edit_id").setEnabled(false);
        }


        /**
         * Refreshes only the input-length summary, matching what onResume does for the additional
         * screen.
         */
        public void mm_setSummaryAdditional() {
            SharedPreferences sharedPref = getPreferenceScreen().getSharedPreferences();
            Preference lp = findPreference("kb_bc_input_max_len");
            lp.setSummary(sharedPref.getString("kb_bc_input_max_len", ""));
        }


    }

}
