package dropdown

/**
 * An entry of a dropdown list.
 */
interface DropdownListItem
