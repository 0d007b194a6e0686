package app.dialog

/**
 * The invite dialog stands in app.dialogs.InviteDialog; callers of this name reach it there.
 */
typealias InviteDoneeDialog = app.dialogs.InviteDialog
