/*
 * Shows the Wi-Fi networks that the installation activity's EmersonThermostat reports as
 * available, one panel per network, and hands the tapped network back to that same thermostat
 * object. The constructor takes both the backing list and the thermostat from the activity.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag. It then fills in the
 * SSID, a signal icon chosen by convertRssiToIcon, and a lock icon that is hidden for open
 * networks.
 */
package com.velnoren.sensi.install.fragments.connection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velnoren.emersonthermostat.EmersonThermostat;
import com.velnoren.emersonthermostat.data.NetworkSecurity;
import com.velnoren.emersonthermostat.data.messages.Network;
import com.velnoren.sensi.R;
import com.velnoren.sensi.install.InstallationActivity;
import com.velnoren.sensi.util.FontUtilities;

public class SelectNetworkListAdapter extends ArrayAdapter<Network>
{
    EmersonThermostat emersonThermostat;
    public SelectNetworkListAdapter(InstallationActivity context)
    {
        // The rows come from the list that getAvailableNetworks returns at construction time.
        super(context, R.layout.provision_network_panel, context.getEmersonThermostat().getAvailableNetworks());
        emersonThermostat = context.getEmersonThermostat();
    }

    /**
     * Picks one of four icons by checking thresholds from highest to lowest. Above 59 is strong,
     * 20 to 59 is okay, 1 to 19 is average, and 0 or below is none. For example, an RSSI of 45
     * fails the first test, passes the second and returns the okay icon.
     */
    protected static int convertRssiToIcon(Network network)
    {
        if(network.getRssi() > 59)                      {return R.drawable.ui_icon_wifi_strong;}
        if(network.getRssi() > 19)                      {return R.drawable.ui_icon_wifi_okay;}
        if(network.getRssi() > 0)                       {return R.drawable.ui_icon_wifi_average;}
        return R.drawable.ui_icon_wifi_none;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder viewHolder;
        final Network network = getItem(position);

        // Inflates only when no recycled row is offered, and looks up the three child views once,
        // so that reused rows skip findViewById.
        if(convertView == null)
        {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.provision_network_panel, parent, false);
            // Fonts are applied only when a row is inflated; recycled rows keep the fonts they
            // already have.
            FontUtilities.setAllFonts(convertView);
            TextView ssidTextView = (TextView) convertView.findViewById(R.id.provision_network_panel_ssid);
            ImageView rssiImageView = (ImageView) convertView.findViewById(R.id.provision_network_panel_rssi);
            ImageView securityIcon = (ImageView) convertView.findViewById(R.id.provision_network_panel_secure);
            viewHolder = new ViewHolder(ssidTextView, rssiImageView, securityIcon);
            convertView.setTag(viewHolder);
        }
        else
        {viewHolder = (ViewHolder) convertView.getTag();}

        // The listener is replaced on every bind, so a recycled row selects the network now at
        // this position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {emersonThermostat.setSelectedNetwork(network);}
        });

        viewHolder.ssidTextView.setText(network.getSsid());
        viewHolder.rssiImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), convertRssiToIcon(network)));
        viewHolder.securityIcon.setBackgroundResource(R.drawable.ui_icon_lock);
        // The lock is removed from layout (GONE) only when the security type equals
        // NetworkSecurity.Open; every other type shows it.
        viewHolder.securityIcon.setVisibility(network.getSecurityType().equals(NetworkSecurity.Open) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    protected class ViewHolder
    {
        final TextView ssidTextView;
        final ImageView rssiImageView;
        final ImageView securityIcon;
        private ViewHolder(TextView ssidTextView, ImageView rssiImageView, ImageView securityIcon)
        {
            this.ssidTextView = ssidTextView;
            this.rssiImageView = rssiImageView;
            this.securityIcon = securityIcon;
        }
    }
}
