package app.di

/**
 * Each call evaluates this expression again, passing only the name string and an empty trailing
 * block.
 */
fun viewModelModule(): Hc.c_2.h_2 = Hc.c_2.h_2("view_model_module") {
}
