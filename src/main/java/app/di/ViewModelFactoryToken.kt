package app.di

import androidx.lifecycle.W_2
import org.kodein.type.TypeReference

/**
 * Subclassed so its superType records W_2.c_2 for runtime type-token lookup.
 */
class ViewModelFactoryToken : TypeReference<W_2.c_2>()
