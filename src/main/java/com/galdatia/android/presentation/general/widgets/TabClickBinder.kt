/*
 * Adapts four optional View.OnClickListener callbacks to the single tab callback of
 * BottomNavigationBar.
 */
package com.galdatia.android.presentation.general.widgets

import android.view.View

object TabClickBinder {
    /**
     * JvmStatic exposes bindTabClicks as a static method to Java callers.
     */
    @JvmStatic
    fun bindTabClicks(
        view: BottomNavigationBar,
        homeListener: View.OnClickListener?,
        searchListener: View.OnClickListener?,
        givingListener: View.OnClickListener?,
        accountListener: View.OnClickListener?
    ) {
        // Assigning here replaces any existing tab listener. A null listener makes that tab's taps
        // do nothing, and every listener receives the bar itself as the clicked view.
        view.onTabSelectedListener = { tab ->
            when (tab) {
                BottomNavigationBar.Tab.HOME -> homeListener?.onClick(view)
                BottomNavigationBar.Tab.SEARCH -> searchListener?.onClick(view)
                BottomNavigationBar.Tab.GIVING -> givingListener?.onClick(view)
                BottomNavigationBar.Tab.ACCOUNT -> accountListener?.onClick(view)
            }
        }
    }
}
