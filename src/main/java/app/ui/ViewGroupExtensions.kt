/*
 * Gets a LayoutInflater from this view group's context.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup

fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
