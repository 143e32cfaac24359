/*
 * Builds the list of suggested thermostat names for a picker, each with a selected flag. The last
 * entry, Custom, stands for a name the user types. On construction, any suggestion that matches,
 * ignoring case, a thermostat already known to the application state is dropped. Custom is never
 * dropped, so index size minus one always means the custom slot. Only one item is selected at a
 * time, and custom text is written into the last item, which is then selected.
 */
package com.velnoren.sensi.install.models;

import com.velnoren.sensi.ApplicationState;
import com.velnoren.sensi.thermostat.IThermostat;

import java.util.ArrayList;
import java.util.List;

public class ThermostatNameAccessoryModel {
    /**
     * Declaration order becomes list order. CUSTOM must stay last because several methods reach it
     * as the final index.
     */
    protected enum SuggestedNames {

        SENSI                   (     "Sensi"         ),
        THERMOSTAT              (     "Thermostat"    ),
        DOWNSTAIRS              (  "Downstairs"       ),
        UPSTAIRS                (  "Upstairs"         ),
        CUSTOM                  (  "Custom"           );

        private String text;

        SuggestedNames(final String text) {
            this.text = text;
        }

        public String getThermostatName() {
            return this.text;
        }
    }
    protected ArrayList<ThermostatNameItem> names = new ArrayList<>();

    public ThermostatNameAccessoryModel()
    {
        for (SuggestedNames name : SuggestedNames.values())
        {
            names.add(new ThermostatNameItem(name.getThermostatName(), false));
        }
        makeNewThermostatNameIsUnique();
    }

    public int getIndex(String thermoStatName) {
        int desiredIndex = -1;
        // There is no break, so with duplicate names the last matching index wins. The match is
        // case-sensitive, and -1 means no match.
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i).getThermostatName();
            if (name.equals(thermoStatName)) {
                desiredIndex = i;
            }
        }
        return desiredIndex;
    }

    public ArrayList<ThermostatNameItem> getThermostatNames()
    {
        return names;
    }

    public void updatePreviousSelectedThermoStat(int index)
    {
        for (int i = 0; i < names.size(); i++)
        {
            names.get(i).setSelectedState(false);
        }
        // An index outside the list throws IndexOutOfBoundsException, after every flag has already
        // been cleared.
        names.get(index).setSelectedState(true);
    }

    public String getThermoStateName(int index){return names.get(index).getThermostatName();}

    public boolean isCustomName(int index)
    {
        // Compares only against the final position; with five items, index 4 is the custom one.
        if(names.size() - 1 == index)
        {
            return true;
        }
        return false;
    }

    public void updateCustomName(String customName)
    {
        names.get(names.size()-1).setThermostatName(customName);
        updatePreviousSelectedThermoStat(names.size()-1);
    }

    public void makeNewThermostatNameIsUnique() {
        List<IThermostat> availableThermostats = getAvailableThermostats();
        for (IThermostat thermostat : availableThermostats) {
            for (ThermostatNameItem name : names) {
                // The identity check against the last item keeps Custom from ever being removed.
                // Thermostats with a null name are skipped, and matching ignores case.
                if(name != names.get(names.size() - 1) && thermostat.getName() != null && name.getThermostatName().toLowerCase().equals(thermostat.getName().toLowerCase())) {
                    names.remove(name);
                    // Leaving the inner loop right after the removal keeps the for-each iterator
                    // from advancing over a changed list, which would throw
                    // ConcurrentModificationException. Each thermostat removes at most one
                    // suggestion.
                    break;
                }
            }
        }
    }

    public boolean newThermostatNameIsUnique(final String newThermostatName) {
        List<IThermostat> availableThermostats = getAvailableThermostats();
        for (IThermostat thermostat : availableThermostats) {
            // Uses the same case-insensitive match; newThermostatName must be non-null or
            // toLowerCase throws.
            if(thermostat.getName() != null && newThermostatName.toLowerCase().equals(thermostat.getName().toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    private List<IThermostat> getAvailableThermostats() {
        return getApplicationStateInstance().getAvailableThermostats();
    }

    private ApplicationState getApplicationStateInstance() {
        return ApplicationState.Companion.getInstance();
    }

    public static class ThermostatNameItem
    {
        String name;
        boolean state;

        ThermostatNameItem(String aName, boolean selected)
        {
            name = aName;
            state = selected;
        }

        public String getThermostatName()
        {
            return name;
        }

        public void setThermostatName(String customName)
        {
            this.name = customName;
        }

        public boolean getSelectedState()
        {
            return state;
        }

        public void setSelectedState(boolean selectedState)
        {
            this.state = selectedState;
        }
    }
}
