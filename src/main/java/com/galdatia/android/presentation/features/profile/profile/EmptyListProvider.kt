/*
 * Supplies an empty list of dropdown items whenever invoked.
 */
package com.galdatia.android.presentation.features.profile.profile

import dropdown.DropdownListItem as ListItem

private object EmptyListProvider : () -> List<ListItem> {

    override fun invoke() = listOf<ListItem>()
}
