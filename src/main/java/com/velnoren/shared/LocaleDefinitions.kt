/*
 * Maps each user-facing text key to its English text, so shared code names a message by constant
 * and reads the string through localizedValue or getLocalizedValue. Entries cover sensor screens,
 * signal and battery levels, error dialogs split into matching TITLE and MESSAGE entries, the
 * delete-account flow and sensor-group editing. Ordinal and entries follow the order listed here,
 * not names or numeric suffixes.
 */
package com.velnoren.shared

/**
 * On the JVM this property's getter would be named getLocalizedValue and clash with the function
 * of that name below, so the annotation renames the getter to localizedValueText; Kotlin callers
 * still read localizedValue.
 */
enum class LocaleDefinitions(@get:JvmName("localizedValueText") val localizedValue: String) {
    INDOOR_SENSORS("Indoor Sensors"),
    ERROR_SELECTION_SENSOR_TITLE("Sensor Selection Failed"),
    DELETE_ACCOUNT_CONFIRM_UNDERSTANDING("Read and select each item to confirm your understanding of deleting your account."),
    POOR("Poor"),
    ERROR_UPDATING_SENSOR_DETAILS_TITLE("Failed to Update Sensor Details"),
    ALERT("Alert"),
    SENSORS("Sensors"),
    INDOOR_SENSOR("Indoor Sensor"),
    ERROR_LOADING_SENSOR_DETAILS_MESSAGE("Sensi was unable to load your sensor details, please check your internet connection and try again."),
    FIRMWARE_VERSION("Firmware Version"),
    UNDOABLE_ACTION("This action cannot be undone."),
    ERROR_SELECTION_SENSOR_MINIMUM_MESSAGE("A minimum of one sensor must be selected."),
    OUTDOOR_SENSOR("Outdoor Sensor"),
    GOOD("Good"),
    REPLACE("Replace"),
    VERIFY_PASSWORD_CONFIRM_PASSWORD_MESSAGE("In order to start the delete account process, please confirm your account password."),
    /**
     * The lost benefits are declared in the order 2, 1, 4, 3, so iterating entries yields that
     * order; to show them as 1 to 4, pick them by name.
     */
    DELETE_LOST_BENEFIT_2("I will lose thermostat control, geofencing, and the ability to control external sensors from the Sensi app."),
    DELETE_ACCOUNT_PERMANENT("Thermostat can still be controlled on the wall, will keep the current schedule and settings. Deleting account cannot be undone."),
    DELETE_LOST_BENEFIT_1("I will lose money saving energy program enrollments."),
    DELETE_ACCOUNT_REASON_QUESTION("What is the reason you wish to delete your account?"),
    DELETE_LOST_BENEFIT_4("I will no longer receive alerts."),
    DELETE_LOST_BENEFIT_3("I will lose my smart home integrations, such as Alexa and Google Assistant."),
    REQUIRED("Required"),
    ERROR_LOADING_SENSORS_TITLE("Failed to Load Sensors"),
    DELETE_ACCOUNT("Delete Account"),
    NAME("Name"),
    ERROR_LOADING_SENSORS_MESSAGE("Sensi is unable to connect to your sensors, please check your internet connection and try again."),
    SENSOR_INFO("Sensor Information"),
    ERROR_SENSOR_HUMIDITY("Humidity Out of Bounds"),
    VERIFY_PASSWORD_CONFIRM_PASSWORD_TITLE("Enter Account Password"),
    NEEDS_ATTENTION("Needs Attention"),
    /**
     * Holds a web address rather than display text, but it is read through the same accessors as
     * the labels.
     */
    SENSOR_SUPPORT_URL("https://support.example/en-us/support/room-sensor-troubleshooting"),
    ERROR_SENSOR_DISCONNECTED("Sensor is Disconnected"),
    ERROR_UPDATING_SENSOR_DETAILS_MESSAGE("Sensi was unable to update your sensor details, please check your internet connection and try again."),
    DELETE_ACCOUNT_ARE_YOU_SURE("Are you sure you want to delete your account?"),
    ERROR_INVALID_SENSOR_NAME_MESSAGE("Please enter a valid sensor name and try again."),
    VERIFY_PASSWORD_INCORRECT_PASSWORD_MESSAGE("The password entered was incorrect, please try again."),
    UNKNOWN_ERROR_MESSAGE("An unexpected error occurred, please confirm your connection and try again."),
    OFF("Off"),
    WEAK("Weak"),
    VERIFY_PASSWORD_INCORRECT_PASSWORD_TITLE("Incorrect Password"),
    TEMPERATURE("Temperature"),
    SENSOR_NAME("Sensor Name"),
    UNKNOWN_ERROR_TITLE("Unexpected Error"),
    /**
     * Lowercase, unlike the title-case labels, so it can sit inside a phrase.
     */
    OF("of"),
    ON("On"),
    DELETE_ACCOUNT_SELECT_REASON("Select the reason for wanting to delete your account."),
    BATTERY("Battery"),
    HUMIDITY("Humidity"),
    /**
     * Two dashes, for a reading that has no value yet.
     */
    STAT_PENDING("--"),
    /**
     * The reasons are declared in the order 1, 2, 5, 3, 4, so iterating entries puts the catch-all
     * reason 5 third unless the reasons are picked by name.
     */
    DELETE_REASON_1("Wanted to explore the app."),
    SENSOR_ID("Sensor ID"),
    DELETE_ACCOUNT_SUCCESSFUL_MESSAGE("Your account and all data has been successfully deleted. You will now be automatically logged out and returned to the login screen."),
    DELETE_REASON_2("I'm moving or selling my house."),
    DELETE_REASON_5("Other / I prefer not to specify."),
    DELETE_REASON_3("Replaced with another thermostat."),
    ERROR_SENSOR_TEMPERATURE("Temperature Out of Bounds"),
    DELETE_REASON_4("Don't want to use the connected features."),
    SIGNAL_STRENGTH("Signal Strength"),
    CONTINUE("Continue"),
    DELETE_ACCOUNT_SUCCESSFUL_TITLE("Account Deletion Successful"),
    THERMOSTAT("Thermostat"),
    ERROR_LOADING_SENSOR_DETAILS_TITLE("Failed to Load Sensor Details"),
    ERROR_INVALID_SENSOR_NAME_TITLE("Invalid Sensor Name"),
    ERROR_SELECTION_SENSOR_MESSAGE("Unable to select sensor, please try again later."),
    STRONG("Strong"),
    SENSOR("Sensor"),
    SENSOR_GROUPS("Sensor Groups"),
    SENSOR_GROUP_EDIT("Edit Sensor Group"),
    SENSOR_GROUP_NAME_FIELD_TITLE("Group Name"),
    SENSOR_GROUP_SENSOR_LIST_DESCRIPTION("Select the sensors in this group."),
    DEFAULT_SENSOR_GROUP_NAME("New Group"),
    SENSOR_GROUP_DISCARD_CHANGES_TITLE("Discard Changes?"),
    SENSOR_GROUP_DISCARD_CHANGES_MESSAGE("Your changes to this group will be lost."),
    SENSOR_GROUP_DISCARD_CHANGES_CONFIRM("Discard"),
    SENSOR_GROUP_DISCARD_CHANGES_CANCEL("Keep Editing"),
    ERROR_LOADING_SENSOR_GROUPS("Unable to load sensor groups."),
    ERROR_LOADING_SENSOR_GROUP_TITLE("Failed to Load Sensor Groups"),
    ERROR_LOADING_SENSOR_GROUP_MESSAGE("The app was unable to load your sensor groups, please try again."),
    ERROR_SAVING_SENSOR_GROUP_TITLE("Failed to Save Sensor Group"),
    ERROR_SAVING_SENSOR_GROUP_MESSAGE("The app was unable to save your sensor group, please try again."),
    ERROR_DELETING_SENSOR_GROUP_TITLE("Failed to Delete Sensor Group"),
    /**
     * The semicolon ends the entry list because the enum then declares a member; without it the
     * code does not compile.
     */
    ERROR_DELETING_SENSOR_GROUP_MESSAGE("The app was unable to delete your sensor group, please try again.");

    /**
     * The entry's text, for callers that read it through a call.
     */
    fun getLocalizedValue(): String = localizedValue
}
