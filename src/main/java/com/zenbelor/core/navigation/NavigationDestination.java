/*
 * Pairs each navigation destination with a string resource id, read back through getStringRes; the
 * only constant, GROUP_CREATION, carries StringResources.group_creation.
 */
package com.zenbelor.core.navigation;

import com.zenbelor.core.StringResources;

public enum NavigationDestination {
    GROUP_CREATION(StringResources.group_creation);
    
    private final int stringRes;

    NavigationDestination(int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
