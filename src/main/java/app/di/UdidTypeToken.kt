package app.di

import Kc.o_2

/**
 * Named "udid", yet it keys the String read from "android_id".
 */
class UdidTypeToken : o_2<String>()
