package app.di

import Kc.o_2

/**
 * Paired with UdidTypeToken for the "udid" String entry.
 */
class AndroidIdTypeToken : o_2<String>()
