/*
 * Three constants, Tabs, Divider and Indicator, exposed through getEntries as an EnumEntries list
 * built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TabPart {

    Tabs,
    Divider,
    Indicator;

    @NotNull
    public static EnumEntries<TabPart> getEntries() {
        return TabPart.$ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(TabPart.values());

}
